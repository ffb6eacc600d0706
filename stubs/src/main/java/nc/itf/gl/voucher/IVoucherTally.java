// Stand-in for the host platform: the period tally service.
package nc.itf.gl.voucher;

import nc.vo.gl.pubvoucher.OperationResultVO;
import nc.vo.gl.voucher.TallyBatchVoucherVO;
import nc.vo.pub.BusinessException;

public interface IVoucherTally {

	/**
	 * Tallies the vouchers of one book and period; one entry per voucher, m_intSuccess 2 marks a
	 * failure.
	 */
	OperationResultVO[] tallyBatchPeriod(TallyBatchVoucherVO vo) throws BusinessException;
}
