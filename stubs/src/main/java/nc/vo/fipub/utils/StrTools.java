// Stand-in for the host platform: string helpers.
package nc.vo.fipub.utils;

public class StrTools {

	/** True for null, empty or blank strings. */
	public static boolean isEmptyStr(String str) {
		return str == null || str.trim().length() == 0;
	}
}
