// Stand-in for the host platform: the voucher query service.
package nccloud.pubitf.gl.lightgl.voucher;

import java.util.List;
import java.util.Map;

import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.VoucherQueryVO;

public interface IVoucherWebQryService {

	/**
	 * The org pks of the given account books.
	 */
	List<String> queryOrgPkByAccountingbookPk(String[] pk_accountingbooks) throws BusinessException;

	/**
	 * The matching vouchers, with their details when withDetail is true; null or empty when none.
	 */
	VoucherVO[] queryVoucherByCondition(VoucherQueryVO queryVO, boolean withDetail) throws BusinessException;

	/**
	 * The missing voucher numbers of a book, period and voucher type.
	 */
	Map<String, Object> queryBreakNoAddVt(String pk_accountingbook, String year, String period,
			String pk_vouchertype) throws BusinessException;
}
