// Stand-in for the host platform: account helpers.
package nc.bs.bd.account.util;

import java.util.ArrayList;
import java.util.List;

public class AccountUtil {

	/**
	 * Splits on the literal separator. Inner empty parts are kept; one trailing empty part (a
	 * rule ending with the separator, "4/2/2/") is dropped.
	 */
	public static String[] split(String str, String separator) {
		if (str == null) {
			return new String[0];
		}
		List<String> parts = new ArrayList<String>();
		int from = 0;
		int at;
		while ((at = str.indexOf(separator, from)) >= 0) {
			parts.add(str.substring(from, at));
			from = at + separator.length();
		}
		if (from < str.length()) {
			parts.add(str.substring(from));
		}
		return parts.toArray(new String[parts.size()]);
	}
}
