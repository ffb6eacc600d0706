// Stand-in for the host platform: accounting period (year and month) of a book.
package nc.vo.glcom.glperiod;

public class GlPeriodVO {

	private String year;
	private String month;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
