// Stand-in for the host platform: multi-column ledger formats over the store.
package nc.impl.gl.multibooks;

import nc.bs.dao.BaseDAO;
import nc.itf.gl.multibooks.IMultiFormat;
import nc.vo.gl.multibooks.MultiFormatVO;
import nc.vo.pub.BusinessException;

public class MultiFormatImpl implements IMultiFormat {

	@Override
	public MultiFormatVO queryByKey(String pk_multiformat) throws BusinessException {
		MultiFormatVO vo = pk_multiformat == null ? null : new BaseDAO().retrieveByPK(MultiFormatVO.class, pk_multiformat);
		if (vo == null) {
			throw new BusinessException("multi-column format not found: " + pk_multiformat);
		}
		return vo;
	}
}
