// Stand-in for the host platform: user queries.
package nc.pubitf.rbac;

import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public interface IUserPubService {

	UserVO[] getUsersByPKs(String[] pks) throws BusinessException;

	UserVO queryUserVOByPsnDocID(String pk_psndoc) throws BusinessException;
}
