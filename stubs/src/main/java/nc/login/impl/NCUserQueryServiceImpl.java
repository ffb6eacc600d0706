// Stand-in for the host platform: finds a user of the store by code.
package nc.login.impl;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.login.bs.INCUserQueryService;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public class NCUserQueryServiceImpl implements INCUserQueryService {

	/** The user with the code, or null. */
	@Override
	public UserVO findUserVO(String dataSource, String userCode) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(userCode);
		List<UserVO> users = (List<UserVO>) new BaseDAO().retrieveByClause(UserVO.class, "user_code = ?", param);
		return users.isEmpty() ? null : users.get(0);
	}
}
