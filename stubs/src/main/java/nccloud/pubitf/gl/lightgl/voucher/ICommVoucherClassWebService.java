// Stand-in for the host platform: the common (formula) voucher class service.
package nccloud.pubitf.gl.lightgl.voucher;

import nc.vo.gl.commonvoucher.CommnvClassVO;
import nc.vo.pub.BusinessException;

public interface ICommVoucherClassWebService {

	void saveCommnvClassVO(CommnvClassVO vo) throws BusinessException;

	/**
	 * The classes of the book; never null.
	 */
	CommnvClassVO[] queryComClass(String pk_accountingbook) throws BusinessException;

	void deleteByCommnvclassVO(CommnvClassVO vo) throws BusinessException;
}
