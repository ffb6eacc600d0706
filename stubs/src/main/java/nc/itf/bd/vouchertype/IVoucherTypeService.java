// Stand-in for the host platform: saves voucher types.
package nc.itf.bd.vouchertype;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public interface IVoucherTypeService {

	BatchOperateVO voucherTypeBatchSave(BatchOperateVO batchVO) throws BusinessException;
}
