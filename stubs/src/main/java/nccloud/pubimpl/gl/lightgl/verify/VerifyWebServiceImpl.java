// Stand-in for the host platform: account age analysis over the vouchers of the store.
package nccloud.pubimpl.gl.lightgl.verify;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nc.bs.framework.common.NCLocator;
import nc.gl.utils.GLMultiLangUtil;
import nc.impl.fipub.timecontrol.TimeControlQueryServiceImpl;
import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.vo.bd.account.AccountVO;
import nc.vo.bd.accessor.IBDData;
import nc.vo.fipub.freevalue.account.proxy.AccAssGL;
import nc.vo.fipub.timecontrol.TimeCtrlBVO;
import nc.vo.gateway60.itfs.AccountByPkThreadCache;
import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.glcom.ass.AssVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;
import nccloud.dto.gl.lightgl.VoucherQueryVO;
import nccloud.pubitf.gl.lightgl.verify.IVerifyWebService;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebQryService;

public class VerifyWebServiceImpl implements IVerifyWebService {

	/**
	 * One row per account (and per assist value combination when "ass" is given): the open amount
	 * as of endDate split into the bands of the age scheme. The other side offsets the oldest
	 * entries first; "both" ages the side the balance is on. Amounts are local-currency amounts.
	 */
	@Override
	public Map<String, Object> onQuery(Map<String, Object> cond) throws BusinessException {
		List<String> books = (List<String>) cond.get("pk_accountingbook");
		List<String> accounts = (List<String>) cond.get("pk_accasoa");
		List<String> units = cond.get("pk_units") == null ? null : Arrays.asList((String[]) cond.get("pk_units"));
		List<String> currs = (List<String>) cond.get("pk_currency");
		List<Map<String, String>> ass = (List<Map<String, String>>) cond.get("ass");
		boolean busiDate = "businessDate".equals(cond.get("dateType"));
		boolean untallied = "Y".equals(cond.get("voucherRange"));
		UFDate end = new UFDate((String) cond.get("endDate"));
		UFDate start = cond.get("startDate") == null ? null : new UFDate((String) cond.get("startDate"));
		VoucherQueryVO qry = new VoucherQueryVO();
		qry.setPk_accountingbook(books.toArray(new String[0]));
		qry.setPk_currtype(currs.toArray(new String[0]));
		if (!busiDate) {
			qry.setPrepareddate_end(end.toStdString());
		}
		VoucherVO[] vouchers = NCLocator.getInstance().lookup(IVoucherWebQryService.class).queryVoucherByCondition(qry, true);
		Map<String, Group> groups = new TreeMap<String, Group>();
		for (VoucherVO v : vouchers == null ? new VoucherVO[0] : vouchers) {
			if (UFBoolean.TRUE.equals(v.getDiscardflag()) || (v.getPk_manager() == null && !untallied)
					|| !books.contains(v.getPk_accountingbook()) || v.getDetails() == null) {
				continue;
			}
			for (DetailVO d : v.getDetails()) {
				UFDate date = busiDate && d.getBusidate() != null ? d.getBusidate() : v.getPrepareddate();
				String[] values = assValues(d, ass);
				String unit = d.getPk_unit() != null ? d.getPk_unit() : v.getPk_org();
				if (values == null || !accounts.contains(d.getPk_accasoa()) || (units != null && !units.contains(unit))
						|| !currs.contains(d.getPk_currtype()) || date.after(end) || (start != null && date.before(start))) {
					continue;
				}
				String key = d.getPk_accasoa() + "|" + String.join(",", values);
				if (!groups.containsKey(key)) {
					groups.put(key, new Group(d.getPk_accasoa(), values));
				}
				groups.get(key).entries.add(new Object[] { date, d });
			}
		}
		TimeCtrlBVO[] bands = TimeControlQueryServiceImpl.queryItems((String) cond.get("accoutAgePeriod"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Group group : groups.values()) {
			Map<String, Object> row = describe(group, ass);
			if (age(row, group, (String) cond.get("direct"), end, bands)) {
				rows.add(row);
			}
		}
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("totalVO", rows);
		return result;
	}

	/** The detail's value pks for the asked check types, or null when it lacks one or has another value. */
	private static String[] assValues(DetailVO d, List<Map<String, String>> ass) {
		if (ass == null) {
			return new String[0];
		}
		String[] values = new String[ass.size()];
		for (int i = 0; i < values.length; i++) {
			String allowed = ass.get(i).get("pk_Checkvalue");
			for (AssVO a : d.getAss() == null ? new AssVO[0] : d.getAss()) {
				if (a.getPk_Checktype() != null && a.getPk_Checktype().equals(ass.get(i).get("pk_Checktype"))
						&& a.getPk_Checkvalue() != null && (allowed == null || Arrays.asList(allowed.split(",")).contains(a.getPk_Checkvalue()))) {
					values[i] = a.getPk_Checkvalue();
				}
			}
			if (values[i] == null) {
				return null;
			}
		}
		return values;
	}

	/** Puts the side, band amounts, total and link of a group into the row; false when nothing is open. */
	private static boolean age(Map<String, Object> row, Group group, String direct, UFDate end, TimeCtrlBVO[] bands) {
		group.entries.sort((a, b) -> ((UFDate) a[0]).compareTo((UFDate) b[0]));
		UFDouble debit = UFDouble.ZERO_DBL;
		UFDouble credit = UFDouble.ZERO_DBL;
		for (Object[] e : group.entries) {
			debit = debit.add(amount(((DetailVO) e[1]).getLocaldebitamount()));
			credit = credit.add(amount(((DetailVO) e[1]).getLocalcreditamount()));
		}
		boolean onDebit = "debit".equals(direct) || ("both".equals(direct) && debit.compareTo(credit) >= 0);
		UFDouble offset = onDebit ? credit : debit;
		UFDouble total = UFDouble.ZERO_DBL;
		UFDouble[] amounts = new UFDouble[bands.length];
		Arrays.fill(amounts, UFDouble.ZERO_DBL);
		List<String> link = new ArrayList<String>();
		for (Object[] e : group.entries) {
			DetailVO d = (DetailVO) e[1];
			UFDouble open = amount(onDebit ? d.getLocaldebitamount() : d.getLocalcreditamount());
			UFDouble used = open.compareTo(offset) < 0 ? open : offset;
			offset = offset.sub(used);
			open = open.sub(used);
			if (open.compareTo(UFDouble.ZERO_DBL) <= 0) {
				continue;
			}
			int days = end.getDaysAfter((UFDate) e[0]);
			for (int i = 0; i < bands.length; i++) {
				if (days >= bands[i].getStartday() && (bands[i].getEndday() == null || days <= bands[i].getEndday())) {
					amounts[i] = amounts[i].add(open);
					break;
				}
			}
			total = total.add(open);
			link.add(d.getPk_detail());
		}
		row.put("orient", onDebit ? "debit" : "credit");
		for (int i = 0; i < bands.length; i++) {
			row.put(bands[i].getName(), amounts[i]);
		}
		row.put("total", total);
		row.put("link", link);
		return total.compareTo(UFDouble.ZERO_DBL) != 0;
	}

	/** A row with the account and the assist values (codes and names joined by commas). */
	private static Map<String, Object> describe(Group group, List<Map<String, String>> ass) throws BusinessException {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		AccountVO account = AccountByPkThreadCache.getInstance().getAccountVO(group.pk_accasoa);
		row.put("pk_accasoa", group.pk_accasoa);
		row.put("accountcode", account.getCode());
		row.put("accountname", GLMultiLangUtil.getMultiName(account));
		if (ass != null) {
			String[] types = new String[group.values.length];
			String[] codes = new String[types.length];
			String[] names = new String[types.length];
			for (int i = 0; i < types.length; i++) {
				String pk_checktype = ass.get(i).get("pk_Checktype");
				IBDData doc = GeneralAccessorFactory.getAccessor(AccAssGL.getClassidByCheckTypePk(pk_checktype)).getDocByPk(group.values[i]);
				types[i] = ass.get(i).get("checktypecode");
				codes[i] = doc == null ? group.values[i] : doc.getCode();
				names[i] = doc == null ? group.values[i] : doc.getName().toString();
			}
			row.put("checktypecode", String.join(",", types));
			row.put("pk_checkvalue", String.join(",", group.values));
			row.put("checkvaluecode", String.join(",", codes));
			row.put("checkvaluename", String.join(",", names));
		}
		return row;
	}

	private static UFDouble amount(UFDouble value) {
		return value == null ? UFDouble.ZERO_DBL : value;
	}

	private static class Group {
		final String pk_accasoa;
		final String[] values;
		final List<Object[]> entries = new ArrayList<Object[]>();

		Group(String pk_accasoa, String[] values) {
			this.pk_accasoa = pk_accasoa;
			this.values = values;
		}
	}
}
