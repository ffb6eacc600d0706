// Stand-in for the host platform: the decimal amount type.
package nc.vo.pub.lang;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(UFTypeAdapter.class)
public final class UFDouble implements Comparable<UFDouble> {
	public static final UFDouble ZERO_DBL = new UFDouble(BigDecimal.ZERO);
	public static final UFDouble ONE_DBL = new UFDouble(BigDecimal.ONE);

	private final BigDecimal value;

	public UFDouble(double d) {
		this(BigDecimal.valueOf(d));
	}

	public UFDouble(String s) {
		this(new BigDecimal(s.trim()));
	}

	public UFDouble(BigDecimal value) {
		this.value = value == null ? BigDecimal.ZERO : value;
	}

	public UFDouble add(UFDouble o) {
		return new UFDouble(value.add(o == null ? BigDecimal.ZERO : o.value));
	}

	public UFDouble sub(UFDouble o) {
		return new UFDouble(value.subtract(o == null ? BigDecimal.ZERO : o.value));
	}

	public UFDouble multiply(UFDouble o) {
		return new UFDouble(value.multiply(o.value));
	}

	public UFDouble div(UFDouble o) {
		return new UFDouble(value.divide(o.value, 8, RoundingMode.HALF_UP));
	}

	public UFDouble abs() {
		return new UFDouble(value.abs());
	}

	public double getDouble() {
		return value.doubleValue();
	}

	public double doubleValue() {
		return value.doubleValue();
	}

	public BigDecimal toBigDecimal() {
		return value;
	}

	@Override
	public int compareTo(UFDouble o) {
		return value.compareTo(o.value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UFDouble && ((UFDouble) o).value.compareTo(value) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(value.doubleValue());
	}

	@Override
	public String toString() {
		BigDecimal v = value.stripTrailingZeros();
		return (v.scale() < 0 ? v.setScale(0) : v).toPlainString();
	}
}
