// Stand-in for the host platform: accessor of the documents of an assist item class.
package nc.vo.glcom.ass;

import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.vo.pub.BusinessException;

public class AssAccessorManager {

	public IGeneralAccessor getDBAccess(String classid) throws BusinessException {
		return GeneralAccessorFactory.getAccessor(classid);
	}
}
