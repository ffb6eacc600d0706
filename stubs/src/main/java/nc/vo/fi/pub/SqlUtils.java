// Stand-in for the host platform: SQL fragment helpers.
package nc.vo.fi.pub;

import java.util.List;

public class SqlUtils {

	/**
	 * Builds "(field in (v1,v2,...))". With quoted true each value becomes a string literal (quotes
	 * doubled); otherwise values are written as they are. An empty list gives a false predicate.
	 */
	public static String getInStr(String field, List<String> values, boolean quoted) {
		if (values == null || values.isEmpty()) {
			return "(1 = 2)";
		}
		StringBuilder sb = new StringBuilder("(").append(field).append(" in (");
		for (int i = 0; i < values.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			String v = values.get(i);
			if (quoted) {
				sb.append("'").append(v == null ? "" : v.replace("'", "''")).append("'");
			} else {
				sb.append(v);
			}
		}
		return sb.append("))").toString();
	}
}
