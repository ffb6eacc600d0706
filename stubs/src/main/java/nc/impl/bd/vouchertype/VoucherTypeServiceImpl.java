// Stand-in for the host platform: saves voucher types (codes are unique in an org).
package nc.impl.bd.vouchertype;

import nc.impl.bd.DocRules;
import nc.itf.bd.vouchertype.IVoucherTypeService;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.pub.BusinessException;

public class VoucherTypeServiceImpl implements IVoucherTypeService {

	@Override
	public BatchOperateVO voucherTypeBatchSave(BatchOperateVO batchVO) throws BusinessException {
		return DocRules.batchSave(batchVO, VoucherTypeVO.class, "pk_org",
				vo -> new String[] { vo.getPk_vouchertype(), vo.getCode(), vo.getPk_org() });
	}
}
