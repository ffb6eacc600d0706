// Stand-in for the host platform: closing-balance report query condition.
package nc.vo.gl.querymodel;

public class CondtionVO {

	private int returnCurrType;
	private String pk_extendreport;
	private String year;
	private String beginPeriod;
	private String endPeriod;
	private String[] statmode;
	private String iscontainVoucher;
	private String iscontainErrVoucher;
	private String currencyType;
	private String currencyName;
	private String dateRange;
	private String pk_corp;
	private String lastPeriod;
	private String periodinitsqlstr;
	private String periodendsqlstr;
	private String debitsqlstr;

	public int getReturnCurrType() {
		return returnCurrType;
	}

	public void setReturnCurrType(int returnCurrType) {
		this.returnCurrType = returnCurrType;
	}

	public String getPk_extendreport() {
		return pk_extendreport;
	}

	public void setPk_extendreport(String pk_extendreport) {
		this.pk_extendreport = pk_extendreport;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getBeginPeriod() {
		return beginPeriod;
	}

	public void setBeginPeriod(String beginPeriod) {
		this.beginPeriod = beginPeriod;
	}

	public String getEndPeriod() {
		return endPeriod;
	}

	public void setEndPeriod(String endPeriod) {
		this.endPeriod = endPeriod;
	}

	public String[] getStatmode() {
		return statmode;
	}

	public void setStatmode(String[] statmode) {
		this.statmode = statmode;
	}

	public String getIscontainVoucher() {
		return iscontainVoucher;
	}

	public void setIscontainVoucher(String iscontainVoucher) {
		this.iscontainVoucher = iscontainVoucher;
	}

	public String getIscontainErrVoucher() {
		return iscontainErrVoucher;
	}

	public void setIscontainErrVoucher(String iscontainErrVoucher) {
		this.iscontainErrVoucher = iscontainErrVoucher;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getDateRange() {
		return dateRange;
	}

	public void setDateRange(String dateRange) {
		this.dateRange = dateRange;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getLastPeriod() {
		return lastPeriod;
	}

	public void setLastPeriod(String lastPeriod) {
		this.lastPeriod = lastPeriod;
	}

	public String getPeriodinitsqlstr() {
		return periodinitsqlstr;
	}

	public void setPeriodinitsqlstr(String periodinitsqlstr) {
		this.periodinitsqlstr = periodinitsqlstr;
	}

	public String getPeriodendsqlstr() {
		return periodendsqlstr;
	}

	public void setPeriodendsqlstr(String periodendsqlstr) {
		this.periodendsqlstr = periodendsqlstr;
	}

	public String getDebitsqlstr() {
		return debitsqlstr;
	}

	public void setDebitsqlstr(String debitsqlstr) {
		this.debitsqlstr = debitsqlstr;
	}
}
