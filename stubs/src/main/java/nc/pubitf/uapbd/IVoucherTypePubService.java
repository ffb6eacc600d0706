// Stand-in for the host platform: voucher-type queries.
package nc.pubitf.uapbd;

import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.pub.BusinessException;

public interface IVoucherTypePubService {

	VoucherTypeVO findVoucherTypeVOByPK(String pk_vouchertype) throws BusinessException;
}
