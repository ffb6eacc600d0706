// Stand-in for the host platform: the permission part of a voucher query condition.
package nc.vo.gl.voucherquery;

public class VoucherQueryPowerVO {
	private String busiDate;

	public String getBusiDate() {
		return busiDate;
	}

	public void setBusiDate(String busiDate) {
		this.busiDate = busiDate;
	}
}
