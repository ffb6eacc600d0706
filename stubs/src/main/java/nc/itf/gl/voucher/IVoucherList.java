// Stand-in for the host platform: the voucher list actions service.
package nc.itf.gl.voucher;

import nc.vo.gl.pubvoucher.OperationResultVO;
import nc.vo.pub.BusinessException;

public interface IVoucherList {

	/**
	 * Abandons (isAbandon true) or restores the vouchers; m_intSuccess 2 marks a failure.
	 */
	OperationResultVO[] abandonVoucherByPks(String[] pk_vouchers, String pk_operator, boolean isAbandon)
			throws BusinessException;
}
