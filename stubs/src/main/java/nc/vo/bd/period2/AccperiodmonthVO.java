// Stand-in for the host platform: an accounting period (month) of a period scheme.
package nc.vo.bd.period2;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;

public class AccperiodmonthVO {
	private String pk_accperiodmonth;
	private String pk_accperiod;
	private String pk_accperiodscheme;
	private String accperiodmth;
	private String yearmth;
	private UFDate begindate;
	private UFDate enddate;
	private UFBoolean isadj;

	public String getPk_accperiodmonth() {
		return pk_accperiodmonth;
	}

	public void setPk_accperiodmonth(String pk_accperiodmonth) {
		this.pk_accperiodmonth = pk_accperiodmonth;
	}

	public String getPk_accperiod() {
		return pk_accperiod;
	}

	public void setPk_accperiod(String pk_accperiod) {
		this.pk_accperiod = pk_accperiod;
	}

	public String getPk_accperiodscheme() {
		return pk_accperiodscheme;
	}

	public void setPk_accperiodscheme(String pk_accperiodscheme) {
		this.pk_accperiodscheme = pk_accperiodscheme;
	}

	public String getAccperiodmth() {
		return accperiodmth;
	}

	public void setAccperiodmth(String accperiodmth) {
		this.accperiodmth = accperiodmth;
	}

	public String getYearmth() {
		return yearmth;
	}

	public void setYearmth(String yearmth) {
		this.yearmth = yearmth;
	}

	public UFDate getBegindate() {
		return begindate;
	}

	public void setBegindate(UFDate begindate) {
		this.begindate = begindate;
	}

	public UFDate getEnddate() {
		return enddate;
	}

	public void setEnddate(UFDate enddate) {
		this.enddate = enddate;
	}

	public UFBoolean getIsadj() {
		return isadj;
	}

	public void setIsadj(UFBoolean isadj) {
		this.isadj = isadj;
	}
}
