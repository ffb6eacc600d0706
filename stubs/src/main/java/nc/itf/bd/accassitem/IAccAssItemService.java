// Stand-in for the host platform: saves assist items.
package nc.itf.bd.accassitem;

import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public interface IAccAssItemService {

	BatchOperateVO accAssItemBatchSave(BatchOperateVO batchVO) throws BusinessException;
}
