// Stand-in for the host platform: saves assist items (codes are unique over all items).
package nc.impl.bd.accassitem;

import nc.impl.bd.DocRules;
import nc.itf.bd.accassitem.IAccAssItemService;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.pub.BusinessException;

public class AccAssItemServiceImpl implements IAccAssItemService {

	@Override
	public BatchOperateVO accAssItemBatchSave(BatchOperateVO batchVO) throws BusinessException {
		return DocRules.batchSave(batchVO, AccAssItemVO.class, null,
				vo -> new String[] { vo.getPk_accassitem(), vo.getCode(), null });
	}
}
