/*
 * Exposes REST endpoints under /gl/commnv for formula voucher classes and the formula vouchers
 * filed under them. Each endpoint first calls NCCRestUtils.initInvocationInfo. Where the request
 * carries an accbookCode, it turns that code into an accounting book key through DocTransferUtil.
 * It then looks up ICommVoucherClassWebService or ICommVoucherWebService through NCLocator and
 * maps the returned objects into plain maps for ResultMessageUtil.toJSON. Any exception is handed
 * to the inherited wrapException. The name-based delete and query endpoints share
 * getCommnvClassPKs, which filters the book's classes by name and by the common/personal flag.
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
import nc.vo.fipub.utils.StrTools;
import nc.vo.gl.commonvoucher.CommnvClassVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.dto.gl.lightgl.VoucherWebVO;
import nccloud.pubimpl.gl.util.JsonUtils;
import nccloud.pubitf.gl.lightgl.voucher.ICommVoucherClassWebService;
import nccloud.pubitf.gl.lightgl.voucher.ICommVoucherWebService;

import org.json.JSONString;

@Path("/gl/commnv")
public class CommonVoucherResources extends BaseGLRestResource {

	/**
	 * Stored as the class property when the request's iscommon is read as true.
	 */
	private final String PROP_COMMON = "COMMON";
	/**
	 * Stored as the class property when the request's iscommon is read as false.
	 */
	private final String PROP_PERSON = "PERSON";

	/**
	 * 新增公式凭证分类
	 *
	 * @param map
	 * @return
	 */
	@POST
	@Path("/insertCommonClass")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString insertCommonClass(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String name = (String) map.get("name");
			// Here iscommon is read through JsonUtils.getBoolean, while deleteCommonClass and
			// queryByCommonClass cast it to String and parse it later in getCommnvClassPKs.
			boolean iscommon = JsonUtils.getBoolean(map.get("iscommon"));

			// The name is checked before the book lookup, so an empty name fails with the
			// localized message before any service is called.
			if (StrTools.isEmptyStr(name)) {
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
						.getStrByID("2002gl55", "UPP2002gl55-000340")/* 公式凭证分类名称不能为空！ */);
			}

			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);
			CommnvClassVO vo = new CommnvClassVO();
			vo.setPk_accountingbook(pk_accountingbook);
			vo.setName(name);
			vo.setProperty(iscommon ? PROP_COMMON : PROP_PERSON);
			ICommVoucherClassWebService iCommVoucherClassWebService = NCLocator
					.getInstance().lookup(ICommVoucherClassWebService.class);
			iCommVoucherClassWebService.saveCommnvClassVO(vo);
			return ResultMessageUtil.toJSON(true);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 查询公式凭证分类集合
	 *
	 * @param condMap
	 * @return
	 */
	@POST
	@Path("/queryCommonClass")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString queryCommonClass(Map<String, Object> condMap) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) condMap.get("accbookCode");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);

			ICommVoucherClassWebService iCommVoucherClassWebService = NCLocator
					.getInstance().lookup(ICommVoucherClassWebService.class);
			CommnvClassVO[] vos = iCommVoucherClassWebService
					.queryComClass(pk_accountingbook);
			// The list starts empty, so a book with no classes yields an empty JSON list rather
			// than null.
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			if (vos != null && vos.length > 0) {
				for (CommnvClassVO vo : vos) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("pk", vo.getPk_commnvclass());
					map.put("name", vo.getName());
					// The flag is derived back from the stored property: "COMMON" gives true, and
					// "PERSON" or any other value gives false.
					map.put("iscommon", vo.getProperty().equals(PROP_COMMON));
					list.add(map);
				}
			}
			return ResultMessageUtil.toJSON(list);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 根据主键删除公式凭证分类
	 *
	 * @param map
	 * @return
	 */
	@POST
	@Path("/deleteCommonClassByPK")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString deleteCommonClassByPK(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			// Deletes by the client-supplied key alone: the key goes into an otherwise empty
			// CommnvClassVO, and no accounting book is resolved.
			String pk = (String) map.get("pk");
			CommnvClassVO vo = new CommnvClassVO();
			vo.setPk_commnvclass(pk);
			ICommVoucherClassWebService iCommVoucherClassWebService = NCLocator
					.getInstance().lookup(ICommVoucherClassWebService.class);
			iCommVoucherClassWebService.deleteByCommnvclassVO(vo);
			return ResultMessageUtil.toJSON(true);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 删除公式凭证分类
	 *
	 * @param map
	 * @return
	 */
	@POST
	@Path("/deleteCommonClass")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString deleteCommonClass(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String name = (String) map.get("name");
			String iscommon = (String) map.get("iscommon");

			// Every class that matches the filters is deleted, one service call per key. An empty
			// name or iscommon widens the match, so a request that carries only accbookCode
			// deletes every class of that book.
			List<String> pks = getCommnvClassPKs(accbookCode, name, iscommon);
			if (pks != null && pks.size() > 0) {
				for (String pk : pks) {
					CommnvClassVO vo = new CommnvClassVO();
					vo.setPk_commnvclass(pk);
					ICommVoucherClassWebService iCommVoucherClassWebService = NCLocator
							.getInstance()
							.lookup(ICommVoucherClassWebService.class);
					iCommVoucherClassWebService.deleteByCommnvclassVO(vo);
				}
			}
			// Returns true even when no class matched and nothing was deleted.
			return ResultMessageUtil.toJSON(true);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 查询所有公式凭证
	 *
	 * @param param
	 * @return
	 */
	@POST
	@Path("/queryAll")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString queryAll(Map<String, Object> param) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) param.get("accbookCode");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);

			ICommVoucherWebService iCommVoucherWebService = NCLocator
					.getInstance().lookup(ICommVoucherWebService.class);
			// The service result is returned as is, minus the commnvclass entry of each voucher
			// map. Null maps are skipped, and a null or empty list is passed straight to toJSON.
			List<Map<String, Object>> vouchers = iCommVoucherWebService
					.queryCommnvoucher(pk_accountingbook);
			if (vouchers != null && vouchers.size() > 0) {
				for (Map<String, Object> map : vouchers) {
					if (map != null) {
						map.remove("commnvclass");
					}
				}
			}
			return ResultMessageUtil.toJSON(vouchers);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 根据公式分类名称查询公式凭证
	 *
	 * @param param
	 * @return
	 */
	@POST
	@Path("/queryByCommonClass")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString queryByCommonClass(Map<String, Object> param) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) param.get("accbookCode");
			String name = (String) param.get("name");
			String iscommon = (String) param.get("iscommon");

			// Only the first matching class key is used, so if the filters match several classes,
			// the vouchers of the others are not returned.
			List<String> pks = getCommnvClassPKs(accbookCode, name, iscommon);
			// Stays null when no class matches or the class has no vouchers, so the response then
			// carries null rather than an empty list.
			List<Map<String, Object>> list = null;
			if (pks != null && pks.size() > 0) {
				ICommVoucherWebService iCommVoucherWebService = NCLocator
						.getInstance().lookup(ICommVoucherWebService.class);
				VoucherWebVO[] vouchers = iCommVoucherWebService
						.queryByClass(pks.get(0));
				if (vouchers != null && vouchers.length > 0) {
					list = new ArrayList<Map<String, Object>>(vouchers.length);
					for (VoucherWebVO voucher : vouchers) {
						// Each voucher is flattened to four entries: commoncode becomes code and
						// commonsummary becomes name.
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("pk_commnvclass",
								voucher.pk_commnvclass.getValue());
						map.put("pk_commonvoucher",
								voucher.pk_commonvoucher.getValue());
						map.put("code", voucher.commoncode.getValue());
						map.put("name", voucher.commonsummary.getValue());
						list.add(map);
					}
				}
			}
			return ResultMessageUtil.toJSON(list);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 根据公式分类主键查询公式凭证
	 *
	 * @param param
	 * @return
	 */
	@POST
	@Path("/queryByCommonClassByPK")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString queryByCommonClassByPK(Map<String, Object> param) {
		try {
			NCCRestUtils.initInvocationInfo();
			// Uses the same voucher mapping as queryByCommonClass, but the class key comes
			// straight from the request, which skips the book and name lookup.
			String pk = (String) param.get("pk");
			ICommVoucherWebService iCommVoucherWebService = NCLocator
					.getInstance().lookup(ICommVoucherWebService.class);
			VoucherWebVO[] vouchers = iCommVoucherWebService.queryByClass(pk);
			List<Map<String, Object>> list = null;
			if (vouchers != null && vouchers.length > 0) {
				list = new ArrayList<Map<String, Object>>(vouchers.length);
				for (VoucherWebVO voucher : vouchers) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("pk_commnvclass",
							voucher.pk_commnvclass.getValue());
					map.put("pk_commonvoucher",
							voucher.pk_commonvoucher.getValue());
					map.put("code", voucher.commoncode.getValue());
					map.put("name", voucher.commonsummary.getValue());
					list.add(map);
				}
			}

			return ResultMessageUtil.toJSON(list);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 根据核算账簿代码、公式凭证分类名称、个人共用标识查询公式凭证分类集合主键值
	 *
	 * @param accountingbookCode
	 * @param name
	 * @param isCommon
	 * @return
	 */
	private List<String> getCommnvClassPKs(String accountingbookCode,
			String name, String isCommon) throws BusinessException {
		// Loads every class of the book and keeps, in service order, the keys that pass both
		// filters. A null service result gives an empty list, never null.
		String pk_accountingbook = DocTransferUtil
				.getAccountingbookPK(accountingbookCode);
		ICommVoucherClassWebService iCommVoucherClassWebService = NCLocator
				.getInstance().lookup(ICommVoucherClassWebService.class);
		CommnvClassVO[] vos = iCommVoucherClassWebService
				.queryComClass(pk_accountingbook);
		List<String> list = new ArrayList<String>();
		if (vos == null) {
			return list;
		}
		for (CommnvClassVO vo : vos) {
			// An empty isCommon skips this filter. Otherwise a true flag keeps only classes whose
			// property equals COMMON, and a false flag keeps only the others; so a PERSON class is
			// dropped when isCommon parses as true.
			if (!StrTools.isEmptyStr(isCommon)) {
				boolean common = UFBoolean.valueOf(isCommon).booleanValue();
				if (common && !PROP_COMMON.equals(vo.getProperty())
						|| (!common && PROP_COMMON.equals(vo.getProperty()))) {
					continue;// 个人共用属性与所传不一致则跳过
				}
			}

			// Stored names are compared up to their last "(". For example, "Payroll(x)" matches
			// "Payroll". A stored name without "(" is compared whole.
			if (!StrTools.isEmptyStr(name)) {
				int cut = vo.getName().lastIndexOf("(");
				String classname = cut < 0 ? vo.getName() : vo.getName().substring(0, cut);
				// The comparison uses String.equals, so it is exact and case-sensitive; an empty
				// name skips this filter entirely.
				if (!name.equals(classname)) {
					continue;// 分类名称与所传不一致则跳过
				}
			}
			list.add(vo.getPk_commnvclass());
		}
		return list;
	}

}
