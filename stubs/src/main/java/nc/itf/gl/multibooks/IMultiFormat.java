// Stand-in for the host platform: multi-column ledger format service.
package nc.itf.gl.multibooks;

import nc.vo.gl.multibooks.MultiFormatVO;
import nc.vo.pub.BusinessException;

public interface IMultiFormat {

	MultiFormatVO queryByKey(String pk_multiformat) throws BusinessException;
}
