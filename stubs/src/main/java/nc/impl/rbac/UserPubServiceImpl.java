// Stand-in for the host platform: user queries over the store.
package nc.impl.rbac;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.pubitf.rbac.IUserPubService;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public class UserPubServiceImpl implements IUserPubService {

	/** The users of the pks that exist. */
	@Override
	public UserVO[] getUsersByPKs(String[] pks) throws BusinessException {
		StringBuilder where = new StringBuilder("cuserid in (null");
		SQLParameter param = new SQLParameter();
		for (String pk : pks == null ? new String[0] : pks) {
			where.append(", ?");
			param.addParam(pk);
		}
		List<UserVO> users = (List<UserVO>) new BaseDAO().retrieveByClause(UserVO.class, where + ")", param);
		return users.toArray(new UserVO[users.size()]);
	}

	/** The store keeps no person documents: a user stands for its own person document. */
	@Override
	public UserVO queryUserVOByPsnDocID(String pk_psndoc) throws BusinessException {
		return pk_psndoc == null ? null : new BaseDAO().retrieveByPK(UserVO.class, pk_psndoc);
	}
}
