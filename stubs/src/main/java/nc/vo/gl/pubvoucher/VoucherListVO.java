// Stand-in for the host platform: a voucher as the list queries answer it.
package nc.vo.gl.pubvoucher;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class VoucherListVO {
	private String pk_voucher;
	private String pk_accountingbook;
	private String pk_vouchertype;
	private String year;
	private String period;
	private Integer num;
	private String prepareddate;
	private String pk_prepared;
	private Integer attachment;
	private String explanation;
	private UFDouble totaldebit;
	private UFDouble totalcredit;
	private String pk_casher;
	private String signdate;
	private String pk_checked;
	private String checkeddate;
	private String pk_manager;
	private String tallydate;
	private UFBoolean discardflag;
	private String offervoucher;
	private DetailVO[] details;

	/**
	 * The voucher as answered by the list queries; details is null when it was loaded without
	 * them.
	 */
	public VoucherListVO(VoucherVO voucher) {
		this.pk_voucher = voucher.getPk_voucher();
		this.pk_accountingbook = voucher.getPk_accountingbook();
		this.pk_vouchertype = voucher.getPk_vouchertype();
		this.year = voucher.getYear();
		this.period = voucher.getPeriod();
		this.num = voucher.getNo();
		this.prepareddate = text(voucher.getPrepareddate());
		this.pk_prepared = voucher.getPk_prepared();
		this.attachment = voucher.getAttachment();
		this.explanation = voucher.getExplanation();
		this.totaldebit = voucher.getTotaldebit();
		this.totalcredit = voucher.getTotalcredit();
		this.pk_casher = voucher.getPk_casher();
		this.signdate = text(voucher.getSigndate());
		this.pk_checked = voucher.getPk_checked();
		this.checkeddate = text(voucher.getCheckeddate());
		this.pk_manager = voucher.getPk_manager();
		this.tallydate = text(voucher.getTallydate());
		this.discardflag = voucher.getDiscardflag();
		this.offervoucher = voucher.getOffervoucher();
		this.details = voucher.getDetails();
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

	public Integer getAttachment() {
		return attachment;
	}

	public void setAttachment(Integer attachment) {
		this.attachment = attachment;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public UFDouble getTotaldebit() {
		return totaldebit;
	}

	public void setTotaldebit(UFDouble totaldebit) {
		this.totaldebit = totaldebit;
	}

	public UFDouble getTotalcredit() {
		return totalcredit;
	}

	public void setTotalcredit(UFDouble totalcredit) {
		this.totalcredit = totalcredit;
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

	public UFBoolean getDiscardflag() {
		return discardflag;
	}

	public void setDiscardflag(UFBoolean discardflag) {
		this.discardflag = discardflag;
	}

	public String getOffervoucher() {
		return offervoucher;
	}

	public void setOffervoucher(String offervoucher) {
		this.offervoucher = offervoucher;
	}

	public DetailVO[] getDetails() {
		return details;
	}

	public void setDetails(DetailVO[] details) {
		this.details = details;
	}
}
