// Stand-in for the host platform: result of a report function call.
package nc.itf.fi.iuforeport;

public class ResultVO {

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
