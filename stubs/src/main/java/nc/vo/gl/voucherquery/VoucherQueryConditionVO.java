// Stand-in for the host platform: the voucher condition of the book queries.
package nc.vo.gl.voucherquery;

import nccloud.dto.gl.lightgl.VoucherQueryVO;

/** The conditions of the query form, with a permission part. */
public class VoucherQueryConditionVO extends VoucherQueryVO {
	private VoucherQueryPowerVO powerVO;

	public VoucherQueryPowerVO getPowerVO() {
		return powerVO;
	}

	public void setPowerVO(VoucherQueryPowerVO powerVO) {
		this.powerVO = powerVO;
	}
}
