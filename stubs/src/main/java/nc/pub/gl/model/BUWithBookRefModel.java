// Stand-in for the host platform: business units of an account book.
package nc.pub.gl.model;

import java.util.ArrayList;
import java.util.List;

import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.accountbook.GlOrgUtils;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;

public class BUWithBookRefModel {

	private String pk_accountingbook;

	public BUWithBookRefModel(String pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	/**
	 * Business units of the book the current user may use. The stand-in has no second-level units
	 * and no unit permissions: the book's own organization, or null when it is not found.
	 */
	public List<OrgVO> getPowerBUOrgs() throws BusinessException {
		String pk_org = AccountBookUtil.getPk_orgByAccountBookPk(pk_accountingbook);
		OrgVO org = pk_org == null ? null : GlOrgUtils.getOrgByPk(pk_org);
		if (org == null) {
			return null;
		}
		List<OrgVO> orgs = new ArrayList<OrgVO>(1);
		orgs.add(org);
		return orgs;
	}
}
