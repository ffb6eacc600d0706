// Stand-in for the host platform: user queries over the store.
package nc.impl.rbac;

import java.util.ArrayList;
import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.pubitf.rbac.IUserPubService;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public class UserPubServiceImpl implements IUserPubService {

	/** The users found, in the order of the pks; unknown pks are left out. */
	@Override
	public UserVO[] getUsersByPKs(String[] pks) throws BusinessException {
		List<UserVO> users = new ArrayList<UserVO>();
		for (String pk : pks == null ? new String[0] : pks) {
			UserVO user = pk == null ? null : new BaseDAO().retrieveByPK(UserVO.class, pk);
			if (user != null) {
				users.add(user);
			}
		}
		return users.toArray(new UserVO[0]);
	}

	/** The stand-in keeps no person documents: each user is its own person, found by its pk; null when unknown. */
	@Override
	public UserVO queryUserVOByPsnDocID(String pk_psndoc) throws BusinessException {
		UserVO[] users = getUsersByPKs(new String[] { pk_psndoc });
		return users.length == 0 ? null : users[0];
	}
}
