// Stand-in for the host platform: business unit lookups of the ledger.
package nc.vo.gateway60.accountbook;

import nc.bs.dao.BaseDAO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public class GlOrgUtils {

	public static OrgVO getOrgByPk(String pk_org) throws BusinessException {
		if (pk_org == null) {
			return null;
		}
		return new BaseDAO().retrieveByPK(OrgVO.class, pk_org);
	}
}
