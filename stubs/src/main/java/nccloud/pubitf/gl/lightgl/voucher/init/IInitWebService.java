// Stand-in for the host platform: the opening-balance build service.
package nccloud.pubitf.gl.lightgl.voucher.init;

import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.BatchOpResultWebVO;

public interface IInitWebService {

	void initBuild(Map<String, Object> param) throws BusinessException;

	void cancelInitBuild(Map<String, String> param) throws BusinessException;

	List<BatchOpResultWebVO> batchInitBuild(Map<String, Object> param) throws BusinessException;

	void clearInitData(Map<String, Object> param) throws BusinessException;

	/**
	 * Book information; key isInitBuild tells whether the opening balances are built.
	 */
	Map<String, Object> queryAccountingBook(String pk_accountingbook, String year) throws BusinessException;
}
