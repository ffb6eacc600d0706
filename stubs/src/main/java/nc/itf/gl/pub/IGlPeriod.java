// Stand-in for the host platform: ledger period service of an account book.
package nc.itf.gl.pub;

import nc.vo.glcom.glperiod.GlPeriodVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

public interface IGlPeriod {

	String[] getStartPeriod(String pk_accountingbook) throws BusinessException;

	UFDate getLastValuableDate(String pk_accountingbook) throws BusinessException;

	UFDate getStartDate(String pk_accountingbook, String year, String period) throws BusinessException;

	UFDate getEndDate(String pk_accountingbook, String year, String period) throws BusinessException;

	GlPeriodVO getPeriod(String pk_accountingbook, UFDate date) throws BusinessException;
}
