// Stand-in for the host platform: verify-object service.
package nc.itf.glrp.verifyobj;

import nc.vo.glrp.verifyobj.ObjQryVO;
import nc.vo.glrp.verifyobj.VerifyObjVO;
import nc.vo.pub.BusinessException;

public interface IVerifyObj {

	VerifyObjVO findObjbyCond(ObjQryVO qryVO) throws BusinessException;
}
