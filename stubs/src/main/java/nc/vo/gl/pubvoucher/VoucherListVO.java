// Stand-in for the host platform: a voucher as the list queries answer it.
package nc.vo.gl.pubvoucher;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDouble;

import nccloud.dto.gl.lightgl.VoucherMDVO;

/** The voucher summary with the list's own header fields. */
public class VoucherListVO extends VoucherMDVO {
	private Integer attachment;
	private UFDouble totaldebit;
	private UFDouble totalcredit;
	private UFBoolean discardflag;

	/**
	 * The voucher as answered by the list queries; details is null when it was loaded without
	 * them.
	 */
	public VoucherListVO(VoucherVO voucher) {
		super(voucher, true);
		this.attachment = voucher.getAttachment();
		this.totaldebit = voucher.getTotaldebit();
		this.totalcredit = voucher.getTotalcredit();
		this.discardflag = voucher.getDiscardflag();
	}

	public Integer getAttachment() {
		return attachment;
	}

	public void setAttachment(Integer attachment) {
		this.attachment = attachment;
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

	public UFBoolean getDiscardflag() {
		return discardflag;
	}

	public void setDiscardflag(UFBoolean discardflag) {
		this.discardflag = discardflag;
	}
}
