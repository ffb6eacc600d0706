// Stand-in for the host platform: verify objects (accounts set up for verification in a book) from the store.
package nc.impl.glrp.verifyobj;

import java.util.List;

import nc.bs.dao.BaseDAO;
import nc.itf.glrp.verifyobj.IVerifyObj;
import nc.jdbc.framework.SQLParameter;
import nc.vo.glrp.verifyobj.ObjQryVO;
import nc.vo.glrp.verifyobj.VerifyObjHeaderVO;
import nc.vo.glrp.verifyobj.VerifyObjVO;
import nc.vo.pub.BusinessException;

public class VerifyObjImpl implements IVerifyObj {

	/** The book's verify object on one of the accounts (the first in their order), or null. */
	@Override
	public VerifyObjVO findObjbyCond(ObjQryVO qryVO) throws BusinessException {
		String[] subjs = qryVO.getPk_accSubjs();
		if (subjs == null) {
			return null;
		}
		for (String pk_accsubj : subjs) {
			SQLParameter param = new SQLParameter();
			param.addParam(qryVO.getPk_glorgbook());
			param.addParam(pk_accsubj);
			List<VerifyObjHeaderVO> found = (List<VerifyObjHeaderVO>) new BaseDAO().retrieveByClause(
					VerifyObjHeaderVO.class, "pk_glorgbook = ? and pk_accsubj = ?", param);
			if (!found.isEmpty()) {
				VerifyObjVO vo = new VerifyObjVO();
				vo.setParentVO(found.get(0));
				return vo;
			}
		}
		return null;
	}
}
