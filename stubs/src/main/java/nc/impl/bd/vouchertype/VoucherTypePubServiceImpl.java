// Stand-in for the host platform: voucher-type queries over the store.
package nc.impl.bd.vouchertype;

import nc.pubitf.uapbd.IVoucherTypePubService;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.gateway60.itfs.VoucherTypeGL;
import nc.vo.pub.BusinessException;

public class VoucherTypePubServiceImpl implements IVoucherTypePubService {

	@Override
	public VoucherTypeVO findVoucherTypeVOByPK(String pk_vouchertype) throws BusinessException {
		return VoucherTypeGL.findByPrimaryKey(pk_vouchertype);
	}
}
