// Stand-in for the host platform: the settle state of one book and module.
package nc.vo.glcom.reckoning;

import nc.vo.pub.lang.UFBoolean;

public class SettleStateVO {
	private String bookcode;
	private String bookname;
	private String moduleid;
	private String modulename;
	private String year;
	private String month;
	private UFBoolean settle;

	public String getBookcode() {
		return bookcode;
	}

	public void setBookcode(String bookcode) {
		this.bookcode = bookcode;
	}

	public String getBookname() {
		return bookname;
	}

	public void setBookname(String bookname) {
		this.bookname = bookname;
	}

	public String getModuleid() {
		return moduleid;
	}

	public void setModuleid(String moduleid) {
		this.moduleid = moduleid;
	}

	public String getModulename() {
		return modulename;
	}

	public void setModulename(String modulename) {
		this.modulename = modulename;
	}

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

	public UFBoolean getSettle() {
		return settle;
	}

	public void setSettle(UFBoolean settle) {
		this.settle = settle;
	}
}
