// Stand-in for the host platform: accounting calendar of an account book.
package nc.vo.gateway60.itfs;

import nc.pubitf.accperiod.AccountCalendar;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.pub.BusinessException;

public class CalendarUtilGL {

	/** Calendar of the period scheme of the book's set of books. */
	public static AccountCalendar getAccountCalendarByAccountBook(String pk_accountingbook) throws BusinessException {
		String pk_accperiodscheme = AccountBookUtil.getSetOfBookVOByPk_accountingBook(pk_accountingbook)
				.getPk_accperiodscheme();
		if (pk_accperiodscheme == null) {
			throw new BusinessException("no period scheme for account book: " + pk_accountingbook);
		}
		return AccountCalendar.getInstanceByPeriodScheme(pk_accperiodscheme);
	}
}
