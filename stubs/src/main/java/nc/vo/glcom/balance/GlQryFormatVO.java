// Stand-in for the host platform: display format of a ledger query.
package nc.vo.glcom.balance;

import nc.vo.pub.lang.UFDouble;

public class GlQryFormatVO {

	private GLQueryObj[] qryObjs = new GLQueryObj[0];
	private int balanceOrient;
	private UFDouble balanceRangeFrom;
	private UFDouble balanceRangeTo;
	private boolean combineVoucher;
	private int corpDispLocation;
	private boolean currTypePlusSubj;
	private boolean isCorpSubjDspBase;
	private boolean isQryByCorpAss;
	private boolean multiCorpCombine;
	private boolean multiOrgCombine;
	private boolean showDayAcc;
	private boolean showYearAcc;
	private boolean showHasBalanceButZeroOccur;
	private boolean showZeroAmountRec;
	private int sortType;
	private boolean sumbySubjType;
	private boolean qryByBaseOrgSubj;
	private boolean twoWayBalance;
	private boolean showUpSubj;
	private String subjChooserSubj0;
	private String subjChooserSubj1;
	private int iSubjChooserLevel0;
	private int iSubjChooserLevel1;
	private boolean blSubjChooserSub;
	private boolean blSubjChooserShowOutsubj;

	public GLQueryObj[] getQryObjs() {
		return qryObjs;
	}

	public void setQryObjs(GLQueryObj[] qryObjs) {
		this.qryObjs = qryObjs;
	}

	public int getBalanceOrient() {
		return balanceOrient;
	}

	public void setBalanceOrient(int balanceOrient) {
		this.balanceOrient = balanceOrient;
	}

	public UFDouble getBalanceRangeFrom() {
		return balanceRangeFrom;
	}

	public void setBalanceRangeFrom(UFDouble balanceRangeFrom) {
		this.balanceRangeFrom = balanceRangeFrom;
	}

	public UFDouble getBalanceRangeTo() {
		return balanceRangeTo;
	}

	public void setBalanceRangeTo(UFDouble balanceRangeTo) {
		this.balanceRangeTo = balanceRangeTo;
	}

	public boolean isCombineVoucher() {
		return combineVoucher;
	}

	public void setCombineVoucher(boolean combineVoucher) {
		this.combineVoucher = combineVoucher;
	}

	public int getCorpDispLocation() {
		return corpDispLocation;
	}

	public void setCorpDispLocation(int corpDispLocation) {
		this.corpDispLocation = corpDispLocation;
	}

	public boolean isCurrTypePlusSubj() {
		return currTypePlusSubj;
	}

	public void setCurrTypePlusSubj(boolean currTypePlusSubj) {
		this.currTypePlusSubj = currTypePlusSubj;
	}

	public boolean getIsCorpSubjDspBase() {
		return isCorpSubjDspBase;
	}

	public void setIsCorpSubjDspBase(boolean isCorpSubjDspBase) {
		this.isCorpSubjDspBase = isCorpSubjDspBase;
	}

	public boolean getIsQryByCorpAss() {
		return isQryByCorpAss;
	}

	public void setIsQryByCorpAss(boolean isQryByCorpAss) {
		this.isQryByCorpAss = isQryByCorpAss;
	}

	public boolean isMultiCorpCombine() {
		return multiCorpCombine;
	}

	public void setMultiCorpCombine(boolean multiCorpCombine) {
		this.multiCorpCombine = multiCorpCombine;
	}

	public boolean isMultiOrgCombine() {
		return multiOrgCombine;
	}

	public void setMultiOrgCombine(boolean multiOrgCombine) {
		this.multiOrgCombine = multiOrgCombine;
	}

	public boolean isShowDayAcc() {
		return showDayAcc;
	}

	public void setShowDayAcc(boolean showDayAcc) {
		this.showDayAcc = showDayAcc;
	}

	public boolean isShowYearAcc() {
		return showYearAcc;
	}

	public void setShowYearAcc(boolean showYearAcc) {
		this.showYearAcc = showYearAcc;
	}

	public boolean isShowHasBalanceButZeroOccur() {
		return showHasBalanceButZeroOccur;
	}

	public void setShowHasBalanceButZeroOccur(boolean showHasBalanceButZeroOccur) {
		this.showHasBalanceButZeroOccur = showHasBalanceButZeroOccur;
	}

	public boolean isShowZeroAmountRec() {
		return showZeroAmountRec;
	}

	public void setShowZeroAmountRec(boolean showZeroAmountRec) {
		this.showZeroAmountRec = showZeroAmountRec;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public boolean isSumbySubjType() {
		return sumbySubjType;
	}

	public void setSumbySubjType(boolean sumbySubjType) {
		this.sumbySubjType = sumbySubjType;
	}

	public boolean isQryByBaseOrgSubj() {
		return qryByBaseOrgSubj;
	}

	public void setQryByBaseOrgSubj(boolean qryByBaseOrgSubj) {
		this.qryByBaseOrgSubj = qryByBaseOrgSubj;
	}

	public boolean isTwoWayBalance() {
		return twoWayBalance;
	}

	public void setTwoWayBalance(boolean twoWayBalance) {
		this.twoWayBalance = twoWayBalance;
	}

	public boolean isShowUpSubj() {
		return showUpSubj;
	}

	public void setShowUpSubj(boolean showUpSubj) {
		this.showUpSubj = showUpSubj;
	}

	public String getSubjChooserSubj0() {
		return subjChooserSubj0;
	}

	public void setSubjChooserSubj0(String subjChooserSubj0) {
		this.subjChooserSubj0 = subjChooserSubj0;
	}

	public String getSubjChooserSubj1() {
		return subjChooserSubj1;
	}

	public void setSubjChooserSubj1(String subjChooserSubj1) {
		this.subjChooserSubj1 = subjChooserSubj1;
	}

	public int getISubjChooserLevel0() {
		return iSubjChooserLevel0;
	}

	public void setISubjChooserLevel0(int iSubjChooserLevel0) {
		this.iSubjChooserLevel0 = iSubjChooserLevel0;
	}

	public int getISubjChooserLevel1() {
		return iSubjChooserLevel1;
	}

	public void setISubjChooserLevel1(int iSubjChooserLevel1) {
		this.iSubjChooserLevel1 = iSubjChooserLevel1;
	}

	public boolean isBlSubjChooserSub() {
		return blSubjChooserSub;
	}

	public void setBlSubjChooserSub(boolean blSubjChooserSub) {
		this.blSubjChooserSub = blSubjChooserSub;
	}

	public boolean isBlSubjChooserShowOutsubj() {
		return blSubjChooserShowOutsubj;
	}

	public void setBlSubjChooserShowOutsubj(boolean blSubjChooserShowOutsubj) {
		this.blSubjChooserShowOutsubj = blSubjChooserShowOutsubj;
	}
}
