// Stand-in for the host platform: voucher maintenance, list actions and period tally over the voucher store.
package nc.impl.gl.voucher;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.itf.gl.voucher.IVoucher;
import nc.itf.gl.voucher.IVoucherList;
import nc.itf.gl.voucher.IVoucherTally;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.gl.pubvoucher.OperationResultVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.gl.voucher.TallyBatchVoucherVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;

public class VoucherServiceImpl implements IVoucher, IVoucherList, IVoucherTally {

	/** Deletes each voucher that is neither checked nor tallied. */
	@Override
	public OperationResultVO[] deleteByPks(String[] pk_vouchers, String pk_operator) throws BusinessException {
		OperationResultVO[] results = new OperationResultVO[pk_vouchers.length];
		for (int i = 0; i < pk_vouchers.length; i++) {
			VoucherVO voucher = VoucherStore.load(pk_vouchers[i], false);
			String reason = voucher == null ? "not found" : voucher.getPk_checked() != null ? "it is checked"
					: voucher.getPk_manager() != null ? "it is tallied" : null;
			if (reason == null)
				VoucherStore.delete(pk_vouchers[i]);
			results[i] = VoucherStore.result(pk_vouchers[i], voucher, reason);
		}
		return results;
	}

	@Override
	public VoucherVO queryByPk(String pk_voucher) throws BusinessException {
		return VoucherStore.load(pk_voucher, true);
	}

	/** True once another voucher offsets this one. */
	@Override
	public boolean isOfferSetVoucher(String pk_voucher) throws BusinessException {
		List<Object> count = (List<Object>) new BaseDAO().executeQuery(
				"select count(*) from gl_voucher where offervoucher = ?", VoucherStore.params(pk_voucher),
				new ColumnListProcessor());
		return ((Number) count.get(0)).intValue() > 0;
	}

	/** Abandons or restores each voucher that is neither checked nor tallied and not already in that state. */
	@Override
	public OperationResultVO[] abandonVoucherByPks(String[] pk_vouchers, String pk_operator, boolean isAbandon)
			throws BusinessException {
		OperationResultVO[] results = new OperationResultVO[pk_vouchers.length];
		for (int i = 0; i < pk_vouchers.length; i++) {
			VoucherVO voucher = VoucherStore.load(pk_vouchers[i], false);
			String reason = voucher == null ? "not found" : voucher.getPk_checked() != null ? "it is checked"
					: voucher.getPk_manager() != null ? "it is tallied"
							: isAbandon == UFBoolean.TRUE.equals(voucher.getDiscardflag())
									? (isAbandon ? "it is already abandoned" : "it is not abandoned") : null;
			if (reason == null)
				new BaseDAO().executeUpdate("update gl_voucher set discardflag = ? where pk_voucher = ?",
						VoucherStore.params(UFBoolean.valueOf(isAbandon).toString(), pk_vouchers[i]));
			results[i] = VoucherStore.result(pk_vouchers[i], voucher, reason);
		}
		return results;
	}

	/** Tallies (or untallies) every voucher of the book's period; one result per voucher. */
	@Override
	public OperationResultVO[] tallyBatchPeriod(TallyBatchVoucherVO vo) throws BusinessException {
		VoucherVO[] vouchers = VoucherStore.query("pk_accountingbook = ? and year = ? and period = ?",
				VoucherStore.params(vo.getPk_accountingbook(), vo.getYear(), vo.getPeriod()), false);
		boolean isTally = vo.getIstally() == null || vo.getIstally().booleanValue();
		String date = vo.getTallydate() == null ? new UFDate(InvocationInfoProxy.getInstance().getBizDateTime()).toString()
				: new UFDate(vo.getTallydate()).toString();
		OperationResultVO[] results = new OperationResultVO[vouchers.length];
		for (int i = 0; i < vouchers.length; i++) {
			String reason = VoucherStore.act(vouchers[i], VoucherStore.TALLY, isTally, vo.getPk_manager(), date);
			results[i] = VoucherStore.result(vouchers[i].getPk_voucher(), vouchers[i], reason);
		}
		return results;
	}
}
