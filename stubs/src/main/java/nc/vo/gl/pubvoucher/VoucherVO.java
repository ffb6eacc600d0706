// Stand-in for the host platform: the general-ledger voucher with its details.
package nc.vo.gl.pubvoucher;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class VoucherVO {
	private String pk_voucher;
	private String pk_group;
	private String pk_org;
	private String pk_accountingbook;
	private String pk_vouchertype;
	private String year;
	private String period;
	private Integer no;
	private UFDate prepareddate;
	private String pk_prepared;
	private Integer attachment;
	private String explanation;
	private String pk_exratetype2;
	private UFDouble totaldebit;
	private UFDouble totalcredit;
	private String pk_casher;
	private UFDate signdate;
	private String pk_checked;
	private UFDate checkeddate;
	private String pk_manager;
	private UFDate tallydate;
	private UFBoolean discardflag;
	private String offervoucher;
	private DetailVO[] details;

	public static String getDefaultTableName() {
		return "gl_voucher";
	}

	public String getPk_voucher() {
		return pk_voucher;
	}

	public void setPk_voucher(String pk_voucher) {
		this.pk_voucher = pk_voucher;
	}

	public String getPk_group() {
		return pk_group;
	}

	public void setPk_group(String pk_group) {
		this.pk_group = pk_group;
	}

	public String getPk_org() {
		return pk_org;
	}

	public void setPk_org(String pk_org) {
		this.pk_org = pk_org;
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

	public Integer getNo() {
		return no;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public UFDate getPrepareddate() {
		return prepareddate;
	}

	public void setPrepareddate(UFDate prepareddate) {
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

	public String getPk_exratetype2() {
		return pk_exratetype2;
	}

	public void setPk_exratetype2(String pk_exratetype2) {
		this.pk_exratetype2 = pk_exratetype2;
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

	public UFDate getSigndate() {
		return signdate;
	}

	public void setSigndate(UFDate signdate) {
		this.signdate = signdate;
	}

	public String getPk_checked() {
		return pk_checked;
	}

	public void setPk_checked(String pk_checked) {
		this.pk_checked = pk_checked;
	}

	public UFDate getCheckeddate() {
		return checkeddate;
	}

	public void setCheckeddate(UFDate checkeddate) {
		this.checkeddate = checkeddate;
	}

	public String getPk_manager() {
		return pk_manager;
	}

	public void setPk_manager(String pk_manager) {
		this.pk_manager = pk_manager;
	}

	public UFDate getTallydate() {
		return tallydate;
	}

	public void setTallydate(UFDate tallydate) {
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
