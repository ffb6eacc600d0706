// Stand-in for the host platform: the voucher query service over the store.
package nccloud.pubimpl.gl.lightgl.voucher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.dao.BaseDAO;
import nc.impl.gl.voucher.VoucherStore;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

import nccloud.dto.gl.lightgl.AmountCondition;
import nccloud.dto.gl.lightgl.VoucherQueryVO;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebQryService;

public class VoucherWebQryServiceImpl implements IVoucherWebQryService {

	@Override
	public List<String> queryOrgPkByAccountingbookPk(String[] pk_accountingbooks) throws BusinessException {
		List<String> pk_orgs = new ArrayList<String>();
		for (String pk_accountingbook : pk_accountingbooks) {
			String pk_org = AccountBookUtil.getPk_orgByAccountBookPk(pk_accountingbook);
			if (!pk_orgs.contains(pk_org)) {
				pk_orgs.add(pk_org);
			}
		}
		return pk_orgs;
	}

	/**
	 * Vouchers matching every condition given: books, voucher types, year+period range, number range,
	 * prepared-date range, explanations (header or a line, contained), account codes (a line on the account
	 * or a sub-account), currencies of a line, and amount ranges of a line (amountType "debit", "credit", else
	 * either side; oriamount: original amounts, amount: local amounts).
	 */
	@Override
	public VoucherVO[] queryVoucherByCondition(VoucherQueryVO queryVO, boolean withDetail) throws BusinessException {
		StringBuilder where = new StringBuilder("1 = 1");
		SQLParameter param = new SQLParameter();
		in(where, param, "pk_accountingbook", queryVO.getPk_accountingbook());
		in(where, param, "pk_vouchertype", queryVO.getPk_vouchertype());
		if (!isEmpty(queryVO.getYear_start()))
			and(where, param, "year || period >= ?", queryVO.getYear_start() + text(queryVO.getPeriod_start(), ""));
		else if (!isEmpty(queryVO.getPeriod_start()))
			and(where, param, "period >= ?", queryVO.getPeriod_start());
		if (!isEmpty(queryVO.getYear_end()))
			and(where, param, "year || period <= ?", queryVO.getYear_end() + text(queryVO.getPeriod_end(), "99"));
		else if (!isEmpty(queryVO.getPeriod_end()))
			and(where, param, "period <= ?", queryVO.getPeriod_end());
		if (!isEmpty(queryVO.getNum_start()))
			and(where, param, "no >= ?", Integer.valueOf(queryVO.getNum_start().trim()));
		if (!isEmpty(queryVO.getNum_end()))
			and(where, param, "no <= ?", Integer.valueOf(queryVO.getNum_end().trim()));
		if (!isEmpty(queryVO.getPrepareddate_start()))
			and(where, param, "prepareddate >= ?", new UFDate(queryVO.getPrepareddate_start()).toString());
		if (!isEmpty(queryVO.getPrepareddate_end()))
			and(where, param, "prepareddate <= ?", new UFDate(queryVO.getPrepareddate_end()).toString());
		String line = " exists (select 1 from gl_detail d where d.pk_voucher = gl_voucher.pk_voucher and ";
		StringBuilder any = new StringBuilder();
		for (String text : queryVO.getExplanation() == null ? new String[0] : queryVO.getExplanation()) {
			if (!isEmpty(text)) {
				any.append(any.length() == 0 ? "" : " or ").append("explanation like ? or").append(line)
						.append("d.explanation like ?)");
				param.addParam("%" + text + "%");
				param.addParam("%" + text + "%");
			}
		}
		if (any.length() > 0)
			where.append(" and (").append(any).append(")");
		any.setLength(0);
		for (String code : queryVO.getAccountingcode() == null ? new String[0] : queryVO.getAccountingcode()) {
			if (!isEmpty(code)) {
				any.append(any.length() == 0 ? "" : " or ").append("a.code like ?");
				param.addParam(code.trim() + "%");
			}
		}
		if (any.length() > 0)
			where.append(" and").append(line).append("d.pk_accasoa in (select a.pk_accasoa from bd_account a where ")
					.append(any).append("))");
		if (queryVO.getPk_currtype() != null && queryVO.getPk_currtype().length > 0) {
			where.append(" and").append(line).append("1 = 1");
			in(where, param, "d.pk_currtype", queryVO.getPk_currtype());
			where.append(")");
		}
		amount(where, param, line, queryVO.getOriamount(), queryVO.getAmountType(), "d.debitamount", "d.creditamount");
		amount(where, param, line, queryVO.getAmount(), queryVO.getAmountType(), "d.localdebitamount", "d.localcreditamount");
		return VoucherStore.query(where.toString(), param, withDetail);
	}

	private static void amount(StringBuilder where, SQLParameter param, String line, AmountCondition range,
			String amountType, String debit, String credit) {
		if (range == null || (range.getMinAmount() == null && range.getMaxAmount() == null))
			return;
		String column = "debit".equals(amountType) ? debit : "credit".equals(amountType) ? credit
				: "(" + debit + " + " + credit + ")";
		where.append(" and").append(line).append("1 = 1");
		if (range.getMinAmount() != null)
			and(where, param, column + " >= ?", range.getMinAmount());
		if (range.getMaxAmount() != null)
			and(where, param, column + " <= ?", range.getMaxAmount());
		where.append(")");
	}

	private static void in(StringBuilder where, SQLParameter param, String column, String[] values) {
		if (values == null || values.length == 0)
			return;
		where.append(" and ").append(column).append(" in (");
		for (int i = 0; i < values.length; i++) {
			where.append(i == 0 ? "?" : ", ?");
			param.addParam(values[i]);
		}
		where.append(")");
	}

	private static void and(StringBuilder where, SQLParameter param, String condition, Object value) {
		where.append(" and ").append(condition);
		param.addParam(value);
	}

	private static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}

	private static String text(String text, String empty) {
		return isEmpty(text) ? empty : text.trim();
	}

	/** "breakno": the numbers missing between 1 and the highest number ("maxno") of the book's type and period. */
	@Override
	public Map<String, Object> queryBreakNoAddVt(String pk_accountingbook, String year, String period,
			String pk_vouchertype) throws BusinessException {
		List<Object> nos = (List<Object>) new BaseDAO().executeQuery("select distinct no from gl_voucher"
				+ " where pk_accountingbook = ? and pk_vouchertype = ? and year = ? and period = ? order by no",
				VoucherStore.params(pk_accountingbook, pk_vouchertype, year, period), new ColumnListProcessor());
		Set<Integer> used = new HashSet<Integer>();
		for (Object no : nos)
			used.add(Integer.valueOf(((Number) no).intValue()));
		int max = used.isEmpty() ? 0 : Collections.max(used).intValue();
		List<Integer> breaks = new ArrayList<Integer>();
		for (int no = 1; no < max; no++) {
			if (!used.contains(Integer.valueOf(no)))
				breaks.add(Integer.valueOf(no));
		}
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("breakno", breaks);
		result.put("maxno", Integer.valueOf(max));
		return result;
	}
}
