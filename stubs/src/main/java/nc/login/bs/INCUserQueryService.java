// Stand-in for the host platform: finds users at login.
package nc.login.bs;

import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

public interface INCUserQueryService {

	UserVO findUserVO(String dataSource, String userCode) throws BusinessException;
}
