// Stand-in for the host platform: string helpers.
package nccloud.impl.platform.common.util;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
