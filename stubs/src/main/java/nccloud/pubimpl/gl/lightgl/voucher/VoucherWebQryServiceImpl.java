// Stand-in for the host platform: the voucher query service over the store.
package nccloud.pubimpl.gl.lightgl.voucher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;

import nccloud.dto.gl.lightgl.VoucherQueryVO;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebQryService;

public class VoucherWebQryServiceImpl implements IVoucherWebQryService {

	@Override
	public List<String> queryOrgPkByAccountingbookPk(String[] pk_accountingbooks) throws BusinessException {
		List<String> pk_orgs = new ArrayList<String>();
		for (String pk_accountingbook : pk_accountingbooks) {
			String pk_org = AccountBookUtil.getPk_orgByAccountBookPk(pk_accountingbook);
			if (!pk_orgs.contains(pk_org)) {
				pk_orgs.add(pk_org);
			}
		}
		return pk_orgs;
	}

	@Override
	public VoucherVO[] queryVoucherByCondition(VoucherQueryVO queryVO, boolean withDetail) throws BusinessException {
		throw new UnsupportedOperationException("voucher query: not in the stand-in yet");
	}

	@Override
	public Map<String, Object> queryBreakNoAddVt(String pk_accountingbook, String year, String period,
			String pk_vouchertype) throws BusinessException {
		throw new UnsupportedOperationException("voucher number breaks: not in the stand-in yet");
	}
}
