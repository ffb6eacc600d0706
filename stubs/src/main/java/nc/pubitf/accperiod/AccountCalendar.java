// Stand-in for the host platform: accounting calendar of a period scheme, positioned on a period.
package nc.pubitf.accperiod;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.BeanListProcessor;
import nc.vo.bd.period.AccperiodVO;
import nc.vo.bd.period2.AccperiodmonthVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

public class AccountCalendar {

	private static final String NORMAL = "N";
	private static final String ADJUST = "Y";

	/** Period scheme; null: any scheme (the first one holding the period). */
	private final String pk_accperiodscheme;
	private AccperiodVO yearVO;
	private AccperiodmonthVO monthVO;

	private AccountCalendar(String pk_accperiodscheme) {
		this.pk_accperiodscheme = pk_accperiodscheme;
	}

	public static AccountCalendar getInstance() {
		return new AccountCalendar(null);
	}

	public static AccountCalendar getInstanceByPeriodScheme(String pk_accperiodscheme) {
		return new AccountCalendar(pk_accperiodscheme);
	}

	/** Positions on the period (a normal month "03" or an adjustment period) of the year. */
	public void set(String year, String period) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(year);
		param.addParam(period);
		AccperiodmonthVO month = firstMonth("y.periodyear = ? and m.accperiodmth = ?", param);
		if (month == null) {
			throw new BusinessException("accounting period not found: " + year + "-" + period);
		}
		position(month);
	}

	/** Positions on the normal month holding the date. */
	public void setDate(UFDate date) throws BusinessException {
		if (date == null) {
			throw new BusinessException("no date given");
		}
		SQLParameter param = new SQLParameter();
		param.addParam(NORMAL);
		param.addParam(date.toStdString());
		param.addParam(date.toStdString());
		AccperiodmonthVO month = firstMonth("coalesce(m.isadj, 'N') = ? and m.begindate <= ? and m.enddate >= ?", param);
		if (month == null) {
			throw new BusinessException("no accounting period holds the date: " + date);
		}
		position(month);
	}

	public AccperiodVO getYearVO() {
		return yearVO;
	}

	public AccperiodmonthVO getMonthVO() {
		return monthVO;
	}

	/** Adjustment periods of the month in the current year, in order (empty when none). */
	public AccperiodmonthVO[] getAdjustMonthVOByMonth(String month) throws BusinessException {
		if (yearVO == null) {
			throw new BusinessException("accounting calendar is not positioned");
		}
		SQLParameter param = new SQLParameter();
		param.addParam(yearVO.getPk_accperiod());
		param.addParam(ADJUST);
		param.addParam(month + "%");
		List<AccperiodmonthVO> months = (List<AccperiodmonthVO>) new BaseDAO().retrieveByClause(AccperiodmonthVO.class,
				"pk_accperiod = ? and isadj = ? and accperiodmth like ? order by accperiodmth", param);
		return months.toArray(new AccperiodmonthVO[0]);
	}

	/** Last normal month of the current year. */
	public AccperiodmonthVO getLastMonthOfCurrentYear() throws BusinessException {
		if (yearVO == null) {
			throw new BusinessException("accounting calendar is not positioned");
		}
		SQLParameter param = new SQLParameter();
		param.addParam(yearVO.getPk_accperiod());
		param.addParam(NORMAL);
		List<AccperiodmonthVO> months = (List<AccperiodmonthVO>) new BaseDAO().retrieveByClause(AccperiodmonthVO.class,
				"pk_accperiod = ? and coalesce(isadj, 'N') = ? order by accperiodmth desc", param);
		return months.isEmpty() ? null : months.get(0);
	}

	private AccperiodmonthVO firstMonth(String condition, SQLParameter param) throws BusinessException {
		String sql = "select m.* from accperiodmonthvo m join accperiodvo y on y.pk_accperiod = m.pk_accperiod where "
				+ condition;
		if (pk_accperiodscheme != null) {
			sql += " and m.pk_accperiodscheme = ?";
			param.addParam(pk_accperiodscheme);
		}
		sql += " order by m.pk_accperiodscheme, y.periodyear, m.accperiodmth";
		List<AccperiodmonthVO> months = (List<AccperiodmonthVO>) new BaseDAO().executeQuery(sql, param,
				new BeanListProcessor(AccperiodmonthVO.class));
		return months.isEmpty() ? null : months.get(0);
	}

	private void position(AccperiodmonthVO month) throws BusinessException {
		monthVO = month;
		yearVO = new BaseDAO().retrieveByPK(AccperiodVO.class, month.getPk_accperiod());
	}
}
