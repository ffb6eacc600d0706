// Stand-in for the host platform: the first column of every row, as a List.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ColumnListProcessor implements ResultSetProcessor {
	@Override
	public Object handleResultSet(ResultSet rs) throws SQLException {
		List<Object> list = new ArrayList<Object>();
		while (rs.next()) {
			list.add(rs.getObject(1));
		}
		return list;
	}
}
