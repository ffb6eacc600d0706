// Stand-in for the host platform: an account of an account chart.
package nc.vo.bd.account;

import nc.vo.pub.lang.UFBoolean;

public class AccountVO {
	private String pk_account;
	private String pk_accasoa;
	private String pk_accchart;
	private String pk_acctype;
	private String code;
	private String name;
	private Integer balanorient;
	private Integer cashtype;
	private String remcode;
	private UFBoolean bothorient;
	private String currency;
	private Integer sumprint_level;
	private UFBoolean quantity;
	private String unit;
	private UFBoolean incurflag;
	private UFBoolean balanflag;
	private UFBoolean outflag;
	private UFBoolean allowclose;
	private UFBoolean parallelaccounts;
	private UFBoolean nparallelaccounts;
	private Integer accproperty;
	private Integer enablestate;
	private int status;
	private AccAssVO[] accass;

	public static String getDefaultTableName() {
		return "bd_account";
	}

	public String getPk_account() {
		return pk_account;
	}

	public void setPk_account(String pk_account) {
		this.pk_account = pk_account;
	}

	public String getPk_accasoa() {
		return pk_accasoa;
	}

	public void setPk_accasoa(String pk_accasoa) {
		this.pk_accasoa = pk_accasoa;
	}

	public String getPk_accchart() {
		return pk_accchart;
	}

	public void setPk_accchart(String pk_accchart) {
		this.pk_accchart = pk_accchart;
	}

	public String getPk_acctype() {
		return pk_acctype;
	}

	public void setPk_acctype(String pk_acctype) {
		this.pk_acctype = pk_acctype;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getBalanorient() {
		return balanorient;
	}

	public void setBalanorient(Integer balanorient) {
		this.balanorient = balanorient;
	}

	public Integer getCashtype() {
		return cashtype;
	}

	public void setCashtype(Integer cashtype) {
		this.cashtype = cashtype;
	}

	public String getRemcode() {
		return remcode;
	}

	public void setRemcode(String remcode) {
		this.remcode = remcode;
	}

	public UFBoolean getBothorient() {
		return bothorient;
	}

	public void setBothorient(UFBoolean bothorient) {
		this.bothorient = bothorient;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Integer getSumprint_level() {
		return sumprint_level;
	}

	public void setSumprint_level(Integer sumprint_level) {
		this.sumprint_level = sumprint_level;
	}

	public UFBoolean getQuantity() {
		return quantity;
	}

	public void setQuantity(UFBoolean quantity) {
		this.quantity = quantity;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public UFBoolean getIncurflag() {
		return incurflag;
	}

	public void setIncurflag(UFBoolean incurflag) {
		this.incurflag = incurflag;
	}

	public UFBoolean getBalanflag() {
		return balanflag;
	}

	public void setBalanflag(UFBoolean balanflag) {
		this.balanflag = balanflag;
	}

	public UFBoolean getOutflag() {
		return outflag;
	}

	public void setOutflag(UFBoolean outflag) {
		this.outflag = outflag;
	}

	public UFBoolean getAllowclose() {
		return allowclose;
	}

	public void setAllowclose(UFBoolean allowclose) {
		this.allowclose = allowclose;
	}

	public UFBoolean getParallelaccounts() {
		return parallelaccounts;
	}

	public void setParallelaccounts(UFBoolean parallelaccounts) {
		this.parallelaccounts = parallelaccounts;
	}

	public UFBoolean getNparallelaccounts() {
		return nparallelaccounts;
	}

	public void setNparallelaccounts(UFBoolean nparallelaccounts) {
		this.nparallelaccounts = nparallelaccounts;
	}

	public Integer getAccproperty() {
		return accproperty;
	}

	public void setAccproperty(Integer accproperty) {
		this.accproperty = accproperty;
	}

	public Integer getEnablestate() {
		return enablestate;
	}

	public void setEnablestate(Integer enablestate) {
		this.enablestate = enablestate;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public AccAssVO[] getAccass() {
		return accass;
	}

	public void setAccass(AccAssVO[] accass) {
		this.accass = accass;
	}
}
