// Stand-in for the host platform: period settlement service.
package nc.itf.glcom.reckoning;

import nc.vo.pub.BusinessException;

public interface ISysSettle {

	/** [year, period] of the last settled period of the book in the module, or null. */
	String[] querySettledPeriod(String pk_accountingbook, String productCode) throws BusinessException;
}
