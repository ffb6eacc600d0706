// Stand-in for the host platform: generic document queries (one table per VO class).
package nc.impl.uap;

import java.util.Collection;

import nc.bs.dao.BaseDAO;
import nc.itf.uap.IUAPQueryBS;
import nc.vo.pub.BusinessException;

public class UAPQueryBSImpl implements IUAPQueryBS {

	@Override
	public <T> Collection<T> retrieveAll(Class<T> c) throws BusinessException {
		return new BaseDAO().retrieveByClause(c, null);
	}
}
