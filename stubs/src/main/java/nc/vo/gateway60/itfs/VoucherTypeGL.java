// Stand-in for the host platform: voucher type lookups.
package nc.vo.gateway60.itfs;

import nc.bs.dao.BaseDAO;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.pub.BusinessException;

public class VoucherTypeGL {

	public static VoucherTypeVO findByPrimaryKey(String pk_vouchertype) throws BusinessException {
		if (pk_vouchertype == null) {
			return null;
		}
		return new BaseDAO().retrieveByPK(VoucherTypeVO.class, pk_vouchertype);
	}
}
