/*
 * Holds a voucher query given as document codes and plain strings, and converts it into the
 * light-ledger voucher query DTO. toVoucherQueryVO resolves book, voucher-type and currency codes
 * to PKs through DocTransferUtil. It collapses single-value selections into ranges whose start
 * equals their end, and copies the amount conditions across.
 */
package nc.vo.gl.openapi;

import nc.pub.gl.util.DocTransferUtil;
import nc.vo.fipub.utils.StrTools;
import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.AmountCondition;

/**
 * 凭证查询条件
 **/
public class VoucherQueryVO {

	/**
	 * 凭证主键
	 */
	private String[] pk_voucher;
	/**
	 * 账簿编码
	 */
	private String[] accbookCode;
	/**
	 * 凭证日期开始
	 */
	private String prepareddate_start;
	/**
	 * 凭证日期结束
	 */
	private String prepareddate_end;
	/**
	 * 凭证类别编码
	 */
	private String vouchertypeCode;
	/**
	 * 凭证号开始
	 */
	private String num_start;
	/**
	 * 凭证号结束
	 */
	private String num_end;
	/**
	 * 选中的凭证号
	 */
	private String num;
	/**
	 * 期间年开始
	 */
	private String year_start;
	/**
	 * 期间年结束
	 */
	private String year_end;
	/**
	 * 期间月开始
	 */
	private String period_start;
	/**
	 * 期间月结束
	 */
	private String period_end;
	/**
	 * 选中的期间年
	 */
	private String year;
	/**
	 * 选中的期间月
	 */
	private String period;
	/**
	 * 摘要
	 */
	private String explanation;
	/**
	 * 科目编码
	 */
	private String[] accountCode;
	/**
	 * 币种编码
	 */
	private String[] currtypeCode;
	/**
	 * Condition on the original-currency amount; the conversion passes it to setOriamount.
	 */
	private AmountCondition amount;
	/**
	 * Copied unchanged to the DTO.
	 */
	private String amountType;
	/**
	 * Condition on the local-currency amount, passed to the DTO's setAmount, so the field names
	 * cross over in the conversion.
	 */
	private AmountCondition locamount;
	private String signDate;
	private String tallyDate;
	
	/**
	 * Each code lookup can throw BusinessException, which ends the conversion.
	 */
	public nccloud.dto.gl.lightgl.VoucherQueryVO toVoucherQueryVO() throws BusinessException{
		nccloud.dto.gl.lightgl.VoucherQueryVO vo = new nccloud.dto.gl.lightgl.VoucherQueryVO();
		// 所属账簿
		vo.setPk_accountingbook(DocTransferUtil.getAccountingbookPKs(accbookCode));
		vo.setAccountingcode(accbookCode);
		// 凭证日期
		vo.setPrepareddate_start(prepareddate_start);
		vo.setPrepareddate_end(prepareddate_end);
		// 凭证类别
		vo.setPk_vouchertype(DocTransferUtil.getVoucherTypePKByCode(vouchertypeCode) == null ? null : new String[]{DocTransferUtil.getVoucherTypePKByCode(vouchertypeCode)});
		// 凭证号
		if (!StrTools.isEmptyStr(num)) {
			vo.setNum_start(num);
			vo.setNum_end(num);
		} else {
			vo.setNum_start(num_start);
			vo.setNum_end(num_end);
		}
		// 期间
		if (!StrTools.isEmptyStr(year) && !StrTools.isEmptyStr(period)) {
			vo.setYear_start(year);
			vo.setYear_end(year);
			vo.setPeriod_start(period);
			vo.setPeriod_end(period);
		} else {
			vo.setYear_start(year_start);
			vo.setYear_end(year_end);
			vo.setPeriod_start(period_start);
			vo.setPeriod_end(period_end);
		}
		// 摘要
		vo.setExplanation(explanation == null ? null : new String[]{explanation});
		// 科目
		vo.setAccountingcode(accountCode);
		// 币种  
		vo.setPk_currtype(DocTransferUtil.getCurrtypePKByCode(currtypeCode));
		vo.setOriamount(amount);
		vo.setAmountType(amountType);
		vo.setAmount(locamount);
		return vo;
	}

	public String[] getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(String[] pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public String[] getAccbookCode() {
		return accbookCode;
	}

	public void setAccbookCode(String[] accbookCode) {
		this.accbookCode = accbookCode;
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

	public String getVouchertypeCode() {
		return vouchertypeCode;
	}

	public void setVouchertypeCode(String vouchertypeCode) {
		this.vouchertypeCode = vouchertypeCode;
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

	public String getNum() {
		return num;
	}

	/**
	 * When non-empty, this replaces num_start and num_end in the conversion.
	 */
	public void setNum(String num) {
		this.num = num;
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

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPeriod() {
		return period;
	}

	/**
	 * Takes effect only when year is also non-empty.
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String[] getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String[] accountCode) {
		this.accountCode = accountCode;
	}

	public String[] getCurrtypeCode() {
		return currtypeCode;
	}

	public void setCurrtypeCode(String[] currtypeCode) {
		this.currtypeCode = currtypeCode;
	}

	public AmountCondition getAmount() {
		return amount;
	}

	/**
	 * The conversion reads this value as the original-currency condition.
	 */
	public void setAmount(AmountCondition amount) {
		this.amount = amount;
	}

	public String getAmountType() {
		return amountType;
	}

	public void setAmountType(String amountType) {
		this.amountType = amountType;
	}

	public AmountCondition getLocamount() {
		return locamount;
	}

	/**
	 * The conversion passes this value to the DTO as its amount condition.
	 */
	public void setLocamount(AmountCondition locamount) {
		this.locamount = locamount;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getTallyDate() {
		return tallyDate;
	}

	public void setTallyDate(String tallyDate) {
		this.tallyDate = tallyDate;
	}
	
}
