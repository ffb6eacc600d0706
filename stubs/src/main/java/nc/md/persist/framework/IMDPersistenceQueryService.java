// Stand-in for the host platform: loads persisted documents by pk.
package nc.md.persist.framework;

import java.util.Collection;

import nc.vo.pub.BusinessException;

public interface IMDPersistenceQueryService {

	<T> Collection<T> queryBillOfVOByPKs(Class<T> c, String[] pks, boolean lazyLoad) throws BusinessException;

	<T> T queryBillOfVOByPK(Class<T> c, String pk, boolean lazyLoad) throws BusinessException;
}
