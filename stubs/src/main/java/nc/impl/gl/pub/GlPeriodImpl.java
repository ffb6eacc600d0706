// Stand-in for the host platform: ledger period service of an account book, over the book's period calendar.
package nc.impl.gl.pub;

import java.util.List;
import java.util.Map;

import nc.bs.dao.BaseDAO;
import nc.bs.logging.Logger;
import nc.itf.gl.pub.IGlPeriod;
import nc.itf.glcom.reckoning.ISysSettle;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.glcom.glperiod.GlPeriodVO;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

public class GlPeriodImpl implements IGlPeriod {

	private static final String GL_MODULE = "2002";
	private static final String NORMAL = "N";
	private static final String MONTH_SQL = "select y.periodyear, m.accperiodmth, m.begindate, m.enddate"
			+ " from accperiodmonthvo m join accperiodvo y on y.pk_accperiod = m.pk_accperiod"
			+ " where m.pk_accperiodscheme = ? and ";

	@Override
	public String[] getStartPeriod(String pk_accountingbook) throws BusinessException {
		String beginperiod = getBook(pk_accountingbook).getBeginperiod();
		if (beginperiod == null || beginperiod.indexOf('-') < 0) {
			return null;
		}
		int split = beginperiod.indexOf('-');
		return new String[] { beginperiod.substring(0, split), beginperiod.substring(split + 1) };
	}

	/** Last day of the book's first unsettled normal month (not before the start period); null when none. */
	@Override
	public UFDate getLastValuableDate(String pk_accountingbook) throws BusinessException {
		String[] start = getStartPeriod(pk_accountingbook);
		String[] settled = querySettledPeriod(pk_accountingbook);
		SQLParameter param = new SQLParameter();
		param.addParam(getScheme(pk_accountingbook));
		param.addParam(NORMAL);
		StringBuilder sql = new StringBuilder(MONTH_SQL).append("coalesce(m.isadj, 'N') = ?");
		if (start != null) {
			sql.append(" and (y.periodyear > ? or (y.periodyear = ? and m.accperiodmth >= ?))");
			param.addParam(start[0]);
			param.addParam(start[0]);
			param.addParam(start[1]);
		}
		if (settled != null) {
			sql.append(" and (y.periodyear > ? or (y.periodyear = ? and m.accperiodmth > ?))");
			param.addParam(settled[0]);
			param.addParam(settled[0]);
			param.addParam(settled[1]);
		}
		sql.append(" order by y.periodyear, m.accperiodmth");
		List<Map<String, Object>> months = query(sql.toString(), param);
		return months.isEmpty() ? null : toDate(months.get(0).get("enddate"));
	}

	@Override
	public UFDate getStartDate(String pk_accountingbook, String year, String period) throws BusinessException {
		Map<String, Object> month = findMonth(pk_accountingbook, year, period);
		return month == null ? null : toDate(month.get("begindate"));
	}

	@Override
	public UFDate getEndDate(String pk_accountingbook, String year, String period) throws BusinessException {
		Map<String, Object> month = findMonth(pk_accountingbook, year, period);
		return month == null ? null : toDate(month.get("enddate"));
	}

	/** The normal month holding the date; null when the book's calendar has none. */
	@Override
	public GlPeriodVO getPeriod(String pk_accountingbook, UFDate date) throws BusinessException {
		if (date == null) {
			return null;
		}
		SQLParameter param = new SQLParameter();
		param.addParam(getScheme(pk_accountingbook));
		param.addParam(NORMAL);
		param.addParam(date.toStdString());
		param.addParam(date.toStdString());
		List<Map<String, Object>> months = query(MONTH_SQL
				+ "coalesce(m.isadj, 'N') = ? and m.begindate <= ? and m.enddate >= ? order by y.periodyear, m.accperiodmth",
				param);
		if (months.isEmpty()) {
			return null;
		}
		GlPeriodVO period = new GlPeriodVO();
		period.setYear((String) months.get(0).get("periodyear"));
		period.setMonth((String) months.get(0).get("accperiodmth"));
		return period;
	}

	private Map<String, Object> findMonth(String pk_accountingbook, String year, String period)
			throws BusinessException {
		if (year == null || period == null) {
			return null;
		}
		SQLParameter param = new SQLParameter();
		param.addParam(getScheme(pk_accountingbook));
		param.addParam(year);
		param.addParam(period);
		List<Map<String, Object>> months = query(MONTH_SQL + "y.periodyear = ? and m.accperiodmth = ?", param);
		return months.isEmpty() ? null : months.get(0);
	}

	/** [year, period] of the last settled ledger period; null when nothing is settled or no settle service is registered. */
	private String[] querySettledPeriod(String pk_accountingbook) throws BusinessException {
		ISysSettle settle;
		try {
			settle = GLPubProxy.getRemoteSysSettle();
		} catch (RuntimeException e) {
			Logger.info("no settle service registered, nothing settled: " + e.getMessage());
			return null;
		}
		String[] settled = settle == null ? null : settle.querySettledPeriod(pk_accountingbook, GL_MODULE);
		if (settled == null || settled.length < 2 || isEmpty(settled[0]) || isEmpty(settled[1])) {
			return null;
		}
		return settled;
	}

	private static AccountingBookVO getBook(String pk_accountingbook) throws BusinessException {
		AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(pk_accountingbook);
		if (book == null) {
			throw new BusinessException("account book not found: " + pk_accountingbook);
		}
		return book;
	}

	private static String getScheme(String pk_accountingbook) throws BusinessException {
		return AccountBookUtil.getSetOfBookVOByPk_accountingBook(pk_accountingbook).getPk_accperiodscheme();
	}

	private static List<Map<String, Object>> query(String sql, SQLParameter param) throws BusinessException {
		return (List<Map<String, Object>>) new BaseDAO().executeQuery(sql, param, new MapListProcessor());
	}

	private static UFDate toDate(Object value) {
		return value == null ? null : new UFDate(value.toString());
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
