// Stand-in for the host platform: pseudo currency-type values of ledger queries.
package nc.gl.account.glconst;

public class CurrTypeConst {

	private static final String LOC_CURRTYPE = "LOCAL_CURRTYPE";
	private static final String ALL = "ALL_CURRTYPE";

	/** Pseudo currency type meaning "in local currency". */
	public static String QUERY_LOC_CURRTYPE() {
		return LOC_CURRTYPE;
	}

	/** Pseudo currency type meaning "all currencies". */
	public static String ALL_CURRTYPE() {
		return ALL;
	}
}
