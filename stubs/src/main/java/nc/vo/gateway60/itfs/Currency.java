// Stand-in for the host platform: currency lookups.
package nc.vo.gateway60.itfs;

import java.util.Collection;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.vo.bd.currtype.CurrtypeVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.BusinessRuntimeException;

public class Currency {

	public static CurrtypeVO getCurrInfo(String pk_currtype) throws BusinessException {
		if (pk_currtype == null) {
			return null;
		}
		return new BaseDAO().retrieveByPK(CurrtypeVO.class, pk_currtype);
	}

	public static String getCurrNameByPk(String pk_currtype) {
		try {
			CurrtypeVO currtype = getCurrInfo(pk_currtype);
			return currtype == null ? null : currtype.getName();
		} catch (BusinessException e) {
			throw new BusinessRuntimeException(e.getMessage(), e);
		}
	}

	public static String getCurrtypePkByCode(String code) throws BusinessException {
		if (code == null) {
			return null;
		}
		SQLParameter param = new SQLParameter();
		param.addParam(code);
		Collection<?> found = new BaseDAO().retrieveByClause(CurrtypeVO.class, "code = ?", param);
		return found == null || found.isEmpty() ? null : ((CurrtypeVO) found.iterator().next()).getPk_currtype();
	}
}
