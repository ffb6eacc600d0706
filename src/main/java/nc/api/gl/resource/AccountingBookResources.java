/*
 * Resolves accounting book codes into the business units under those books, each returned as PK,
 * code and name. Codes become book PKs, a voucher query service returns the unit PKs, and a
 * document accessor supplies each unit's code and name. Any exception is returned through the
 * inherited error wrapper.
 */
package nc.api.gl.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import nc.bs.framework.common.NCLocator;
import nc.pub.gl.util.DocTransferUtil;
import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.vo.bd.accessor.IBDData;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebQryService;

import org.json.JSONString;

/**
 * 财务核算账簿接口
 */
@Path("/gl/accountingbook")
public class AccountingBookResources extends BaseGLRestResource {
	/**
	 * 查询核算账簿下所有业务单元（PK、编码、名称）
	 */
	@POST
	@Path("/queryOrg")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString queryOrgByAccountingbook(Map<String, Object> condMap) {
		try {
			NCCRestUtils.initInvocationInfo();
			@SuppressWarnings("unchecked")
			List<String> accbookCode = (List<String>) condMap.get("accbookCode");
			// Book codes are converted to PKs because the unit query works on PKs.
			String[] pk_accountingbook = DocTransferUtil.getAccountingbookPKs(accbookCode.toArray(new String[accbookCode.size()]));
			List<String> pk_orgs = NCLocator.getInstance().lookup(IVoucherWebQryService.class).queryOrgPkByAccountingbookPk(pk_accountingbook);
			List<Object> list = null;
			if (pk_orgs != null && pk_orgs.size() > 0) {
				list = new ArrayList<Object>(pk_orgs.size());
				IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("985be8a4-3a36-4778-8afe-2d8ed3902659");
				for (String pk_org : pk_orgs) {
					IBDData data = accessor.getDocByPk(pk_org);
					// PKs the accessor cannot resolve are skipped, so the result may be shorter
					// than pk_orgs.
					if (data != null) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("pk_org", data.getPk());
						map.put("code", data.getCode());
						map.put("name", data.getName().toString());
						list.add(map);
					}
				}
			}
			// With no units found, list stays null and null is what gets serialized.
			return ResultMessageUtil.toJSON(list);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
}
