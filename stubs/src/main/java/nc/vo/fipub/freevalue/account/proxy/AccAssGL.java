// Stand-in for the host platform: assist item (check type) lookups.
package nc.vo.fipub.freevalue.account.proxy;

import nc.bs.dao.BaseDAO;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.fipub.utils.StrTools;
import nc.vo.pub.BusinessException;

public class AccAssGL {

	/** The assist item of the pk; BusinessException when the pk is empty or unknown. */
	public static AccAssItemVO getAccAssItemVOByPk(String pk_checktype) throws BusinessException {
		AccAssItemVO vo = null;
		if (!StrTools.isEmptyStr(pk_checktype)) {
			vo = new BaseDAO().retrieveByPK(AccAssItemVO.class, pk_checktype);
		}
		if (vo == null) {
			throw new BusinessException("invalid pk_checktype:" + pk_checktype);
		}
		return vo;
	}

	/** Metadata class id of the documents of the assist item. */
	public static String getClassidByCheckTypePk(String pk_checktype) throws BusinessException {
		return getAccAssItemVOByPk(pk_checktype).getClassid();
	}
}
