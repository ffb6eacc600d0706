// Stand-in for the host platform: the voucher query condition.
package nccloud.dto.gl.lightgl;

import com.google.gson.Gson;

import nc.vo.gl.voucherquery.VoucherQueryConditionVO;
import nc.vo.gl.voucherquery.VoucherQueryPowerVO;

public class VoucherQueryVO {
	private String[] pk_accountingbook;
	private String num_start;
	private String num_end;
	private String year_start;
	private String year_end;
	private String period_start;
	private String period_end;
	private String[] pk_vouchertype;
	private String[] accountingcode;
	private String prepareddate_start;
	private String prepareddate_end;
	private String[] explanation;
	private String[] pk_currtype;
	private AmountCondition oriamount;
	private String amountType;
	private AmountCondition amount;

	public String[] getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(String[] pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public String getNum_start() {
		return num_start;
	}

	public void setNum_start(String num_start) {
		this.num_start = num_start;
	}

	public String getNum_end() {
		return num_end;
	}

	public void setNum_end(String num_end) {
		this.num_end = num_end;
	}

	public String getYear_start() {
		return year_start;
	}

	public void setYear_start(String year_start) {
		this.year_start = year_start;
	}

	public String getYear_end() {
		return year_end;
	}

	public void setYear_end(String year_end) {
		this.year_end = year_end;
	}

	public String getPeriod_start() {
		return period_start;
	}

	public void setPeriod_start(String period_start) {
		this.period_start = period_start;
	}

	public String getPeriod_end() {
		return period_end;
	}

	public void setPeriod_end(String period_end) {
		this.period_end = period_end;
	}

	public String[] getPk_vouchertype() {
		return pk_vouchertype;
	}

	public void setPk_vouchertype(String[] pk_vouchertype) {
		this.pk_vouchertype = pk_vouchertype;
	}

	public String[] getAccountingcode() {
		return accountingcode;
	}

	public void setAccountingcode(String[] accountingcode) {
		this.accountingcode = accountingcode;
	}

	public String getPrepareddate_start() {
		return prepareddate_start;
	}

	public void setPrepareddate_start(String prepareddate_start) {
		this.prepareddate_start = prepareddate_start;
	}

	public String getPrepareddate_end() {
		return prepareddate_end;
	}

	public void setPrepareddate_end(String prepareddate_end) {
		this.prepareddate_end = prepareddate_end;
	}

	public String[] getExplanation() {
		return explanation;
	}

	public void setExplanation(String[] explanation) {
		this.explanation = explanation;
	}

	public String[] getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String[] pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public AmountCondition getOriamount() {
		return oriamount;
	}

	public void setOriamount(AmountCondition oriamount) {
		this.oriamount = oriamount;
	}

	public String getAmountType() {
		return amountType;
	}

	public void setAmountType(String amountType) {
		this.amountType = amountType;
	}

	public AmountCondition getAmount() {
		return amount;
	}

	public void setAmount(AmountCondition amount) {
		this.amount = amount;
	}

	/**
	 * The same conditions as the query form used by the book queries, with an empty permission
	 * part.
	 */
	public VoucherQueryConditionVO getConditionVO() {
		VoucherQueryConditionVO condVO = new Gson().fromJson(new Gson().toJson(this), VoucherQueryConditionVO.class);
		condVO.setPowerVO(new VoucherQueryPowerVO());
		return condVO;
	}
}
