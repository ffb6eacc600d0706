// Stand-in for the host platform: one detail (entry) line of a voucher.
package nc.vo.gl.pubvoucher;

import nc.vo.glcom.ass.AssVO;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class DetailVO {
	private String pk_detail;
	private String pk_voucher;
	private Integer detailindex;
	private String pk_unit;
	private String pk_liabilitycenter;
	private String pk_liabilitycenter_v;
	private String explanation;
	private String pk_accasoa;
	private String pk_currtype;
	private UFDouble debitamount;
	private UFDouble creditamount;
	private UFDouble debitquantity;
	private UFDouble creditquantity;
	private UFDouble localdebitamount;
	private UFDouble localcreditamount;
	private UFDouble groupdebitamount;
	private UFDouble groupcreditamount;
	private UFDouble globaldebitamount;
	private UFDouble globalcreditamount;
	private UFDouble excrate2;
	private UFDouble excrate3;
	private UFDouble excrate4;
	private UFDouble price;
	private UFDate busidate;
	private String pk_exratetype2;
	private UFDate exratedate2;
	private String freevalue1;
	private String freevalue2;
	private String freevalue3;
	private String freevalue4;
	private String freevalue5;
	private String freevalue6;
	private String freevalue7;
	private String freevalue8;
	private String freevalue9;
	private String freevalue10;
	private String freevalue11;
	private String freevalue12;
	private String freevalue13;
	private String freevalue14;
	private String freevalue15;
	private String freevalue16;
	private String freevalue17;
	private String freevalue18;
	private String freevalue19;
	private String freevalue20;
	private String freevalue21;
	private String freevalue22;
	private String freevalue23;
	private String freevalue24;
	private String freevalue25;
	private String freevalue26;
	private String freevalue27;
	private String freevalue28;
	private String freevalue29;
	private String freevalue30;
	private AssVO[] ass;
	private CashflowCaseVO[] cashflow;

	public static String getDefaultTableName() {
		return "gl_detail";
	}

	public String getPk_detail() {
		return pk_detail;
	}

	public void setPk_detail(String pk_detail) {
		this.pk_detail = pk_detail;
	}

	public String getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(String pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public Integer getDetailindex() {
		return detailindex;
	}

	public void setDetailindex(Integer detailindex) {
		this.detailindex = detailindex;
	}

	public String getPk_unit() {
		return pk_unit;
	}

	public void setPk_unit(String pk_unit) {
		this.pk_unit = pk_unit;
	}

	public String getPk_liabilitycenter() {
		return pk_liabilitycenter;
	}

	public void setPk_liabilitycenter(String pk_liabilitycenter) {
		this.pk_liabilitycenter = pk_liabilitycenter;
	}

	public String getPk_liabilitycenter_v() {
		return pk_liabilitycenter_v;
	}

	public void setPk_liabilitycenter_v(String pk_liabilitycenter_v) {
		this.pk_liabilitycenter_v = pk_liabilitycenter_v;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getPk_accasoa() {
		return pk_accasoa;
	}

	public void setPk_accasoa(String pk_accasoa) {
		this.pk_accasoa = pk_accasoa;
	}

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public UFDouble getDebitamount() {
		return debitamount;
	}

	public void setDebitamount(UFDouble debitamount) {
		this.debitamount = debitamount;
	}

	public UFDouble getCreditamount() {
		return creditamount;
	}

	public void setCreditamount(UFDouble creditamount) {
		this.creditamount = creditamount;
	}

	public UFDouble getDebitquantity() {
		return debitquantity;
	}

	public void setDebitquantity(UFDouble debitquantity) {
		this.debitquantity = debitquantity;
	}

	public UFDouble getCreditquantity() {
		return creditquantity;
	}

	public void setCreditquantity(UFDouble creditquantity) {
		this.creditquantity = creditquantity;
	}

	public UFDouble getLocaldebitamount() {
		return localdebitamount;
	}

	public void setLocaldebitamount(UFDouble localdebitamount) {
		this.localdebitamount = localdebitamount;
	}

	public UFDouble getLocalcreditamount() {
		return localcreditamount;
	}

	public void setLocalcreditamount(UFDouble localcreditamount) {
		this.localcreditamount = localcreditamount;
	}

	public UFDouble getGroupdebitamount() {
		return groupdebitamount;
	}

	public void setGroupdebitamount(UFDouble groupdebitamount) {
		this.groupdebitamount = groupdebitamount;
	}

	public UFDouble getGroupcreditamount() {
		return groupcreditamount;
	}

	public void setGroupcreditamount(UFDouble groupcreditamount) {
		this.groupcreditamount = groupcreditamount;
	}

	public UFDouble getGlobaldebitamount() {
		return globaldebitamount;
	}

	public void setGlobaldebitamount(UFDouble globaldebitamount) {
		this.globaldebitamount = globaldebitamount;
	}

	public UFDouble getGlobalcreditamount() {
		return globalcreditamount;
	}

	public void setGlobalcreditamount(UFDouble globalcreditamount) {
		this.globalcreditamount = globalcreditamount;
	}

	public UFDouble getExcrate2() {
		return excrate2;
	}

	public void setExcrate2(UFDouble excrate2) {
		this.excrate2 = excrate2;
	}

	public UFDouble getExcrate3() {
		return excrate3;
	}

	public void setExcrate3(UFDouble excrate3) {
		this.excrate3 = excrate3;
	}

	public UFDouble getExcrate4() {
		return excrate4;
	}

	public void setExcrate4(UFDouble excrate4) {
		this.excrate4 = excrate4;
	}

	public UFDouble getPrice() {
		return price;
	}

	public void setPrice(UFDouble price) {
		this.price = price;
	}

	public UFDate getBusidate() {
		return busidate;
	}

	public void setBusidate(UFDate busidate) {
		this.busidate = busidate;
	}

	public String getPk_exratetype2() {
		return pk_exratetype2;
	}

	public void setPk_exratetype2(String pk_exratetype2) {
		this.pk_exratetype2 = pk_exratetype2;
	}

	public UFDate getExratedate2() {
		return exratedate2;
	}

	public void setExratedate2(UFDate exratedate2) {
		this.exratedate2 = exratedate2;
	}

	public String getFreevalue1() {
		return freevalue1;
	}

	public void setFreevalue1(String freevalue1) {
		this.freevalue1 = freevalue1;
	}

	public String getFreevalue2() {
		return freevalue2;
	}

	public void setFreevalue2(String freevalue2) {
		this.freevalue2 = freevalue2;
	}

	public String getFreevalue3() {
		return freevalue3;
	}

	public void setFreevalue3(String freevalue3) {
		this.freevalue3 = freevalue3;
	}

	public String getFreevalue4() {
		return freevalue4;
	}

	public void setFreevalue4(String freevalue4) {
		this.freevalue4 = freevalue4;
	}

	public String getFreevalue5() {
		return freevalue5;
	}

	public void setFreevalue5(String freevalue5) {
		this.freevalue5 = freevalue5;
	}

	public String getFreevalue6() {
		return freevalue6;
	}

	public void setFreevalue6(String freevalue6) {
		this.freevalue6 = freevalue6;
	}

	public String getFreevalue7() {
		return freevalue7;
	}

	public void setFreevalue7(String freevalue7) {
		this.freevalue7 = freevalue7;
	}

	public String getFreevalue8() {
		return freevalue8;
	}

	public void setFreevalue8(String freevalue8) {
		this.freevalue8 = freevalue8;
	}

	public String getFreevalue9() {
		return freevalue9;
	}

	public void setFreevalue9(String freevalue9) {
		this.freevalue9 = freevalue9;
	}

	public String getFreevalue10() {
		return freevalue10;
	}

	public void setFreevalue10(String freevalue10) {
		this.freevalue10 = freevalue10;
	}

	public String getFreevalue11() {
		return freevalue11;
	}

	public void setFreevalue11(String freevalue11) {
		this.freevalue11 = freevalue11;
	}

	public String getFreevalue12() {
		return freevalue12;
	}

	public void setFreevalue12(String freevalue12) {
		this.freevalue12 = freevalue12;
	}

	public String getFreevalue13() {
		return freevalue13;
	}

	public void setFreevalue13(String freevalue13) {
		this.freevalue13 = freevalue13;
	}

	public String getFreevalue14() {
		return freevalue14;
	}

	public void setFreevalue14(String freevalue14) {
		this.freevalue14 = freevalue14;
	}

	public String getFreevalue15() {
		return freevalue15;
	}

	public void setFreevalue15(String freevalue15) {
		this.freevalue15 = freevalue15;
	}

	public String getFreevalue16() {
		return freevalue16;
	}

	public void setFreevalue16(String freevalue16) {
		this.freevalue16 = freevalue16;
	}

	public String getFreevalue17() {
		return freevalue17;
	}

	public void setFreevalue17(String freevalue17) {
		this.freevalue17 = freevalue17;
	}

	public String getFreevalue18() {
		return freevalue18;
	}

	public void setFreevalue18(String freevalue18) {
		this.freevalue18 = freevalue18;
	}

	public String getFreevalue19() {
		return freevalue19;
	}

	public void setFreevalue19(String freevalue19) {
		this.freevalue19 = freevalue19;
	}

	public String getFreevalue20() {
		return freevalue20;
	}

	public void setFreevalue20(String freevalue20) {
		this.freevalue20 = freevalue20;
	}

	public String getFreevalue21() {
		return freevalue21;
	}

	public void setFreevalue21(String freevalue21) {
		this.freevalue21 = freevalue21;
	}

	public String getFreevalue22() {
		return freevalue22;
	}

	public void setFreevalue22(String freevalue22) {
		this.freevalue22 = freevalue22;
	}

	public String getFreevalue23() {
		return freevalue23;
	}

	public void setFreevalue23(String freevalue23) {
		this.freevalue23 = freevalue23;
	}

	public String getFreevalue24() {
		return freevalue24;
	}

	public void setFreevalue24(String freevalue24) {
		this.freevalue24 = freevalue24;
	}

	public String getFreevalue25() {
		return freevalue25;
	}

	public void setFreevalue25(String freevalue25) {
		this.freevalue25 = freevalue25;
	}

	public String getFreevalue26() {
		return freevalue26;
	}

	public void setFreevalue26(String freevalue26) {
		this.freevalue26 = freevalue26;
	}

	public String getFreevalue27() {
		return freevalue27;
	}

	public void setFreevalue27(String freevalue27) {
		this.freevalue27 = freevalue27;
	}

	public String getFreevalue28() {
		return freevalue28;
	}

	public void setFreevalue28(String freevalue28) {
		this.freevalue28 = freevalue28;
	}

	public String getFreevalue29() {
		return freevalue29;
	}

	public void setFreevalue29(String freevalue29) {
		this.freevalue29 = freevalue29;
	}

	public String getFreevalue30() {
		return freevalue30;
	}

	public void setFreevalue30(String freevalue30) {
		this.freevalue30 = freevalue30;
	}

	public AssVO[] getAss() {
		return ass;
	}

	public void setAss(AssVO[] ass) {
		this.ass = ass;
	}

	public CashflowCaseVO[] getCashflow() {
		return cashflow;
	}

	public void setCashflow(CashflowCaseVO[] cashflow) {
		this.cashflow = cashflow;
	}
}
