// Stand-in for the host platform: one detail line of the web voucher form.
package nccloud.dto.gl.lightgl;

import java.util.List;
import java.util.Map;

public class VoucherWebDetail {
	private ValueObject pk_voucher;
	private ValueObject pk_detail;
	private ValueObject detailindex;
	private ValueObject pk_unit;
	private ValueObject pk_liabilitycenter;
	private ValueObject pk_liabilitycenter_v;
	private ValueObject explanation;
	private ValueObject pk_accasoa;
	private ValueObject pk_currtype;
	private ValueObject amount;
	private ValueObject debitquantity;
	private ValueObject localdebitamount;
	private ValueObject groupdebitamount;
	private ValueObject globaldebitamount;
	private ValueObject localcreditamount;
	private ValueObject groupcreditamount;
	private ValueObject globalcreditamount;
	private ValueObject excrate2;
	private ValueObject excrate3;
	private ValueObject excrate4;
	private ValueObject price;
	private ValueObject busidate;
	private ValueObject pk_exratetype2;
	private ValueObject exratedate2;
	private ValueObject freevalue1;
	private ValueObject freevalue2;
	private ValueObject freevalue3;
	private ValueObject freevalue4;
	private ValueObject freevalue5;
	private ValueObject freevalue6;
	private ValueObject freevalue7;
	private ValueObject freevalue8;
	private ValueObject freevalue9;
	private ValueObject freevalue10;
	private ValueObject freevalue11;
	private ValueObject freevalue12;
	private ValueObject freevalue13;
	private ValueObject freevalue14;
	private ValueObject freevalue15;
	private ValueObject freevalue16;
	private ValueObject freevalue17;
	private ValueObject freevalue18;
	private ValueObject freevalue19;
	private ValueObject freevalue20;
	private ValueObject freevalue21;
	private ValueObject freevalue22;
	private ValueObject freevalue23;
	private ValueObject freevalue24;
	private ValueObject freevalue25;
	private ValueObject freevalue26;
	private ValueObject freevalue27;
	private ValueObject freevalue28;
	private ValueObject freevalue29;
	private ValueObject freevalue30;
	private List<String[]> ass;
	private List<Map<String, ValueObject>> cashflow;

	public ValueObject getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(ValueObject pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public ValueObject getPk_detail() {
		return pk_detail;
	}

	public void setPk_detail(ValueObject pk_detail) {
		this.pk_detail = pk_detail;
	}

	public ValueObject getDetailindex() {
		return detailindex;
	}

	public void setDetailindex(ValueObject detailindex) {
		this.detailindex = detailindex;
	}

	public ValueObject getPk_unit() {
		return pk_unit;
	}

	public void setPk_unit(ValueObject pk_unit) {
		this.pk_unit = pk_unit;
	}

	public ValueObject getPk_liabilitycenter() {
		return pk_liabilitycenter;
	}

	public void setPk_liabilitycenter(ValueObject pk_liabilitycenter) {
		this.pk_liabilitycenter = pk_liabilitycenter;
	}

	public ValueObject getPk_liabilitycenter_v() {
		return pk_liabilitycenter_v;
	}

	public void setPk_liabilitycenter_v(ValueObject pk_liabilitycenter_v) {
		this.pk_liabilitycenter_v = pk_liabilitycenter_v;
	}

	public ValueObject getExplanation() {
		return explanation;
	}

	public void setExplanation(ValueObject explanation) {
		this.explanation = explanation;
	}

	public ValueObject getPk_accasoa() {
		return pk_accasoa;
	}

	public void setPk_accasoa(ValueObject pk_accasoa) {
		this.pk_accasoa = pk_accasoa;
	}

	public ValueObject getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(ValueObject pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public ValueObject getAmount() {
		return amount;
	}

	public void setAmount(ValueObject amount) {
		this.amount = amount;
	}

	public ValueObject getDebitquantity() {
		return debitquantity;
	}

	public void setDebitquantity(ValueObject debitquantity) {
		this.debitquantity = debitquantity;
	}

	public ValueObject getLocaldebitamount() {
		return localdebitamount;
	}

	public void setLocaldebitamount(ValueObject localdebitamount) {
		this.localdebitamount = localdebitamount;
	}

	public ValueObject getGroupdebitamount() {
		return groupdebitamount;
	}

	public void setGroupdebitamount(ValueObject groupdebitamount) {
		this.groupdebitamount = groupdebitamount;
	}

	public ValueObject getGlobaldebitamount() {
		return globaldebitamount;
	}

	public void setGlobaldebitamount(ValueObject globaldebitamount) {
		this.globaldebitamount = globaldebitamount;
	}

	public ValueObject getLocalcreditamount() {
		return localcreditamount;
	}

	public void setLocalcreditamount(ValueObject localcreditamount) {
		this.localcreditamount = localcreditamount;
	}

	public ValueObject getGroupcreditamount() {
		return groupcreditamount;
	}

	public void setGroupcreditamount(ValueObject groupcreditamount) {
		this.groupcreditamount = groupcreditamount;
	}

	public ValueObject getGlobalcreditamount() {
		return globalcreditamount;
	}

	public void setGlobalcreditamount(ValueObject globalcreditamount) {
		this.globalcreditamount = globalcreditamount;
	}

	public ValueObject getExcrate2() {
		return excrate2;
	}

	public void setExcrate2(ValueObject excrate2) {
		this.excrate2 = excrate2;
	}

	public ValueObject getExcrate3() {
		return excrate3;
	}

	public void setExcrate3(ValueObject excrate3) {
		this.excrate3 = excrate3;
	}

	public ValueObject getExcrate4() {
		return excrate4;
	}

	public void setExcrate4(ValueObject excrate4) {
		this.excrate4 = excrate4;
	}

	public ValueObject getPrice() {
		return price;
	}

	public void setPrice(ValueObject price) {
		this.price = price;
	}

	public ValueObject getBusidate() {
		return busidate;
	}

	public void setBusidate(ValueObject busidate) {
		this.busidate = busidate;
	}

	public ValueObject getPk_exratetype2() {
		return pk_exratetype2;
	}

	public void setPk_exratetype2(ValueObject pk_exratetype2) {
		this.pk_exratetype2 = pk_exratetype2;
	}

	public ValueObject getExratedate2() {
		return exratedate2;
	}

	public void setExratedate2(ValueObject exratedate2) {
		this.exratedate2 = exratedate2;
	}

	public ValueObject getFreevalue1() {
		return freevalue1;
	}

	public void setFreevalue1(ValueObject freevalue1) {
		this.freevalue1 = freevalue1;
	}

	public ValueObject getFreevalue2() {
		return freevalue2;
	}

	public void setFreevalue2(ValueObject freevalue2) {
		this.freevalue2 = freevalue2;
	}

	public ValueObject getFreevalue3() {
		return freevalue3;
	}

	public void setFreevalue3(ValueObject freevalue3) {
		this.freevalue3 = freevalue3;
	}

	public ValueObject getFreevalue4() {
		return freevalue4;
	}

	public void setFreevalue4(ValueObject freevalue4) {
		this.freevalue4 = freevalue4;
	}

	public ValueObject getFreevalue5() {
		return freevalue5;
	}

	public void setFreevalue5(ValueObject freevalue5) {
		this.freevalue5 = freevalue5;
	}

	public ValueObject getFreevalue6() {
		return freevalue6;
	}

	public void setFreevalue6(ValueObject freevalue6) {
		this.freevalue6 = freevalue6;
	}

	public ValueObject getFreevalue7() {
		return freevalue7;
	}

	public void setFreevalue7(ValueObject freevalue7) {
		this.freevalue7 = freevalue7;
	}

	public ValueObject getFreevalue8() {
		return freevalue8;
	}

	public void setFreevalue8(ValueObject freevalue8) {
		this.freevalue8 = freevalue8;
	}

	public ValueObject getFreevalue9() {
		return freevalue9;
	}

	public void setFreevalue9(ValueObject freevalue9) {
		this.freevalue9 = freevalue9;
	}

	public ValueObject getFreevalue10() {
		return freevalue10;
	}

	public void setFreevalue10(ValueObject freevalue10) {
		this.freevalue10 = freevalue10;
	}

	public ValueObject getFreevalue11() {
		return freevalue11;
	}

	public void setFreevalue11(ValueObject freevalue11) {
		this.freevalue11 = freevalue11;
	}

	public ValueObject getFreevalue12() {
		return freevalue12;
	}

	public void setFreevalue12(ValueObject freevalue12) {
		this.freevalue12 = freevalue12;
	}

	public ValueObject getFreevalue13() {
		return freevalue13;
	}

	public void setFreevalue13(ValueObject freevalue13) {
		this.freevalue13 = freevalue13;
	}

	public ValueObject getFreevalue14() {
		return freevalue14;
	}

	public void setFreevalue14(ValueObject freevalue14) {
		this.freevalue14 = freevalue14;
	}

	public ValueObject getFreevalue15() {
		return freevalue15;
	}

	public void setFreevalue15(ValueObject freevalue15) {
		this.freevalue15 = freevalue15;
	}

	public ValueObject getFreevalue16() {
		return freevalue16;
	}

	public void setFreevalue16(ValueObject freevalue16) {
		this.freevalue16 = freevalue16;
	}

	public ValueObject getFreevalue17() {
		return freevalue17;
	}

	public void setFreevalue17(ValueObject freevalue17) {
		this.freevalue17 = freevalue17;
	}

	public ValueObject getFreevalue18() {
		return freevalue18;
	}

	public void setFreevalue18(ValueObject freevalue18) {
		this.freevalue18 = freevalue18;
	}

	public ValueObject getFreevalue19() {
		return freevalue19;
	}

	public void setFreevalue19(ValueObject freevalue19) {
		this.freevalue19 = freevalue19;
	}

	public ValueObject getFreevalue20() {
		return freevalue20;
	}

	public void setFreevalue20(ValueObject freevalue20) {
		this.freevalue20 = freevalue20;
	}

	public ValueObject getFreevalue21() {
		return freevalue21;
	}

	public void setFreevalue21(ValueObject freevalue21) {
		this.freevalue21 = freevalue21;
	}

	public ValueObject getFreevalue22() {
		return freevalue22;
	}

	public void setFreevalue22(ValueObject freevalue22) {
		this.freevalue22 = freevalue22;
	}

	public ValueObject getFreevalue23() {
		return freevalue23;
	}

	public void setFreevalue23(ValueObject freevalue23) {
		this.freevalue23 = freevalue23;
	}

	public ValueObject getFreevalue24() {
		return freevalue24;
	}

	public void setFreevalue24(ValueObject freevalue24) {
		this.freevalue24 = freevalue24;
	}

	public ValueObject getFreevalue25() {
		return freevalue25;
	}

	public void setFreevalue25(ValueObject freevalue25) {
		this.freevalue25 = freevalue25;
	}

	public ValueObject getFreevalue26() {
		return freevalue26;
	}

	public void setFreevalue26(ValueObject freevalue26) {
		this.freevalue26 = freevalue26;
	}

	public ValueObject getFreevalue27() {
		return freevalue27;
	}

	public void setFreevalue27(ValueObject freevalue27) {
		this.freevalue27 = freevalue27;
	}

	public ValueObject getFreevalue28() {
		return freevalue28;
	}

	public void setFreevalue28(ValueObject freevalue28) {
		this.freevalue28 = freevalue28;
	}

	public ValueObject getFreevalue29() {
		return freevalue29;
	}

	public void setFreevalue29(ValueObject freevalue29) {
		this.freevalue29 = freevalue29;
	}

	public ValueObject getFreevalue30() {
		return freevalue30;
	}

	public void setFreevalue30(ValueObject freevalue30) {
		this.freevalue30 = freevalue30;
	}

	public List<String[]> getAss() {
		return ass;
	}

	public void setAss(List<String[]> ass) {
		this.ass = ass;
	}

	public List<Map<String, ValueObject>> getCashflow() {
		return cashflow;
	}

	public void setCashflow(List<Map<String, ValueObject>> cashflow) {
		this.cashflow = cashflow;
	}
}
