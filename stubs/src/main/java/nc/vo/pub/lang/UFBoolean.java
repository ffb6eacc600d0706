// Stand-in for the host platform: the Y/N flag type.
package nc.vo.pub.lang;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(UFTypeAdapter.class)
public final class UFBoolean {
	public static final UFBoolean TRUE = new UFBoolean(true);
	public static final UFBoolean FALSE = new UFBoolean(false);

	private final boolean value;

	private UFBoolean(boolean value) {
		this.value = value;
	}

	public static UFBoolean valueOf(boolean b) {
		return b ? TRUE : FALSE;
	}

	public static UFBoolean valueOf(String s) {
		return valueOf(s != null && ("Y".equalsIgnoreCase(s.trim()) || "true".equalsIgnoreCase(s.trim())));
	}

	public boolean booleanValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UFBoolean && ((UFBoolean) o).value == value;
	}

	@Override
	public int hashCode() {
		return value ? 1 : 0;
	}

	@Override
	public String toString() {
		return value ? "Y" : "N";
	}
}
