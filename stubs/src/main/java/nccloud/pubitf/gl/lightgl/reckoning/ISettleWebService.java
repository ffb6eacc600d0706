// Stand-in for the host platform: the general-ledger settle (reckoning) service.
package nccloud.pubitf.gl.lightgl.reckoning;

import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;

public interface ISettleWebService {

	/**
	 * Settles the book's current period. Keys: isReckoningble, sumDisMesg, reckedYear, reckedMonth.
	 */
	Map<String, Object> reckoning(String pk_accountingbook) throws BusinessException;

	/**
	 * Settles several books; map keys pk_accountingbook (List of pks) and period "year-period".
	 */
	List<Map<String, String>> doGroupSettle(Map<String, Object> param) throws BusinessException;

	/**
	 * Undoes the book's last settle. Keys: reckedYear, reckedMonth.
	 */
	Map<String, Object> unreckoning(String pk_accountingbook) throws BusinessException;

	/**
	 * Undoes the settle of several books; same map shape as doGroupSettle.
	 */
	List<Map<String, String>> doGroupUnSettle(Map<String, Object> param) throws BusinessException;

	/**
	 * Settle states; input keys pk_accountingbook (List), products (List of module ids),
	 * reckoningStatusToQuery, year, period. Result key settleState holds a SettleStateVO[].
	 */
	Map<String, Object> reckonStatus(Map<String, Object> param) throws BusinessException;
}
