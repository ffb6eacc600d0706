// Stand-in for the host platform: reads typed values out of a parsed JSON request.
package nccloud.pubimpl.gl.util;

import java.util.Collection;

public class JsonUtils {
	public static String[] getStrArray(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Collection) {
			Collection<?> c = (Collection<?>) value;
			String[] array = new String[c.size()];
			int i = 0;
			for (Object o : c) {
				array[i++] = o == null ? null : o.toString();
			}
			return array;
		}
		if (value instanceof Object[]) {
			Object[] objects = (Object[]) value;
			String[] array = new String[objects.length];
			for (int i = 0; i < objects.length; i++) {
				array[i] = objects[i] == null ? null : objects[i].toString();
			}
			return array;
		}
		return new String[] { value.toString() };
	}

	public static String getStrNULL(Object value) {
		return value == null || value.toString().isEmpty() ? null : value.toString();
	}

	public static String getStrEmpty(Object value) {
		return value == null ? "" : value.toString();
	}

	public static boolean getBoolean(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		return value != null && ("Y".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString()));
	}

	public static Integer getInteger(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return value == null || value.toString().isEmpty() ? null : Integer.valueOf(value.toString().trim());
	}
}
