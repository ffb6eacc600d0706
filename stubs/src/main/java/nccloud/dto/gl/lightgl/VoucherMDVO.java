// Stand-in for the host platform: the summary of a saved or processed voucher.
package nccloud.dto.gl.lightgl;

import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.lang.UFDate;

public class VoucherMDVO {
	private String pk_voucher;
	private String pk_accountingbook;
	private String pk_vouchertype;
	private String year;
	private String period;
	private Integer num;
	private String prepareddate;
	private String pk_prepared;
	private String explanation;
	private String offervoucher;
	private String pk_casher;
	private String signdate;
	private String pk_checked;
	private String checkeddate;
	private String pk_manager;
	private String tallydate;
	private DetailVO[] details;

	/**
	 * The voucher's header; its details too when withDetail is true.
	 */
	public VoucherMDVO(VoucherVO voucher, boolean withDetail) {
		this.pk_voucher = voucher.getPk_voucher();
		this.pk_accountingbook = voucher.getPk_accountingbook();
		this.pk_vouchertype = voucher.getPk_vouchertype();
		this.year = voucher.getYear();
		this.period = voucher.getPeriod();
		this.num = voucher.getNo();
		this.prepareddate = text(voucher.getPrepareddate());
		this.pk_prepared = voucher.getPk_prepared();
		this.explanation = voucher.getExplanation();
		this.offervoucher = voucher.getOffervoucher();
		this.pk_casher = voucher.getPk_casher();
		this.signdate = text(voucher.getSigndate());
		this.pk_checked = voucher.getPk_checked();
		this.checkeddate = text(voucher.getCheckeddate());
		this.pk_manager = voucher.getPk_manager();
		this.tallydate = text(voucher.getTallydate());
		this.details = withDetail ? voucher.getDetails() : null;
	}

	private static String text(UFDate date) {
		return date == null ? null : date.toString();
	}

	public String getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(String pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public String getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(String pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public String getPk_vouchertype() {
		return pk_vouchertype;
	}

	public void setPk_vouchertype(String pk_vouchertype) {
		this.pk_vouchertype = pk_vouchertype;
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

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public String getPrepareddate() {
		return prepareddate;
	}

	public void setPrepareddate(String prepareddate) {
		this.prepareddate = prepareddate;
	}

	public String getPk_prepared() {
		return pk_prepared;
	}

	public void setPk_prepared(String pk_prepared) {
		this.pk_prepared = pk_prepared;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getOffervoucher() {
		return offervoucher;
	}

	public void setOffervoucher(String offervoucher) {
		this.offervoucher = offervoucher;
	}

	public String getPk_casher() {
		return pk_casher;
	}

	public void setPk_casher(String pk_casher) {
		this.pk_casher = pk_casher;
	}

	public String getSigndate() {
		return signdate;
	}

	public void setSigndate(String signdate) {
		this.signdate = signdate;
	}

	public String getPk_checked() {
		return pk_checked;
	}

	public void setPk_checked(String pk_checked) {
		this.pk_checked = pk_checked;
	}

	public String getCheckeddate() {
		return checkeddate;
	}

	public void setCheckeddate(String checkeddate) {
		this.checkeddate = checkeddate;
	}

	public String getPk_manager() {
		return pk_manager;
	}

	public void setPk_manager(String pk_manager) {
		this.pk_manager = pk_manager;
	}

	public String getTallydate() {
		return tallydate;
	}

	public void setTallydate(String tallydate) {
		this.tallydate = tallydate;
	}

	public DetailVO[] getDetails() {
		return details;
	}

	public void setDetails(DetailVO[] details) {
		this.details = details;
	}
}
