// Stand-in for the host platform: request parameter helper.
package nc.vo.fipub.utils;

import java.util.Map;

public class ParamUtil {

	/** The value under key, or null when the map is null or has no such key. */
	public static Object getParam(Map<String, ?> params, String key) {
		return params == null ? null : params.get(key);
	}
}
