// Stand-in for the host platform: the voucher save and action service over the voucher store.
package nccloud.pubimpl.gl.lightgl.voucher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.impl.gl.voucher.VoucherStore;
import nc.itf.glcom.reckoning.ISysSettle;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

import nccloud.dto.gl.lightgl.VoucherMDVO;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebService;

public class VoucherWebServiceImpl implements IVoucherWebService {

	@Override
	public Map<String, Object> insertVoucher(VoucherVO voucher, boolean check, UFDate busidate) throws BusinessException {
		prepare(voucher, busidate);
		voucher.setDiscardflag(UFBoolean.FALSE);
		if (voucher.getNo() == null || voucher.getNo().intValue() <= 0)
			voucher.setNo(VoucherStore.nextNo(voucher));
		VoucherStore.insert(voucher);
		return answer(voucher);
	}

	/** Replaces a stored voucher that is not yet checked, signed or tallied; number 0 keeps its number. */
	@Override
	public Map<String, Object> updateVoucher(VoucherVO voucher, boolean check, UFDate busidate) throws BusinessException {
		VoucherVO old = VoucherStore.load(voucher.getPk_voucher(), false);
		if (old == null)
			throw new BusinessException("voucher not found: " + voucher.getPk_voucher());
		if (old.getPk_checked() != null || old.getPk_casher() != null || old.getPk_manager() != null)
			throw new BusinessException("voucher " + old.getNo() + " is checked, signed or tallied: it can't be changed");
		prepare(voucher, busidate);
		voucher.setDiscardflag(old.getDiscardflag());
		voucher.setOffervoucher(old.getOffervoucher());
		if (voucher.getNo() == null || voucher.getNo().intValue() <= 0) {
			boolean samePlace = (old.getPk_accountingbook() + old.getPk_vouchertype() + old.getYear() + old.getPeriod())
					.equals(voucher.getPk_accountingbook() + voucher.getPk_vouchertype() + voucher.getYear() + voucher.getPeriod());
			voucher.setNo(samePlace ? old.getNo() : Integer.valueOf(VoucherStore.nextNo(voucher)));
		}
		VoucherStore.update(voucher);
		return answer(voucher);
	}

	/** Refuses a voucher without lines, unbalanced or in a settled period; fills totals, group, org and preparer. */
	private static void prepare(VoucherVO voucher, UFDate busidate) throws BusinessException {
		if (voucher.getDetails() == null || voucher.getDetails().length == 0)
			throw new BusinessException("the voucher has no details");
		AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(voucher.getPk_accountingbook());
		if (book == null)
			throw new BusinessException("account book not found: " + voucher.getPk_accountingbook());
		UFDouble debit = UFDouble.ZERO_DBL, credit = UFDouble.ZERO_DBL;
		for (DetailVO detail : voucher.getDetails()) {
			debit = debit.add(detail.getLocaldebitamount() == null ? UFDouble.ZERO_DBL : detail.getLocaldebitamount());
			credit = credit.add(detail.getLocalcreditamount() == null ? UFDouble.ZERO_DBL : detail.getLocalcreditamount());
		}
		if (debit.compareTo(credit) != 0)
			throw new BusinessException("debit total " + debit + " differs from credit total " + credit);
		String[] settled = settledPeriod(book.getPk_accountingbook());
		if (settled != null && (voucher.getYear() + voucher.getPeriod()).compareTo(settled[0] + settled[1]) <= 0)
			throw new BusinessException("period " + voucher.getYear() + "-" + voucher.getPeriod() + " of the book is settled");
		voucher.setTotaldebit(debit);
		voucher.setTotalcredit(credit);
		voucher.setPk_group(book.getPk_group());
		voucher.setPk_org(book.getPk_relorg());
		if (voucher.getPk_prepared() == null)
			voucher.setPk_prepared(InvocationInfoProxy.getInstance().getUserId());
		if (voucher.getPrepareddate() == null)
			voucher.setPrepareddate(busidate);
	}

	/** [year, period] last settled in the ledger; null when none or no settle service is registered. */
	private static String[] settledPeriod(String pk_accountingbook) throws BusinessException {
		ISysSettle settle;
		try {
			settle = GLPubProxy.getRemoteSysSettle();
		} catch (RuntimeException e) {
			return null;
		}
		String[] settled = settle == null ? null : settle.querySettledPeriod(pk_accountingbook, "2002");
		return settled == null || settled.length < 2 || settled[0] == null || settled[1] == null ? null : settled;
	}

	private static Map<String, Object> answer(VoucherVO voucher) throws BusinessException {
		Map<String, Object> saved = new HashMap<String, Object>();
		saved.put("success", new VoucherMDVO(VoucherStore.load(voucher.getPk_voucher(), true), true));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("voucher", saved);
		return map;
	}

	/** A new voucher with the original's amounts negated, offervoucher = the original, next number. */
	@Override
	public Map<String, Object> offsetVoucher(String pk_voucher, String offsetType) throws BusinessException {
		VoucherVO voucher = VoucherStore.load(pk_voucher, true);
		if (voucher == null)
			throw new BusinessException("voucher not found: " + pk_voucher);
		for (DetailVO d : voucher.getDetails()) {
			d.setDebitamount(negate(d.getDebitamount()));
			d.setCreditamount(negate(d.getCreditamount()));
			d.setDebitquantity(negate(d.getDebitquantity()));
			d.setCreditquantity(negate(d.getCreditquantity()));
			d.setLocaldebitamount(negate(d.getLocaldebitamount()));
			d.setLocalcreditamount(negate(d.getLocalcreditamount()));
			d.setGroupdebitamount(negate(d.getGroupdebitamount()));
			d.setGroupcreditamount(negate(d.getGroupcreditamount()));
			d.setGlobaldebitamount(negate(d.getGlobaldebitamount()));
			d.setGlobalcreditamount(negate(d.getGlobalcreditamount()));
		}
		voucher.setOffervoucher(pk_voucher);
		voucher.setNo(null);
		voucher.setPk_prepared(null);
		voucher.setPk_casher(null);
		voucher.setSigndate(null);
		voucher.setPk_checked(null);
		voucher.setCheckeddate(null);
		voucher.setPk_manager(null);
		voucher.setTallydate(null);
		Map<String, Object> saved = (Map<String, Object>) insertVoucher(voucher, true, null).get("voucher");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("voucher", saved.get("success"));
		return map;
	}

	private static UFDouble negate(UFDouble value) {
		return value == null ? null : UFDouble.ZERO_DBL.sub(value);
	}

	@Override
	public HashMap<String, Object> signVoucher(String[] pk_vouchers, String signdate, boolean isSign, boolean check,
			String bizdate) throws BusinessException {
		return act(pk_vouchers, VoucherStore.SIGN, isSign, signdate);
	}

	@Override
	public HashMap<String, Object> checkVoucher(String[] pk_vouchers, boolean isCheck, boolean check)
			throws BusinessException {
		return act(pk_vouchers, VoucherStore.CHECK, isCheck, null);
	}

	@Override
	public HashMap<String, Object> tallyVoucher(String[] pk_vouchers, String tallydate, boolean isTally, boolean check)
			throws BusinessException {
		return act(pk_vouchers, VoucherStore.TALLY, isTally, tallydate);
	}

	/**
	 * Acts as the invocation's user at the date (none: the business date): "success" lists the changed
	 * vouchers, "fail" (when any) the refused ones with pk_voucher, num and reason.
	 */
	private static HashMap<String, Object> act(String[] pk_vouchers, int action, boolean on, String date)
			throws BusinessException {
		String user = InvocationInfoProxy.getInstance().getUserId();
		String day = (date == null ? new UFDate(InvocationInfoProxy.getInstance().getBizDateTime()) : new UFDate(date))
				.toString();
		List<VoucherMDVO> done = new ArrayList<VoucherMDVO>();
		List<Map<String, Object>> fail = new ArrayList<Map<String, Object>>();
		for (String pk : pk_vouchers) {
			VoucherVO voucher = VoucherStore.load(pk, false);
			String reason = voucher == null ? "not found" : VoucherStore.act(voucher, action, on, user, day);
			if (reason == null) {
				done.add(new VoucherMDVO(VoucherStore.load(pk, false), false));
			} else {
				Map<String, Object> refused = new HashMap<String, Object>();
				refused.put("pk_voucher", pk);
				refused.put("num", voucher == null ? null : voucher.getNo());
				refused.put("reason", reason);
				fail.add(refused);
			}
		}
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("success", done);
		if (!fail.isEmpty())
			result.put("fail", fail);
		return result;
	}
}
