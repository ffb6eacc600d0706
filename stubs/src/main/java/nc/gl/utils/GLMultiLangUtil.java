// Stand-in for the host platform: display name of a VO (its base name, no translation).
package nc.gl.utils;

import java.lang.reflect.Method;

public class GLMultiLangUtil {

	public static String getMultiName(Object vo) {
		return getMultiName(vo, "getName");
	}

	public static String getMultiName(Object vo, String nameGetter) {
		if (vo == null) {
			return null;
		}
		try {
			Method getter = vo.getClass().getMethod(nameGetter);
			Object name = getter.invoke(vo);
			return name == null ? null : name.toString();
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
