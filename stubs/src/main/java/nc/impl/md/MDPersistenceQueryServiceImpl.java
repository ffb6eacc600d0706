// Stand-in for the host platform: loads persisted documents by pk (one table per VO class).
package nc.impl.md;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.md.persist.framework.IMDPersistenceQueryService;
import nc.vo.pub.BusinessException;

public class MDPersistenceQueryServiceImpl implements IMDPersistenceQueryService {

	/** The documents found, in the order of the pks; unknown pks are left out. */
	@Override
	public <T> Collection<T> queryBillOfVOByPKs(Class<T> c, String[] pks, boolean lazyLoad) throws BusinessException {
		List<T> found = new ArrayList<T>();
		for (String pk : pks) {
			T vo = queryBillOfVOByPK(c, pk, lazyLoad);
			if (vo != null) {
				found.add(vo);
			}
		}
		return found;
	}

	@Override
	public <T> T queryBillOfVOByPK(Class<T> c, String pk, boolean lazyLoad) throws BusinessException {
		return new BaseDAO().retrieveByPK(c, pk);
	}
}
