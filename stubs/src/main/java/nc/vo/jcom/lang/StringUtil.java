// Stand-in for the host platform: string helpers.
package nc.vo.jcom.lang;

public class StringUtil {
	public static String replaceAllString(String source, String target, String replacement) {
		return source == null ? null : source.replace(target, replacement);
	}
}
