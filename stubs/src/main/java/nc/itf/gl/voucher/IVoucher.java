// Stand-in for the host platform: the voucher maintenance service.
package nc.itf.gl.voucher;

import nc.vo.gl.pubvoucher.OperationResultVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;

public interface IVoucher {

	/**
	 * Deletes the vouchers; an entry with m_intSuccess 2 is a voucher that could not be deleted.
	 */
	OperationResultVO[] deleteByPks(String[] pk_vouchers, String pk_operator) throws BusinessException;

	/**
	 * The voucher with its details, or null when there is none.
	 */
	VoucherVO queryByPk(String pk_voucher) throws BusinessException;

	/**
	 * Whether the voucher has been offset by a reversing voucher.
	 */
	boolean isOfferSetVoucher(String pk_voucher) throws BusinessException;
}
