// Stand-in for the host platform: one cash-flow allocation of a voucher detail.
package nc.vo.gl.pubvoucher;

import nc.vo.pub.lang.UFDouble;

public class CashflowCaseVO {
	private String pk_cashflow_main;
	private String pk_cashflow_ass;
	private String pk_innercorp;
	private String pk_unit;
	private String pk_currtype;
	private UFDouble occamount;
	private UFDouble localamount;
	private UFDouble groupamount;
	private UFDouble globalamount;

	public String getPk_cashflow_main() {
		return pk_cashflow_main;
	}

	public void setPk_cashflow_main(String pk_cashflow_main) {
		this.pk_cashflow_main = pk_cashflow_main;
	}

	public String getPk_cashflow_ass() {
		return pk_cashflow_ass;
	}

	public void setPk_cashflow_ass(String pk_cashflow_ass) {
		this.pk_cashflow_ass = pk_cashflow_ass;
	}

	public String getPk_innercorp() {
		return pk_innercorp;
	}

	public void setPk_innercorp(String pk_innercorp) {
		this.pk_innercorp = pk_innercorp;
	}

	public String getPk_unit() {
		return pk_unit;
	}

	public void setPk_unit(String pk_unit) {
		this.pk_unit = pk_unit;
	}

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public UFDouble getOccamount() {
		return occamount;
	}

	public void setOccamount(UFDouble occamount) {
		this.occamount = occamount;
	}

	public UFDouble getLocalamount() {
		return localamount;
	}

	public void setLocalamount(UFDouble localamount) {
		this.localamount = localamount;
	}

	public UFDouble getGroupamount() {
		return groupamount;
	}

	public void setGroupamount(UFDouble groupamount) {
		this.groupamount = groupamount;
	}

	public UFDouble getGlobalamount() {
		return globalamount;
	}

	public void setGlobalamount(UFDouble globalamount) {
		this.globalamount = globalamount;
	}
}
