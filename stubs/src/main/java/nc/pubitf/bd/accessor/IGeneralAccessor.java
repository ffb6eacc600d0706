// Stand-in for the host platform: reads the documents of one metadata class by pk or code.
package nc.pubitf.bd.accessor;

import nc.vo.bd.accessor.IBDData;
import nc.vo.pub.BusinessException;

public interface IGeneralAccessor {

	IBDData getDocByPk(String pk) throws BusinessException;

	IBDData[] getDocbyPks(String[] pks) throws BusinessException;

	IBDData getDocByCode(String pk_org, String code) throws BusinessException;

	IBDData[] getDocByCodes(String pk_org, String[] codes) throws BusinessException;
}
