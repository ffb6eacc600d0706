// Stand-in for the host platform: period closing (settle) of account books over the store (gl_settled).
package nccloud.pubimpl.gl.lightgl.reckoning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.NCLocator;
import nc.itf.gl.pub.IGlPeriod;
import nc.itf.glcom.reckoning.ISysSettle;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.glcom.glperiod.GlPeriodVO;
import nc.vo.glcom.reckoning.SettleStateVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;

import nccloud.pubimpl.gl.util.JsonUtils;
import nccloud.pubitf.gl.lightgl.reckoning.ISettleWebService;
import nccloud.pubitf.gl.lightgl.voucher.init.IInitWebService;

public class SettleWebServiceImpl implements ISettleWebService, ISysSettle {

	private static final String GL = "2002";

	/** [year, period] of the last settled period of the book in the module, or null. */
	@Override
	public String[] querySettledPeriod(String pk_accountingbook, String productCode) throws BusinessException {
		List<Map<String, Object>> rows = query("select year, period from gl_settled where pk_accountingbook = ?"
				+ " and moduleid = ? order by year desc, period desc", pk_accountingbook, productCode);
		return rows.isEmpty() ? null : new String[] { (String) rows.get(0).get("year"), (String) rows.get(0).get("period") };
	}

	/** Settles the book's first unsettled period when nothing stands against it. */
	@Override
	public Map<String, Object> reckoning(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = book(pk_accountingbook);
		String[] period = firstUnsettled(book);
		String why = period == null ? book.getCode() + ": no unsettled period left" : settle(book, period);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("isReckoningble", why == null);
		if (why != null) {
			result.put("sumDisMesg", why);
			return result;
		}
		result.put("reckedYear", period[0]);
		result.put("reckedMonth", period[1]);
		return result;
	}

	/** Reopens the book's last settled period. */
	@Override
	public Map<String, Object> unreckoning(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = book(pk_accountingbook);
		String[] period = querySettledPeriod(book.getPk_accountingbook(), GL);
		if (period == null) {
			throw new BusinessException(book.getCode() + ": no settled period to reopen");
		}
		reopen(book, period);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("reckedYear", period[0]);
		result.put("reckedMonth", period[1]);
		return result;
	}

	@Override
	public List<Map<String, String>> doGroupSettle(Map<String, Object> param) throws BusinessException {
		return group(param, true);
	}

	@Override
	public List<Map<String, String>> doGroupUnSettle(Map<String, Object> param) throws BusinessException {
		return group(param, false);
	}

	/** One SettleStateVO per book and module asked: is the year-period settled in the module. */
	@Override
	public Map<String, Object> reckonStatus(Map<String, Object> param) throws BusinessException {
		String year = JsonUtils.getStrNULL(param.get("year"));
		String period = JsonUtils.getStrNULL(param.get("period"));
		String[] modules = JsonUtils.getStrArray(param.get("products"));
		List<SettleStateVO> states = new ArrayList<SettleStateVO>();
		for (String pk : JsonUtils.getStrArray(param.get("pk_accountingbook"))) {
			AccountingBookVO book = book(pk);
			for (String module : modules == null ? new String[0] : modules) {
				List<Map<String, Object>> names = query("select systypename from dap_dapsystem where moduleid = ?", module);
				SettleStateVO state = new SettleStateVO();
				state.setBookcode(book.getCode());
				state.setBookname(book.getName());
				state.setModuleid(module);
				state.setModulename(names.isEmpty() ? null : (String) names.get(0).get("systypename"));
				state.setYear(year);
				state.setMonth(period);
				state.setSettle(UFBoolean.valueOf(isSettled(pk, module, year, period)));
				states.add(state);
			}
		}
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("settleState", states.toArray(new SettleStateVO[states.size()]));
		return result;
	}

	/** Settles (or reopens) the period "year-period" of each book of the list; one result map per book. */
	private List<Map<String, String>> group(Map<String, Object> param, boolean settle) throws BusinessException {
		String[] pks = JsonUtils.getStrArray(param.get("pk_accountingbook"));
		if (pks == null) {
			throw new BusinessException("no account books given (pk_accountingbook)");
		}
		String[] asked = String.valueOf(param.get("period")).split("-", 2);
		List<Map<String, String>> results = new ArrayList<Map<String, String>>(pks.length);
		for (String pk : pks) {
			Map<String, String> result = new HashMap<String, String>();
			result.put("pk_accountingbook", pk);
			result.put("year", asked[0]);
			result.put("period", asked.length > 1 ? asked[1] : null);
			String why;
			try {
				AccountingBookVO book = book(pk);
				result.put("accbookCode", book.getCode());
				result.put("accbookName", book.getName());
				String[] period = settle ? firstUnsettled(book) : querySettledPeriod(pk, GL);
				if (period == null || asked.length < 2 || !period[0].equals(asked[0]) || !period[1].equals(asked[1])) {
					why = book.getCode() + ": " + String.join("-", asked) + " is not the "
							+ (settle ? "first unsettled" : "last settled") + " period"
							+ (period == null ? "" : " (" + period[0] + "-" + period[1] + ")");
				} else if (settle) {
					why = settle(book, period);
				} else {
					reopen(book, period);
					why = null;
				}
			} catch (BusinessException e) {
				why = e.getMessage();
			}
			result.put("success", String.valueOf(why == null));
			result.put("message", why);
			results.add(result);
		}
		return results;
	}

	/** Settles the period unless opening balances are not built or vouchers not tallied; returns why not, or null. */
	private static String settle(AccountingBookVO book, String[] period) throws BusinessException {
		Map<String, Object> init = NCLocator.getInstance().lookup(IInitWebService.class)
				.queryAccountingBook(book.getPk_accountingbook(), null);
		if (!Boolean.TRUE.equals(init.get("isInitBuild"))) {
			return book.getCode() + ": opening balances of " + init.get("year") + " are not built";
		}
		List<Map<String, Object>> untallied = query("select count(*) n from gl_voucher where pk_accountingbook = ?"
				+ " and year = ? and period = ? and pk_manager is null and coalesce(discardflag, 'N') <> 'Y'",
				book.getPk_accountingbook(), period[0], period[1]);
		long n = Long.parseLong(untallied.get(0).get("n").toString());
		if (n > 0) {
			return book.getCode() + ": " + n + " voucher(s) of " + period[0] + "-" + period[1] + " not tallied";
		}
		update("insert into gl_settled (pk_accountingbook, moduleid, year, period) values (?, ?, ?, ?)",
				book.getPk_accountingbook(), GL, period[0], period[1]);
		return null;
	}

	/** [year, period] of the book's first unsettled ledger period, from the book's calendar; null when none. */
	private static String[] firstUnsettled(AccountingBookVO book) throws BusinessException {
		IGlPeriod periods = NCLocator.getInstance().lookup(IGlPeriod.class);
		UFDate date = periods.getLastValuableDate(book.getPk_accountingbook());
		GlPeriodVO period = date == null ? null : periods.getPeriod(book.getPk_accountingbook(), date);
		return period == null ? null : new String[] { period.getYear(), period.getMonth() };
	}

	private static void reopen(AccountingBookVO book, String[] period) throws BusinessException {
		update("delete from gl_settled where pk_accountingbook = ? and moduleid = ? and year = ? and period = ?",
				book.getPk_accountingbook(), GL, period[0], period[1]);
	}

	private static boolean isSettled(String pk, String module, String year, String period) throws BusinessException {
		return !query("select period from gl_settled where pk_accountingbook = ? and moduleid = ? and year = ? and period = ?",
				pk, module, year, period).isEmpty();
	}

	private static AccountingBookVO book(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(pk_accountingbook);
		if (book == null) {
			throw new BusinessException("account book not found: " + pk_accountingbook);
		}
		return book;
	}

	private static List<Map<String, Object>> query(String sql, Object... values) throws BusinessException {
		SQLParameter param = new SQLParameter();
		for (Object value : values) {
			param.addParam(value);
		}
		return (List<Map<String, Object>>) new BaseDAO().executeQuery(sql, param, new MapListProcessor());
	}

	private static void update(String sql, Object... values) throws BusinessException {
		SQLParameter param = new SQLParameter();
		for (Object value : values) {
			param.addParam(value);
		}
		new BaseDAO().executeUpdate(sql, param);
	}
}
