// Stand-in for the host platform: the voucher save and action service.
package nccloud.pubitf.gl.lightgl.voucher;

import java.util.HashMap;
import java.util.Map;

import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

public interface IVoucherWebService {

	/**
	 * Saves a new voucher. Key "voucher" holds a Map with "success" (VoucherMDVO of the saved
	 * voucher) and "warn" (List of String) when there are warnings.
	 */
	Map<String, Object> insertVoucher(VoucherVO voucher, boolean check, UFDate busidate) throws BusinessException;

	/**
	 * Saves a changed voucher; same result shape as insertVoucher.
	 */
	Map<String, Object> updateVoucher(VoucherVO voucher, boolean check, UFDate busidate) throws BusinessException;

	/**
	 * Creates the reversing voucher; key "voucher" holds its VoucherMDVO.
	 */
	Map<String, Object> offsetVoucher(String pk_voucher, String offsetType) throws BusinessException;

	/**
	 * Signs or unsigns; key "success" holds a List of VoucherMDVO.
	 */
	HashMap<String, Object> signVoucher(String[] pk_vouchers, String signdate, boolean isSign, boolean check,
			String bizdate) throws BusinessException;

	/**
	 * Checks or unchecks; key "success" holds a List of VoucherMDVO.
	 */
	HashMap<String, Object> checkVoucher(String[] pk_vouchers, boolean isCheck, boolean check)
			throws BusinessException;

	/**
	 * Tallies or untallies; key "success" holds a List of VoucherMDVO.
	 */
	HashMap<String, Object> tallyVoucher(String[] pk_vouchers, String tallydate, boolean isTally, boolean check)
			throws BusinessException;
}
