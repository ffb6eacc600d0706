// Stand-in for the host platform: subject assemble (account summary) query condition.
package nc.vo.glcom.balance;

import nc.vo.pub.lang.UFDate;

public class SubjAssembleQryVO {

	private String pk_accountingbook;
	private String pk_unit;
	private String unitName;
	private boolean multiBusi;
	private boolean blnQueryByPeriod;
	private String year;
	private String endYear;
	private String startPeriod;
	private String endPeriod;
	private UFDate date;
	private UFDate endDate;
	private boolean useSubjVersion;
	private String subjVersionYear;
	private String subjVerisonPeriod;
	private String subjVersion;
	private String[] pk_accounts;
	private String[] subjCodes;
	private String[] pk_vouchertype;
	private String voucherType;
	private String startVoucherNO;
	private String endVoucherNO;
	private String operator;
	private int talliedScope;
	private boolean includeError;
	private boolean includeTranfer;
	private boolean includeReclassify;
	private int m_returnCurrtype;
	private boolean currTypePlusSubj;
	private String pk_user;

	public String getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(String pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public String getPk_unit() {
		return pk_unit;
	}

	public void setPk_unit(String pk_unit) {
		this.pk_unit = pk_unit;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public boolean isMultiBusi() {
		return multiBusi;
	}

	public void setMultiBusi(boolean multiBusi) {
		this.multiBusi = multiBusi;
	}

	public boolean isBlnQueryByPeriod() {
		return blnQueryByPeriod;
	}

	public void setBlnQueryByPeriod(boolean blnQueryByPeriod) {
		this.blnQueryByPeriod = blnQueryByPeriod;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getEndYear() {
		return endYear;
	}

	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}

	public String getStartPeriod() {
		return startPeriod;
	}

	public void setStartPeriod(String startPeriod) {
		this.startPeriod = startPeriod;
	}

	public String getEndPeriod() {
		return endPeriod;
	}

	public void setEndPeriod(String endPeriod) {
		this.endPeriod = endPeriod;
	}

	public UFDate getDate() {
		return date;
	}

	public void setDate(UFDate date) {
		this.date = date;
	}

	public UFDate getEndDate() {
		return endDate;
	}

	public void setEndDate(UFDate endDate) {
		this.endDate = endDate;
	}

	public boolean isUseSubjVersion() {
		return useSubjVersion;
	}

	public void setUseSubjVersion(boolean useSubjVersion) {
		this.useSubjVersion = useSubjVersion;
	}

	public String getSubjVersionYear() {
		return subjVersionYear;
	}

	public void setSubjVersionYear(String subjVersionYear) {
		this.subjVersionYear = subjVersionYear;
	}

	public String getSubjVerisonPeriod() {
		return subjVerisonPeriod;
	}

	public void setSubjVerisonPeriod(String subjVerisonPeriod) {
		this.subjVerisonPeriod = subjVerisonPeriod;
	}

	public String getSubjVersion() {
		return subjVersion;
	}

	public void setSubjVersion(String subjVersion) {
		this.subjVersion = subjVersion;
	}

	public String[] getPk_accounts() {
		return pk_accounts;
	}

	public void setPk_accounts(String[] pk_accounts) {
		this.pk_accounts = pk_accounts;
	}

	public String[] getSubjCodes() {
		return subjCodes;
	}

	public void setSubjCodes(String[] subjCodes) {
		this.subjCodes = subjCodes;
	}

	public String[] getPk_vouchertype() {
		return pk_vouchertype;
	}

	public void setPk_vouchertype(String[] pk_vouchertype) {
		this.pk_vouchertype = pk_vouchertype;
	}

	public String getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	public String getStartVoucherNO() {
		return startVoucherNO;
	}

	public void setStartVoucherNO(String startVoucherNO) {
		this.startVoucherNO = startVoucherNO;
	}

	public String getEndVoucherNO() {
		return endVoucherNO;
	}

	public void setEndVoucherNO(String endVoucherNO) {
		this.endVoucherNO = endVoucherNO;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public int getTalliedScope() {
		return talliedScope;
	}

	public void setTalliedScope(int talliedScope) {
		this.talliedScope = talliedScope;
	}

	public boolean isIncludeError() {
		return includeError;
	}

	public void setIncludeError(boolean includeError) {
		this.includeError = includeError;
	}

	public boolean isIncludeTranfer() {
		return includeTranfer;
	}

	public void setIncludeTranfer(boolean includeTranfer) {
		this.includeTranfer = includeTranfer;
	}

	public boolean isIncludeReclassify() {
		return includeReclassify;
	}

	public void setIncludeReclassify(boolean includeReclassify) {
		this.includeReclassify = includeReclassify;
	}

	public int getM_returnCurrtype() {
		return m_returnCurrtype;
	}

	public void setM_returnCurrtype(int m_returnCurrtype) {
		this.m_returnCurrtype = m_returnCurrtype;
	}

	public boolean isCurrTypePlusSubj() {
		return currTypePlusSubj;
	}

	public void setCurrTypePlusSubj(boolean currTypePlusSubj) {
		this.currTypePlusSubj = currTypePlusSubj;
	}

	public String getPk_user() {
		return pk_user;
	}

	public void setPk_user(String pk_user) {
		this.pk_user = pk_user;
	}
}
