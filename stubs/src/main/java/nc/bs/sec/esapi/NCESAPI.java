// Stand-in for the host platform: escapes a value for a quoted SQL literal.
package nc.bs.sec.esapi;

public class NCESAPI {
	public static String sqlEncode(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
