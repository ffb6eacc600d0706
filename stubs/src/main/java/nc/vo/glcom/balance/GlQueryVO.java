// Stand-in for the host platform: general-ledger balance/ledger query condition.
package nc.vo.glcom.balance;

import nc.vo.glcom.ass.AssVO;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;

public class GlQueryVO {

	private String[] pk_accountingbook;
	private String baseAccountingbook;
	private String[] pk_unis;
	private boolean multiBusi;
	private String pk_currtype;
	private String currTypeName;
	private int m_Return_CurrType;
	private boolean queryByPeriod;
	private String year;
	private String period;
	private String endYear;
	private String endPeriod;
	private UFDate date;
	private UFDate endDate;
	private boolean includeUnTallyed;
	private boolean includeError;
	private boolean includeTransfer;
	private boolean includeReClassify;
	private boolean useSubjVersion;
	private String subjVersion;
	private String explanation;
	private UFBoolean isQueryBySignatureDate;
	private boolean isOnlyAdjustPeriodData;
	private boolean needCheckData;
	private boolean disLocalCurySum;
	private boolean showBusinessDate;
	private int booksType;
	private Object userData;
	private GlQryFormatVO formatVO = new GlQryFormatVO();
	private String[] pk_account;
	private String[] accountCode;
	private String[] accountCodes;
	private boolean allSubj;
	private GLQueryObj oppSubjQryObj;
	private int oppSubjShowOrder;
	private String[] oppositeAccountCodes;
	private String[] pk_oppositeAccounts;
	private String[] oppositeassIDs;
	private AssVO[] oppositeassvos;

	public String[] getpk_accountingbook() {
		return pk_accountingbook;
	}

	public void setpk_accountingbook(String[] pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public String getBaseAccountingbook() {
		return baseAccountingbook;
	}

	public void setBaseAccountingbook(String baseAccountingbook) {
		this.baseAccountingbook = baseAccountingbook;
	}

	public String[] getPk_unis() {
		return pk_unis;
	}

	public void setPk_unis(String[] pk_unis) {
		this.pk_unis = pk_unis;
	}

	public boolean isMultiBusi() {
		return multiBusi;
	}

	public void setMultiBusi(boolean multiBusi) {
		this.multiBusi = multiBusi;
	}

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public String getCurrTypeName() {
		return currTypeName;
	}

	public void setCurrTypeName(String currTypeName) {
		this.currTypeName = currTypeName;
	}

	public int getM_Return_CurrType() {
		return m_Return_CurrType;
	}

	public void setM_Return_CurrType(int m_Return_CurrType) {
		this.m_Return_CurrType = m_Return_CurrType;
	}

	public boolean isQueryByPeriod() {
		return queryByPeriod;
	}

	public void setQueryByPeriod(boolean queryByPeriod) {
		this.queryByPeriod = queryByPeriod;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getEndYear() {
		return endYear;
	}

	public void setEndYear(String endYear) {
		this.endYear = endYear;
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

	public boolean isIncludeUnTallyed() {
		return includeUnTallyed;
	}

	public void setIncludeUnTallyed(boolean includeUnTallyed) {
		this.includeUnTallyed = includeUnTallyed;
	}

	public boolean isIncludeError() {
		return includeError;
	}

	public void setIncludeError(boolean includeError) {
		this.includeError = includeError;
	}

	public boolean isIncludeTransfer() {
		return includeTransfer;
	}

	public void setIncludeTransfer(boolean includeTransfer) {
		this.includeTransfer = includeTransfer;
	}

	public boolean isIncludeReClassify() {
		return includeReClassify;
	}

	public void setIncludeReClassify(boolean includeReClassify) {
		this.includeReClassify = includeReClassify;
	}

	public boolean isUseSubjVersion() {
		return useSubjVersion;
	}

	public void setUseSubjVersion(boolean useSubjVersion) {
		this.useSubjVersion = useSubjVersion;
	}

	public String getSubjVersion() {
		return subjVersion;
	}

	public void setSubjVersion(String subjVersion) {
		this.subjVersion = subjVersion;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public UFBoolean getIsQueryBySignatureDate() {
		return isQueryBySignatureDate;
	}

	public void setIsQueryBySignatureDate(UFBoolean isQueryBySignatureDate) {
		this.isQueryBySignatureDate = isQueryBySignatureDate;
	}

	public boolean getIsOnlyAdjustPeriodData() {
		return isOnlyAdjustPeriodData;
	}

	public void setIsOnlyAdjustPeriodData(boolean isOnlyAdjustPeriodData) {
		this.isOnlyAdjustPeriodData = isOnlyAdjustPeriodData;
	}

	public boolean isNeedCheckData() {
		return needCheckData;
	}

	public void setNeedCheckData(boolean needCheckData) {
		this.needCheckData = needCheckData;
	}

	public boolean isDisLocalCurySum() {
		return disLocalCurySum;
	}

	public void setDisLocalCurySum(boolean disLocalCurySum) {
		this.disLocalCurySum = disLocalCurySum;
	}

	public boolean isShowBusinessDate() {
		return showBusinessDate;
	}

	public void setShowBusinessDate(boolean showBusinessDate) {
		this.showBusinessDate = showBusinessDate;
	}

	public int getBooksType() {
		return booksType;
	}

	public void setBooksType(int booksType) {
		this.booksType = booksType;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public GlQryFormatVO getFormatVO() {
		return formatVO;
	}

	public void setFormatVO(GlQryFormatVO formatVO) {
		this.formatVO = formatVO;
	}

	public String[] getPk_account() {
		return pk_account;
	}

	public void setPk_account(String[] pk_account) {
		this.pk_account = pk_account;
	}

	public String[] getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String[] accountCode) {
		this.accountCode = accountCode;
	}

	public String[] getAccountCodes() {
		return accountCodes;
	}

	public void setAccountCodes(String[] accountCodes) {
		this.accountCodes = accountCodes;
	}

	public boolean isAllSubj() {
		return allSubj;
	}

	public void setAllSubj(boolean allSubj) {
		this.allSubj = allSubj;
	}

	public GLQueryObj getOppSubjQryObj() {
		return oppSubjQryObj;
	}

	public void setOppSubjQryObj(GLQueryObj oppSubjQryObj) {
		this.oppSubjQryObj = oppSubjQryObj;
	}

	public int getOppSubjShowOrder() {
		return oppSubjShowOrder;
	}

	public void setOppSubjShowOrder(int oppSubjShowOrder) {
		this.oppSubjShowOrder = oppSubjShowOrder;
	}

	public String[] getoppositeAccountCodes() {
		return oppositeAccountCodes;
	}

	public void setoppositeAccountCodes(String[] oppositeAccountCodes) {
		this.oppositeAccountCodes = oppositeAccountCodes;
	}

	public String[] getpk_oppositeAccounts() {
		return pk_oppositeAccounts;
	}

	public void setpk_oppositeAccounts(String[] pk_oppositeAccounts) {
		this.pk_oppositeAccounts = pk_oppositeAccounts;
	}

	public String[] getOppositeassIDs() {
		return oppositeassIDs;
	}

	public void setOppositeassIDs(String[] oppositeassIDs) {
		this.oppositeassIDs = oppositeassIDs;
	}

	public AssVO[] getOppositeassvos() {
		return oppositeassvos;
	}

	public void setOppositeassvos(AssVO[] oppositeassvos) {
		this.oppositeassvos = oppositeassvos;
	}
}
