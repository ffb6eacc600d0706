// Stand-in for the host platform: positional SQL bind parameters.
package nc.jdbc.framework;

import java.util.ArrayList;
import java.util.List;

public class SQLParameter {
	private final List<Object> params = new ArrayList<Object>();

	public void addParam(Object param) {
		params.add(param);
	}

	public List<Object> getParameters() {
		return params;
	}
}
