// Stand-in for the host platform: the date type (day precision, written yyyy-MM-dd).
package nc.vo.pub.lang;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(UFTypeAdapter.class)
public final class UFDate implements Comparable<UFDate> {
	private final LocalDate date;

	public UFDate() {
		this(LocalDate.now());
	}

	public UFDate(String s) {
		this(LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim()));
	}

	public UFDate(long millis) {
		this(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate());
	}

	private UFDate(LocalDate date) {
		this.date = date;
	}

	/**
	 * This stub returns the same object, since it keeps only a day and no time; the platform's
	 * UFDate gives the first moment of that day instead.
	 */
	public UFDate asBegin() {
		return this;
	}

	/**
	 * Also returns this unchanged here, while the platform's UFDate gives the last moment of that
	 * day.
	 */
	public UFDate asEnd() {
		return this;
	}

	public int getYear() {
		return date.getYear();
	}

	public int getMonth() {
		return date.getMonthValue();
	}

	public int getDay() {
		return date.getDayOfMonth();
	}

	public boolean before(UFDate other) {
		return date.isBefore(other.date);
	}

	public boolean after(UFDate other) {
		return date.isAfter(other.date);
	}

	public UFDate getDateAfter(int days) {
		return new UFDate(date.plusDays(days));
	}

	public int getDaysAfter(UFDate other) {
		return (int) ChronoUnit.DAYS.between(other.date, date);
	}

	public long getMillis() {
		return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	@Override
	public int compareTo(UFDate o) {
		return date.compareTo(o.date);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UFDate && ((UFDate) o).date.equals(date);
	}

	@Override
	public int hashCode() {
		return date.hashCode();
	}

	public String toStdString() {
		return date.toString();
	}

	@Override
	public String toString() {
		return date.toString();
	}
}
