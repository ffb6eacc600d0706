// Stand-in for the host platform: account-age analysis query condition.
package nc.vo.gl.ageanalysis;

import nc.vo.bd.account.AccountVO;
import nc.vo.gl.accbook.AssBookVO;
import nc.vo.glrp.verifyobj.VerifyObjVO;
import nc.vo.pub.lang.UFDate;

public class AgeAnalysisQueryVO {

	public static final int ANALYSISORIENT_DEBIT = 0;
	public static final int ANALYSISORIENT_BOTH = 2;

	public enum AnalysisType {
		ANALYSIS_TYPE_YS, ANALYSIS_TYPE_SK
	}

	private String[] strPkGlorBooks;
	private String accountAgePeriodPK;
	private AccountVO[] accountObjs;
	private Integer analysisDateType;
	private int analysisOrient;
	private boolean virtBothOrient;
	private String[] currtypePks;
	private Integer verRange;
	private double[] rates;
	private boolean detail;
	private AnalysisType queryType;
	private String userid;
	private String startDateStr;
	private UFDate endDateStr;
	private boolean includeUntally;
	private AssBookVO[] assVOs;
	private String[] pk_units;
	private boolean showBusiUnit;
	private boolean virtQuery;
	private VerifyObjVO verifyObj;

	public String[] getStrPkGlorBooks() {
		return strPkGlorBooks;
	}

	public void setStrPkGlorBooks(String[] strPkGlorBooks) {
		this.strPkGlorBooks = strPkGlorBooks;
	}

	public String getAccountAgePeriodPK() {
		return accountAgePeriodPK;
	}

	public void setAccountAgePeriodPK(String accountAgePeriodPK) {
		this.accountAgePeriodPK = accountAgePeriodPK;
	}

	public AccountVO[] getAccountObjs() {
		return accountObjs;
	}

	public void setAccountObjs(AccountVO[] accountObjs) {
		this.accountObjs = accountObjs;
	}

	public Integer getAnalysisDateType() {
		return analysisDateType;
	}

	public void setAnalysisDateType(Integer analysisDateType) {
		this.analysisDateType = analysisDateType;
	}

	public int getAnalysisOrient() {
		return analysisOrient;
	}

	public void setAnalysisOrient(int analysisOrient) {
		this.analysisOrient = analysisOrient;
	}

	public boolean isVirtBothOrient() {
		return virtBothOrient;
	}

	public void setVirtBothOrient(boolean virtBothOrient) {
		this.virtBothOrient = virtBothOrient;
	}

	public String[] getCurrtypePks() {
		return currtypePks;
	}

	public void setCurrtypePks(String[] currtypePks) {
		this.currtypePks = currtypePks;
	}

	public Integer getVerRange() {
		return verRange;
	}

	public void setVerRange(Integer verRange) {
		this.verRange = verRange;
	}

	public double[] getRates() {
		return rates;
	}

	public void setRates(double[] rates) {
		this.rates = rates;
	}

	public boolean isDetail() {
		return detail;
	}

	public void setDetail(boolean detail) {
		this.detail = detail;
	}

	public AnalysisType getQueryType() {
		return queryType;
	}

	public void setQueryType(AnalysisType queryType) {
		this.queryType = queryType;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getStartDateStr() {
		return startDateStr;
	}

	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}

	public UFDate getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(UFDate endDateStr) {
		this.endDateStr = endDateStr;
	}

	public boolean isIncludeUntally() {
		return includeUntally;
	}

	public void setIncludeUntally(boolean includeUntally) {
		this.includeUntally = includeUntally;
	}

	public AssBookVO[] getAssVOs() {
		return assVOs;
	}

	public void setAssVOs(AssBookVO[] assVOs) {
		this.assVOs = assVOs;
	}

	public String[] getPk_units() {
		return pk_units;
	}

	public void setPk_units(String[] pk_units) {
		this.pk_units = pk_units;
	}

	public boolean isShowBusiUnit() {
		return showBusiUnit;
	}

	public void setShowBusiUnit(boolean showBusiUnit) {
		this.showBusiUnit = showBusiUnit;
	}

	public boolean isVirtQuery() {
		return virtQuery;
	}

	public void setVirtQuery(boolean virtQuery) {
		this.virtQuery = virtQuery;
	}

	public VerifyObjVO getVerifyObj() {
		return verifyObj;
	}

	public void setVerifyObj(VerifyObjVO verifyObj) {
		this.verifyObj = verifyObj;
	}
}
