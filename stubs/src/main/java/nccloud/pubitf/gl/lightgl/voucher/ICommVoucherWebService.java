// Stand-in for the host platform: the common (formula) voucher query service.
package nccloud.pubitf.gl.lightgl.voucher;

import java.util.List;
import java.util.Map;

import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.VoucherWebVO;

public interface ICommVoucherWebService {

	/**
	 * All common vouchers of the book as mutable maps.
	 */
	List<Map<String, Object>> queryCommnvoucher(String pk_accountingbook) throws BusinessException;

	/**
	 * The common vouchers of a class; may be null.
	 */
	VoucherWebVO[] queryByClass(String pk_commnvclass) throws BusinessException;
}
