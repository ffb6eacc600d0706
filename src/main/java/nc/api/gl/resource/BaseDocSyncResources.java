/*
 * Exposes JAX-RS POST endpoints under /gl that insert, update and delete general-ledger base
 * documents from JSON requests: assistant accounting items, voucher types, account systems,
 * account charts and accounts. Each endpoint calls NCCRestUtils.initInvocationInfo before any
 * service lookup. A private builder then turns the "args" array into value objects, translating
 * external codes (class display names and group, book, currency, unit, system and chart codes)
 * into keys through DocTransferUtil or metadata SQL. The objects then go to a service fetched with
 * NCLocator. Failures become the returned JSONString through the inherited wrapException, and
 * three of the delete endpoints answer a VersionConflictException with a fixed message.
 */
package nc.api.gl.resource;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.bs.framework.common.UserExit;
import nc.bs.logging.Logger;
import nc.bs.uif2.VersionConflictException;
import nc.itf.bd.accassitem.IAccAssItemService;
import nc.itf.bd.accchart.IAccChartQryService;
import nc.itf.bd.accchart.IAccChartService;
import nc.itf.bd.account.IAccountService;
import nc.itf.bd.account.IAccountVersionQry;
import nc.itf.bd.accsystem.IAccSystemQryService;
import nc.itf.bd.accsystem.IAccSystemService;
import nc.itf.bd.vouchertype.IVoucherTypeService;
import nc.itf.ncaam.industry.IAssetIndustryQueryService;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.md.persist.framework.IMDPersistenceQueryService;
import nc.md.persist.framework.MDPersistenceService;
import nc.pub.gl.util.AccSystemValidator;
import nc.pub.gl.util.DocTransferUtil;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.bd.accchart.AccChartVO;
import nc.vo.bd.accchart.AccObligateVO;
import nc.vo.bd.accchart.AccPlyChartVO;
import nc.vo.bd.accchart.UsedAccBookVO;
import nc.vo.bd.account.AccAssVO;
import nc.vo.bd.account.AccountVO;
import nc.vo.bd.accsystem.AccSystemVO;
import nc.vo.bd.accsystem.AccTypeVO;
import nc.vo.bd.industry.IndustryVO;
import nc.vo.bd.meta.BatchOperateVO;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.fi.pub.SqlUtils;
import nc.vo.fipub.utils.StrTools;
import nc.vo.pub.BusinessException;
import nc.vo.pub.BusinessRuntimeException;
import nc.vo.pub.VOStatus;
import nc.vo.pub.lang.UFBoolean;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.pubimpl.gl.util.JsonUtils;

import org.json.JSONString;

/**
 * 基础档案同步接口
 * 
 */
@Path("/gl")
public class BaseDocSyncResources extends BaseGLRestResource {

	// 辅助核算项目
	@POST
	@Path("/accassitem/insert")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString insertAccassitem(JSONObject object) {
		// Works as an upsert by pk. Items whose pk is supplied and already stored are put in
		// delObjs, and every built item is put in addObjs of the same batch save, so a resent item
		// replaces the stored row.
		try {
			// Sets up the invocation context first, since the builder, the metadata queries and
			// the service calls below all run under it.
			NCCRestUtils.initInvocationInfo();

			List<AccAssItemVO> data = buildAccassItemVO(object);

			// Collects only pks that came from the request. Items without a pk are plain additions
			// and take no part in the existence check.
			List<String> pks = new ArrayList<String>();

			for (AccAssItemVO vo : data) {
				if (!StrTools.isEmptyStr(vo.getPk_accassitem())) {
					pks.add(vo.getPk_accassitem());
				}
			}

			IAccAssItemService srv = NCLocator
					.getInstance().lookup(IAccAssItemService.class);

			BatchOperateVO operateVO = new BatchOperateVO();

			// The existence query is skipped when no pk was given. For example, two items without
			// pk leave pks empty, so only addObjs is set.
			if (!pks.isEmpty()) {
				Collection<AccAssItemVO> existedVOs = MDPersistenceService
						.lookupPersistenceQueryService()
						.queryBillOfVOByPKs(AccAssItemVO.class,
								pks.toArray(new String[pks.size()]), false);

				// Only pks that match stored rows reach delObjs. A supplied pk with no stored row
				// is simply added as a new row carrying that pk.
				if (existedVOs != null && !existedVOs.isEmpty()) {
					operateVO.setDelObjs(existedVOs
							.toArray(new AccAssItemVO[existedVOs.size()]));
				}
			}

			// addObjs is set even when the builder returned an empty list, so an empty "args"
			// still reaches accAssItemBatchSave with nothing to add.
			operateVO.setAddObjs(data.toArray(new AccAssItemVO[data.size()]));

			// The service returns the saved batch object, and its addObjs become the response.
			operateVO = srv.accAssItemBatchSave(operateVO);

			return ResultMessageUtil.toJSON(operateVO.getAddObjs());
		} catch (Exception e) {
			// Any failure goes to the inherited wrapException, including the BusinessException
			// that resetClassID throws for an unknown display name.
			return wrapException(e);
		}

	}

	/**
	 * Reads the "args" array into AccAssItemVO objects in request order. A missing or empty array
	 * yields an empty list, which insert still saves as an empty batch and update answers with
	 * null JSON.
	 */
	private List<AccAssItemVO> buildAccassItemVO(JSONObject object)
			throws BusinessException {
		JSONArray jsonArray = object.getJSONArray("args");

		JSONObject jsonObj = null;

		if (jsonArray != null && jsonArray.size() > 0) {
			List<AccAssItemVO> data = new ArrayList<AccAssItemVO>(
					jsonArray.size());

			List<String> dataObjs = new ArrayList<String>(jsonArray.size());

			for (int i = 0; i < jsonArray.size(); i++) {
				jsonObj = jsonArray.getJSONObject(i);

				// pk, code and name are read with getStrEmpty, while data and ref use getStrNULL.
				// code and name are trimmed below without a null check, so they depend on
				// getStrEmpty for absent fields.
				String pk = JsonUtils.getStrEmpty(jsonObj.get("pk"));

				String code = JsonUtils.getStrEmpty(jsonObj.get("code"));

				String name = JsonUtils.getStrEmpty(jsonObj.get("name"));

				// "data" holds a metadata class display name, not an id.
				String dataObj = JsonUtils.getStrNULL(jsonObj.get("data"));

				String ref = JsonUtils.getStrNULL(jsonObj.get("ref"));

				Integer length = JsonUtils.getInteger(jsonObj.get("length"));

				Integer digit = JsonUtils.getInteger(jsonObj.get("digit"));

				AccAssItemVO itemVO = new AccAssItemVO();

				// The display name is parked in classid and also collected, so resetClassID can
				// resolve all names in one query and then overwrite classid with the real class
				// id.
				if (!StrTools.isEmptyStr(dataObj)) {
					dataObjs.add(dataObj);
					itemVO.setClassid(dataObj);
				}

				// A blank pk leaves pk_accassitem unset, which the insert path treats as a new
				// item and the update path drops.
				if (!StrTools.isEmptyStr(pk)) {
					itemVO.setPk_accassitem(pk);
				}

				itemVO.setCode(code.trim());
				// Every item gets dataoriginflag 0, whatever the request says. length and digit
				// are passed through as Integers and may be null.
				itemVO.setDataoriginflag(0);
				itemVO.setDigits(digit);
				itemVO.setInputlength(length);
				itemVO.setName(name.trim());
				itemVO.setRefnodename(ref);

				data.add(itemVO);
			}

			// Must run after the loop, because it needs the full name list for its single query.
			// It throws on the first item whose name has no match, so one bad name rejects the
			// whole request.
			resetClassID(data, dataObjs);

			return data;
		} else {
			return new ArrayList<AccAssItemVO>();
		}
	}

	@POST
	@Path("/accassitem/update")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString updateAccassitemByPK(JSONObject object) {
		// Items without a pk are removed before saving, so this endpoint never creates rows. If
		// none remain, the service is not called and null is serialized as the result.
		try {
			NCCRestUtils.initInvocationInfo();

			List<AccAssItemVO> data = buildAccassItemVO(object);

			Iterator<AccAssItemVO> iter = data.iterator();

			// Uses the iterator's remove so that the list can shrink safely while it is being
			// walked.
			while (iter.hasNext()) {
				AccAssItemVO vo = iter.next();

				if (StrTools.isEmptyStr(vo.getPk_accassitem())) {

					iter.remove();
				}
			}

			IAccAssItemService srv = NCLocator
					.getInstance().lookup(IAccAssItemService.class);

			BatchOperateVO operateVO = new BatchOperateVO();

			if (!data.isEmpty()) {
				operateVO.setUpdObjs(data.toArray());

				operateVO = srv.accAssItemBatchSave(operateVO);

				return ResultMessageUtil.toJSON(operateVO.getUpdObjs());
			} else {
				return ResultMessageUtil.toJSON(null);
			}
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	@POST
	@Path("/accassitem/delete")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString deleteAccassitem(Map<String, Object> map) {
		// "pk" must be a list of strings. Each pk becomes a bare AccAssItemVO carrying only its
		// key, and that is all the batch delete receives. A missing "pk" key fails on pks.size()
		// and is handled by wrapException.
		try {
			NCCRestUtils.initInvocationInfo();

			List<String> pks = (List<String>) map.get("pk");

			List<AccAssItemVO> data = new ArrayList<AccAssItemVO>(pks.size());

			for (String pk : pks) {
				AccAssItemVO vo = new AccAssItemVO();

				vo.setPk_accassitem(pk);

				data.add(vo);
			}

			IAccAssItemService srv = NCLocator
					.getInstance().lookup(IAccAssItemService.class);

			BatchOperateVO operateVO = new BatchOperateVO();

			if (!data.isEmpty()) {
				operateVO.setDelObjs(data.toArray());
				operateVO = srv.accAssItemBatchSave(operateVO);
			}

			// TRUE is returned even when the list was empty and nothing was deleted.
			return ResultMessageUtil.toJSON(UFBoolean.TRUE);
		} catch (VersionConflictException e) {
			// A version conflict is answered with the fixed message inside a normal JSON result
			// rather than through wrapException.
			return ResultMessageUtil.toJSON("业务数据版本冲突异常 操作的数据已经被他人修改");
		} catch (Exception e) {
			return wrapException(e);
		}

	}

	/**
	 * Swaps each item's display-name classid for the metadata class id, using the rows from
	 * getClassInfos. For example, an item with data "X" ends with the id of the row whose
	 * displayname is "X", while an item with no data keeps a null classid.
	 */
	private void resetClassID(List<AccAssItemVO> data, List<String> dataObjs)
			throws BusinessException {
		List<Map<String, String>> classInfoList = getClassInfos(dataObjs);

		Map<String, Map<String, String>> classInfoMap = new HashMap<String, Map<String, String>>(
				classInfoList.size());

		// Rows are keyed by displayname, so if two rows share a displayname, the later row's id is
		// used.
		for (Map<String, String> map : classInfoList) {
			classInfoMap.put(map.get("displayname"), map);
		}

		for (AccAssItemVO vo : data) {
			String dataObj = vo.getClassid();

			if (!StrTools.isEmptyStr(dataObj)) {
				// A name that has no row aborts the whole build with a BusinessException that
				// names the offending value.
				if (!classInfoMap.containsKey(dataObj)) {
					throw new BusinessException("Invalid data: " + dataObj);
				} else {
					vo.setClassid(classInfoMap.get(dataObj).get("id"));
				}
			}
		}

	}

	@POST
	@Path("/vouchertype/insert")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString insertVoucherType(JSONObject object) {
		// Same upsert pattern as insertAccassitem. Stored voucher types with supplied pks are
		// deleted and all built ones are added, in one voucherTypeBatchSave call.
		try {
			NCCRestUtils.initInvocationInfo();

			List<VoucherTypeVO> data = buildVoucherTypeVO(object);

			List<String> pks = new ArrayList<String>(data.size());

			for (VoucherTypeVO vo : data) {
				if (!StrTools.isEmptyStr(vo.getPk_vouchertype())) {
					pks.add(vo.getPk_vouchertype());
				}
			}

			// The batch is assembled before the service lookup. Unlike the item path, the service
			// is only fetched once the batch is ready.
			BatchOperateVO operateVO = new BatchOperateVO();

			if (!pks.isEmpty()) {
				Collection<VoucherTypeVO> existedVOs = MDPersistenceService
						.lookupPersistenceQueryService()
						.queryBillOfVOByPKs(VoucherTypeVO.class,
								pks.toArray(new String[pks.size()]), false);

				if (existedVOs != null && !existedVOs.isEmpty()) {
					operateVO.setDelObjs(existedVOs
							.toArray(new VoucherTypeVO[existedVOs.size()]));
				}
			}

			// With an empty "args", an empty addObjs array is still saved and returned.
			operateVO.setAddObjs(data.toArray(new VoucherTypeVO[data.size()]));

			IVoucherTypeService srv = NCLocator
					.getInstance().lookup(IVoucherTypeService.class);

			operateVO = srv.voucherTypeBatchSave(operateVO);

			return ResultMessageUtil.toJSON(operateVO.getAddObjs());
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	
	@POST
	@Path("/vouchertype/update")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString updateVoucherType(JSONObject object) {
		// Keeps only voucher types that carry a pk. With none left, no service is looked up and
		// null is serialized.
		try {
			NCCRestUtils.initInvocationInfo();

			List<VoucherTypeVO> data = buildVoucherTypeVO(object);

			Iterator<VoucherTypeVO> iter = data.iterator();

			while (iter.hasNext()) {
				VoucherTypeVO vo = iter.next();

				if (StrTools.isEmptyStr(vo.getPk_vouchertype())) {
					iter.remove();
				}
			}

			BatchOperateVO operateVO = new BatchOperateVO();

			if (!data.isEmpty()) {
				// A typed VoucherTypeVO array is passed here, and the same array type is returned
				// as updObjs.
				operateVO.setUpdObjs(data.toArray(new VoucherTypeVO[data
						.size()]));

				IVoucherTypeService srv = NCLocator
						.getInstance().lookup(IVoucherTypeService.class);

				operateVO = srv.voucherTypeBatchSave(operateVO);

				return ResultMessageUtil.toJSON(operateVO.getUpdObjs());
			} else {
				return ResultMessageUtil.toJSON(null);
			}
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	@POST
	@Path("/vouchertype/delete")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString deleteVoucherType(Map<String, Object> map) {
		// Mirrors deleteAccassitem. Each pk becomes a bare VoucherTypeVO in delObjs, an empty pk
		// list skips the service, and TRUE is returned either way.
		try {
			NCCRestUtils.initInvocationInfo();

			List<String> pks = (List<String>) map.get("pk");

			List<VoucherTypeVO> data = new ArrayList<VoucherTypeVO>(pks.size());

			for (String pk : pks) {
				VoucherTypeVO vo = new VoucherTypeVO();

				vo.setPk_vouchertype(pk);

				data.add(vo);
			}

			IVoucherTypeService srv = NCLocator
					.getInstance().lookup(IVoucherTypeService.class);

			BatchOperateVO operateVO = new BatchOperateVO();

			if (!data.isEmpty()) {
				operateVO.setDelObjs(data.toArray());

				operateVO = srv.voucherTypeBatchSave(operateVO);
			}

			return ResultMessageUtil.toJSON(UFBoolean.TRUE);
		} catch (VersionConflictException e) {
			// A version conflict gives the fixed message instead of going through wrapException.
			return ResultMessageUtil.toJSON("业务数据版本冲突异常 操作的数据已经被他人修改");
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * Reads the "args" array into VoucherTypeVO objects, filling name, shortname, code and
	 * description, all trimmed. The currency, group and book codes are gathered so that
	 * resetCurrTypePK and resetOrgPK can resolve them in batches afterwards. An empty or missing
	 * array yields an empty list.
	 */
	private List<VoucherTypeVO> buildVoucherTypeVO(JSONObject object)
			throws BusinessException {
		JSONArray jsonArray = object.getJSONArray("args");

		JSONObject jsonObj = null;

		if (jsonArray != null && jsonArray.size() > 0) {
			List<VoucherTypeVO> data = new ArrayList<VoucherTypeVO>(
					jsonArray.size());

			List<String> groupCodes = new ArrayList<String>(jsonArray.size());
		
			List<String> accbookCodes = new ArrayList<String>(jsonArray.size());
			
			List<String> currtypeCodes = new ArrayList<String>(jsonArray.size());

			for (int i = 0; i < jsonArray.size(); i++) {
				jsonObj = jsonArray.getJSONObject(i);

				String pk = JsonUtils.getStrEmpty(jsonObj.get("pk"));

				String name = JsonUtils.getStrEmpty(jsonObj.get("name"));

				String shortname = JsonUtils.getStrEmpty(jsonObj
						.get("shortname"));

				String code = JsonUtils.getStrEmpty(jsonObj.get("code"));

				// currtype, groupCode and accbookCode arrive as codes. They sit in the pk fields
				// only until the two reset methods replace them with keys.
				String currtype = JsonUtils.getStrNULL(jsonObj.get("currtype"));

				String groupCode = JsonUtils.getStrNULL(jsonObj
						.get("groupCode"));

				String accbookCode = JsonUtils.getStrNULL(jsonObj
						.get("accbookCode"));

				String desc = JsonUtils.getStrEmpty(jsonObj.get("description"));

				VoucherTypeVO vouTypeVO = new VoucherTypeVO();

				if (!StrTools.isEmptyStr(pk)) {
					vouTypeVO.setPk_vouchertype(pk);
				}

				vouTypeVO.setName(name.trim());
				vouTypeVO.setShortname(shortname.trim());
				vouTypeVO.setCode(code.trim());
				vouTypeVO.setDescription(desc.trim());

				if (!StrTools.isEmptyStr(currtype)) {
					vouTypeVO.setPk_currtype(currtype);
					currtypeCodes.add(currtype);
				}

				// pk_org first takes the group code.
				if (!StrTools.isEmptyStr(groupCode)) {
					vouTypeVO.setPk_org(groupCode);
					groupCodes.add(groupCode);
				}
				
				// A book code then overwrites the group code. For example, groupCode G1 with
				// accbookCode B1 leaves pk_org = B1, although G1 is still collected and looked up.
				if (!StrTools.isEmptyStr(accbookCode)) {
					vouTypeVO.setPk_org(accbookCode);
					accbookCodes.add(accbookCode);
				}
				
				// With neither code, pk_org falls back to the fixed global constant. resetOrgPK
				// leaves that value alone unless it happens to match a key in one of its maps.
				if(StrTools.isEmptyStr(vouTypeVO.getPk_org())){
					vouTypeVO.setPk_org("GLOBLE00000000000000");
				}

				vouTypeVO.setDataoriginflag(0);
				
				// pk_group always comes from the current invocation context, never from the
				// request.
				String pk_group = InvocationInfoProxy.getInstance().getGroupId();
				
				vouTypeVO.setPk_group(pk_group);
				
				data.add(vouTypeVO);
			}

			// Both resets run after the loop, so each makes one batched lookup for all rows
			// instead of one per row.
			resetCurrTypePK(data, currtypeCodes);
			
			resetOrgPK(data, groupCodes, accbookCodes);

			return data;
		} else {
			return new ArrayList<VoucherTypeVO>();
		}
	}
	
	/**
	 * Turns each pk_org code into a key by trying the group map first and then the book map. A
	 * code found in both ends up with the book key, and a code found in neither stays as the raw
	 * code.
	 */
	private void resetOrgPK(List<VoucherTypeVO> data, List<String> groupCodes,
			List<String> accbookCodes) throws BusinessException {
		
		Map<String, String> groupCodeMap = null;
		
		Map<String, String> accbookCodeMap = null;
		
		// Lookups run only for non-empty code lists. Otherwise the maps stay null, and the null
		// checks in the loop guard against that.
		if (!groupCodes.isEmpty()) {
			String[] groupCodeArr = groupCodes
					.toArray(new String[groupCodes.size()]);

			groupCodeMap = DocTransferUtil.getGroupPKMap(groupCodeArr);
		}
		
		if (!accbookCodes.isEmpty()) {
			String[] accbookCodeArr = accbookCodes
					.toArray(new String[accbookCodes.size()]);

			accbookCodeMap = DocTransferUtil.getAccountingbookPKMap(accbookCodeArr);
		}

		for (VoucherTypeVO vouTypeVO : data) {
			String orgCode = vouTypeVO.getPk_org();
			
			if (!StrTools.isEmptyStr(orgCode)) {
				
				if(!groupCodes.isEmpty() && groupCodeMap != null && groupCodeMap.containsKey(orgCode)){
					vouTypeVO.setPk_org(groupCodeMap.get(orgCode));
				}
				
				if(!accbookCodes.isEmpty() && accbookCodeMap != null && accbookCodeMap.containsKey(orgCode)){
					vouTypeVO.setPk_org(accbookCodeMap.get(orgCode));
				}
			}
		}
	}

	/**
	 * Replaces each currency code with its key from one batched lookup. Unlike resetOrgPK, there
	 * is no containsKey check, so a code missing from the returned map sets pk_currtype to null.
	 */
	private void resetCurrTypePK(List<VoucherTypeVO> data,
			List<String> currtypeCodes) throws BusinessException {
		if (!currtypeCodes.isEmpty()) {
			String[] currTypeCodeArr = currtypeCodes
					.toArray(new String[currtypeCodes.size()]);

			Map<String, String> currtypeMap = DocTransferUtil
					.getCurrtypePKMap(currTypeCodeArr);

			for (VoucherTypeVO vouTypeVO : data) {
				String currtypeCode = vouTypeVO.getPk_currtype();

				if (!StrTools.isEmptyStr(currtypeCode)) {
					vouTypeVO.setPk_currtype(currtypeMap.get(currtypeCode));
				}
			}
		}
	}

	/**
	 * Runs one metadata query that joins md_class to md_component. It filters by
	 * getComponentWhereSql, the component-id subquery and an IN list of the requested display
	 * names. Each result row is a map with displayname, id and refmodelname. A null or empty name
	 * list returns an empty list without touching the database.
	 */
	private List<Map<String, String>> getClassInfos(List<String> dataObjs)
			throws BusinessException {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();

		if (dataObjs != null && dataObjs.size() > 0) {
			StringBuilder sql = new StringBuilder(
					"SELECT "
							+ "md_class.displayname, md_class.id, md_class.refmodelname "
							+ "from md_class INNER JOIN md_component ON md_class.componentid = md_component. ID "
							+ "where ");

			sql.append("(").append(getComponentWhereSql()).append(") and ")
					.append(" md_class.componentid IN ")
					.append(getComponentIDSql()).append(" and ")
					.append(SqlUtils.getInStr("md_class.displayname", dataObjs, true));

			// MapListProcessor yields one map per row, keyed by column name. resetClassID reads
			// the displayname and id keys from these maps.
			result = (List<Map<String, String>>) new BaseDAO().executeQuery(
					sql.toString(), new MapListProcessor());

			return result;
		} else {
			return result;
		}
	}

	/**
	 * Builds a parenthesized subquery of allowed component ids. It unions three sets: modules that
	 * own a component with a matching class, the highest-versiontype components with matching
	 * classes, and the literal ids entirytype and defdoctype. Each literal is emitted once for
	 * every md_module row whose id is 'uap'.
	 */
	private String getComponentIDSql() {
		String ENTIRYTYPEPID ="entirytype";
		String DEFDOCTYPEPID ="defdoctype";

		String mdclassWherePart = getMDClassWherePart();

		return "(select id from md_module where exists(select 1 from md_component where md_component.ownmodule = md_module.id and md_component.id in (select componentid from md_class where ( "
				+ mdclassWherePart
				+ " ))) union "
				+ "select id from md_component inner join (select id as comid,max(versiontype) as comversiontype from md_component group by id  )com on md_component.id = com.comid and md_component.versiontype = com.comversiontype where id in (select componentid from md_class where ("
				+ mdclassWherePart + ")) union all "
				+ " select '" + ENTIRYTYPEPID + "' as id from md_module where id ='uap' "
				+ " union all "
				+ " select '" + DEFDOCTYPEPID + "' as id from md_module where id ='uap' "
				+ " )";
	}

	/**
	 * Class filter shared by both SQL builders. Because "and" binds tighter than "or", the help
	 * test applies only to classtype 201 or 203. For example, classtype 5 matches whatever help
	 * holds, while classtype 201 needs help equal to DOC or a comma list containing DOC.
	 */
	private String getMDClassWherePart() {
		return " ((md_class.classtype > 0 and md_class.classtype < 100) or (md_class.classtype = 201  or md_class.classtype = 203) and (md_class.help like 'DOC,%' or md_class.help like '%,DOC' or md_class.help like '%,DOC,%' or md_class.help = 'DOC')) ";
	}

	/**
	 * Keeps only classes whose component is at its highest versiontype among components of the
	 * current industry or industry '0', and whose own versiontype is the highest for that class
	 * id.
	 */
	private String getComponentWhereSql() {
		String industry = "0";

		// The industry comes from UserExit's hy code. Null or "0" keeps industry "0"; otherwise
		// the industry VO's code is used, falling back to "0" when the lookup returns nothing.
		String hyPk = UserExit.getInstance().getHyCode();

		if (hyPk != null && !"0".equals(hyPk)) {
			IndustryVO industryVO = null;

			try {
				industryVO = NCLocator
						.getInstance().lookup(
								IAssetIndustryQueryService.class)
						.queryByPK(hyPk);

				industry = industryVO == null ? "0" : industryVO.getCode();
			} catch (BusinessException e) {
				Logger.error(e.getMessage(), e);
				throw new BusinessRuntimeException(e.getMessage(), e);
			}
		}

		return getMDClassWherePart()
				+ " and exists (select 1 from (select id,max(versiontype) versiontype from md_component where industry in ('"
				+ industry
				+ "','"
				+ "0"
				+ "') group by id ) t where t.id=md_class.componentid and t.versiontype=md_component.versiontype "
				+ " and md_class.versiontype = (select max(versiontype) from md_class cl where cl.id = md_class.id) )";
	}
	
	/**
	 * Insert and update share saveOrUpdateAccsystemVOs. Each row is inserted or updated depending
	 * on whether it carries a pk, whichever of the two paths is called.
	 */
	@POST
	@Path("/accsystem/insert")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString insertAccsystem(JSONObject object) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			List<AccSystemVO> data = saveOrUpdateAccsystemVOs(object);
			
			return ResultMessageUtil.toJSON(data);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * Same body as insertAccsystem, so the path name does not limit the operation.
	 */
	@POST
	@Path("/accsystem/update")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString updateAccsystem(JSONObject object) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			List<AccSystemVO> data = saveOrUpdateAccsystemVOs(object);
			
			return ResultMessageUtil.toJSON(data);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	@POST
	@Path("/accsystem/delete")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString deleteAccsystem(Map<String, Object> map) {
		// Deletes one account system per pk, in list order. A pk with no stored system is skipped.
		// A failure stops the loop after the earlier systems have already been passed to deleteVO.
		try {
			NCCRestUtils.initInvocationInfo();
			
			List<String> pks = (List<String>) map.get("pk");
			
			IAccSystemQryService qrySrv = NCLocator.getInstance().lookup(IAccSystemQryService.class);
			
			IAccSystemService srv = NCLocator.getInstance().lookup(IAccSystemService.class);
			
			for(String pk:pks){
				
				AccSystemVO vo = qrySrv.queryAccSystemVOByPK(pk);
				
				if(vo!=null){
					
					srv.deleteVO(vo);
				}
			}
			
			return ResultMessageUtil.toJSON(UFBoolean.TRUE);
		} catch (VersionConflictException e) {
			return ResultMessageUtil.toJSON("业务数据版本冲突异常 操作的数据已经被他人修改");
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * Builds, validates and saves each row at once, in order, collecting the VO that the service
	 * returns. If validation fails on a row, the earlier rows have already been handed to insertVO
	 * or updateVO.
	 */
	private List<AccSystemVO> saveOrUpdateAccsystemVOs(JSONObject object) throws BusinessException{
		JSONArray jsonArray = object.getJSONArray("args");

		if (jsonArray != null && jsonArray.size() > 0) {
			List<AccSystemVO> data = new ArrayList<AccSystemVO>(
					jsonArray.size());
			
			IAccSystemService srv = NCLocator
					.getInstance().lookup(IAccSystemService.class);
			
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject accsystemJsonObj = jsonArray.getJSONObject(i);
				
				AccSystemVO accSystemVO = getAccSystemVO(accsystemJsonObj);
				
				// A fresh validator checks the code rule and the account type names of every row
				// before it is saved.
				AccSystemValidator validator = new AccSystemValidator();
				
				validator.accSystemCodeRuleValidator(accSystemVO);
				
				validator.accTypeNameValidator(accSystemVO);
				
				// A blank pk means insert; otherwise the row updates the system with that pk.
				if (StrTools.isEmptyStr(accSystemVO.getPk_accsystem())) {
					
					data.add(srv.insertVO(accSystemVO));
				} else {
					
					data.add(srv.updateVO(accSystemVO));
				}
			}
			
			return data;
		} else {
			return new ArrayList<AccSystemVO>();
		}
	}

	/**
	 * Builds an AccSystemVO from one request row, always under the current group and the fixed
	 * global pk_org, with dataoriginflag 0. Account types come from the nested "acctype" array. If
	 * that array is absent or empty, setAcctypes is never called.
	 */
	private AccSystemVO getAccSystemVO(JSONObject accsystemJsonObj) {
		String pk_group = InvocationInfoProxy.getInstance().getGroupId();
		
		String pk = JsonUtils.getStrEmpty(accsystemJsonObj.get("pk"));
		
		String code = JsonUtils.getStrEmpty(accsystemJsonObj.get("code"));
		
		String name = JsonUtils.getStrEmpty(accsystemJsonObj.get("name"));
		
		String rule = JsonUtils.getStrNULL(accsystemJsonObj.get("rule"));
		
		String memo = JsonUtils.getStrNULL(accsystemJsonObj.get("memo"));

		AccSystemVO accSystemVO = new AccSystemVO();

		if (!StrTools.isEmptyStr(pk)) {
			accSystemVO.setPk_accsystem(pk.trim());
		}

		accSystemVO.setCode(code.trim());

		accSystemVO.setName(name.trim());

		accSystemVO.setAcccoderule(rule);

		accSystemVO.setMemo(memo);

		accSystemVO.setDataoriginflag(0);

		accSystemVO.setPk_group(pk_group);
		
		accSystemVO.setPk_org("GLOBLE00000000000000");

		JSONArray acctypeJsonArray = accsystemJsonObj
				.getJSONArray("acctype");

		if (acctypeJsonArray != null && acctypeJsonArray.size() > 0) {
			List<AccTypeVO> acctypes = new ArrayList<AccTypeVO>(
					acctypeJsonArray.size());

			for (int j = 0; j < acctypeJsonArray.size(); j++) {
				JSONObject acctypeJsonObj = acctypeJsonArray.getJSONObject(j);

				String acctypePK = JsonUtils.getStrEmpty(acctypeJsonObj
						.get("pk"));

				Integer acctypeCode = JsonUtils.getInteger(acctypeJsonObj
						.get("code"));

				String acctypeName = JsonUtils.getStrEmpty(acctypeJsonObj
						.get("name"));

				Integer balanorient = JsonUtils.getInteger(acctypeJsonObj
						.get("balanorient"));

				Integer balanposition = JsonUtils.getInteger(acctypeJsonObj
						.get("balanposition"));

				Integer type = JsonUtils.getInteger(acctypeJsonObj.get("type"));

				boolean balangroup = JsonUtils.getBoolean(acctypeJsonObj
						.get("balangroup"));

				AccTypeVO acctypeVO = new AccTypeVO();

				// The type pk is trimmed without a check, so it relies on getStrEmpty for a
				// missing value.
				acctypeVO.setPk_acctype(acctypePK.trim());

				// Child status follows the parent pk. With a parent pk, every type is linked to it
				// and marked UPDATED; without one, every type is marked NEW.
				if (!StrTools.isEmptyStr(pk)) {
					acctypeVO.setPk_accsystem(pk);
					acctypeVO.setStatus(VOStatus.UPDATED);
				} else {
					acctypeVO.setStatus(VOStatus.NEW);
				}

				// ccode is the 1-based position in the array, not a request field; for example,
				// the third element gets "3". getAccountVO later matches accTypeCode against this
				// ccode.
				acctypeVO.setCcode((j + 1) + "");
				acctypeVO.setCode(acctypeCode);
				acctypeVO.setName(acctypeName.trim());
				acctypeVO.setType(type);
				acctypeVO.setBalanorient(balanorient);
				acctypeVO.setBalanposition(balanposition);
				
				// balangroup is a plain boolean from getBoolean, so an absent field becomes
				// whatever getBoolean returns for null.
				acctypeVO.setBalangroup(UFBoolean.valueOf(balangroup));
				
				acctypes.add(acctypeVO);
			}

			accSystemVO.setAcctypes(acctypes.toArray(new AccTypeVO[acctypes
					.size()]));
		}

		return accSystemVO;
	}
	
	@POST
	@Path("/accchart/insert")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString insertAccChart(JSONObject object) {
		// Insert and update share saveOrUpdateAccChartVOs, so the choice between inserting and
		// updating depends only on the row's pk.
		try {
			NCCRestUtils.initInvocationInfo();
			
			List<AccChartVO> data = saveOrUpdateAccChartVOs(object);
			
			return ResultMessageUtil.toJSON(data);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	@POST
	@Path("/accchart/update")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString updateAccChart(JSONObject object) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			List<AccChartVO> data = saveOrUpdateAccChartVOs(object);
			
			return ResultMessageUtil.toJSON(data);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	@POST
	@Path("/accchart/delete")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString deleteAccChart(Map<String, Object> map) {
		// Loads the charts for all pks with one query and deletes each returned VO. Only charts
		// returned by queryVOsByPKs are deleted. There is no separate version-conflict branch
		// here, so such errors go through wrapException.
		try {
			NCCRestUtils.initInvocationInfo();
			
			List<String> pks = (List<String>) map.get("pk");
			
			IAccChartQryService qrySrv = NCLocator
					.getInstance().lookup(IAccChartQryService.class);
			
			IAccChartService srv = NCLocator
					.getInstance().lookup(IAccChartService.class);
			
			AccChartVO[] vos = qrySrv.queryVOsByPKs(pks.toArray(new String[pks.size()]));
			
			if(vos != null && vos.length > 0){
				for(AccChartVO vo:vos){
					
					srv.deleteAccChartVO(vo);	
				}
			}
			
			return ResultMessageUtil.toJSON(UFBoolean.TRUE);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * Each row is built, marked NEW or UPDATED depending on its pk, and saved at once. The result
	 * list holds the built VOs themselves, not the service's return values as in the
	 * account-system path.
	 */
	private List<AccChartVO> saveOrUpdateAccChartVOs(JSONObject object) throws BusinessException{
		JSONArray jsonArray = object.getJSONArray("args");
		
		if (jsonArray != null && jsonArray.size() > 0) {
			List<AccChartVO> data = new ArrayList<AccChartVO>(
					jsonArray.size());
			
			IAccChartService srv = NCLocator.getInstance().lookup(IAccChartService.class);
			
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject accChartJsonObj = jsonArray.getJSONObject(i);
				
				// pk is read here only to choose between insert and update. getAccChartVO reads it
				// again to decide whether to load the stored chart.
				String pk = JsonUtils.getStrNULL(accChartJsonObj.get("pk"));
				
				
				AccChartVO accChartVO = getAccChartVO(accChartJsonObj);
				
				if(StrTools.isEmptyStr(pk)){
					accChartVO.setStatus(VOStatus.NEW);
					
					srv.insertAccChartVO(accChartVO);
				}
				else{
					accChartVO.setStatus(VOStatus.UPDATED);
					
					srv.updateAccChartVO(accChartVO);
				}
				
				data.add(accChartVO);
			}
			
			return data;
		} else {
			return new ArrayList<AccChartVO>();
		}
	}
	
	/**
	 * For a new chart, starts from an empty VO. For an existing one, loads the stored chart and
	 * overlays only the fields present in the request, so omitted fields keep their stored values.
	 * The pk must match exactly one chart, or a BusinessException is thrown.
	 */
	private AccChartVO getAccChartVO(JSONObject accChartJsonObj) throws BusinessException{
		String groupID = InvocationInfoProxy.getInstance().getGroupId();
		
		String pk = JsonUtils.getStrNULL(accChartJsonObj.get("pk"));
		
		String code = JsonUtils.getStrEmpty(accChartJsonObj.get("code"));
		
		String name = JsonUtils.getStrEmpty(accChartJsonObj.get("name"));
		
		String accSystemCode = JsonUtils.getStrEmpty(accChartJsonObj.get("accSystemCode"));
		
		String accCtrlRuleCode = JsonUtils.getStrEmpty(accChartJsonObj.get("accCtrlRuleCode"));
		
		Integer ctrlLevel = JsonUtils.getInteger(accChartJsonObj.get("ctrlLevel"));
		
		Integer dispnameModel = JsonUtils.getInteger(accChartJsonObj.get("dispnameModel"));
		
		String beginperiod = JsonUtils.getStrEmpty(accChartJsonObj.get("beginperiod"));
		
		String endperiod = JsonUtils.getStrEmpty(accChartJsonObj.get("endperiod"));
		
		boolean isAccPlcChart = JsonUtils.getBoolean(accChartJsonObj.get("isAccPlcChart"));
		
		String memo = JsonUtils.getStrEmpty(accChartJsonObj.get("memo"));
		
		Integer dataScope = JsonUtils.getInteger(accChartJsonObj.get("dataScope"));
		
		String orgCode = JsonUtils.getStrNULL(accChartJsonObj.get("orgCode"));
		
		String[] group = JsonUtils.getStrArray(accChartJsonObj.get("group"));
		
		AccChartVO accChartVO = null;
		
		if(StrTools.isEmptyStr(pk)){
			accChartVO = new AccChartVO();
		}
		else{
			IAccChartQryService srv = NCLocator
					.getInstance().lookup(IAccChartQryService.class);
			
			AccChartVO[] vos = srv.queryVOsByPKs(new String[]{pk.trim()});
			
			if(vos != null && vos.length == 1){
				accChartVO = vos[0];
			}
			else{
				throw new BusinessException("Invalid pk for accchart!");
			}
		}
		
		// The policy-chart flag is written only when true, so sending false leaves an existing
		// chart's flag as stored.
		if(isAccPlcChart){
			accChartVO.setAccpolicychart(UFBoolean.valueOf(isAccPlcChart));
		}
		
		if(!StrTools.isEmptyStr(beginperiod)){
			accChartVO.setBeginperiod(beginperiod);
		}
		
		if(!StrTools.isEmptyStr(code)){
			accChartVO.setCode(code.trim());
		}
		
		if(ctrlLevel!=null){
			accChartVO.setCtrllevel(ctrlLevel);
		}
		
		if(dispnameModel != null){
			accChartVO.setDispnamemodel(dispnameModel);
		}
		
		if(!StrTools.isEmptyStr(endperiod)){
			accChartVO.setEndperiod(endperiod);
		}
		
		if(!StrTools.isEmptyStr(memo)){
			accChartVO.setMemo(memo);
		}
		
		if(!StrTools.isEmptyStr(name)){
			accChartVO.setName(name.trim());
		}
		
		// The control-rule and account-system codes are turned into keys with single
		// DocTransferUtil calls.
		if(!StrTools.isEmptyStr(accCtrlRuleCode)){
			accChartVO.setPk_accctrlrule(DocTransferUtil.getAccCtrlRulePK(accCtrlRuleCode));
		}
		
		if(!StrTools.isEmptyStr(accSystemCode)){
			accChartVO.setPk_accsystem(DocTransferUtil.getAccSystemPK(accSystemCode));
		}
		
		// pk_group is always overwritten with the current context's group, even on update.
		accChartVO.setPk_group(groupID);
		
		
		// Org, obligate rules, policy groups and used books are set only on insert. An update
		// keeps them as loaded.
		if(StrTools.isEmptyStr(pk)){
			accChartVO.setObligaterule(new AccObligateVO[0]);
			
			// dataScope 1 places the chart under the current group when orgCode is blank,
			// otherwise under the group key for orgCode. dataScope 2 with an orgCode uses the
			// finance-org key. Everything else, for example dataScope 2 without orgCode, or null,
			// falls back to the global constant.
			if(dataScope != null && dataScope == 1){
				
				if(StrTools.isEmptyStr(orgCode)){
					accChartVO.setPk_org(groupID);
				}
				else{
					String pk_org = DocTransferUtil.getGroupPKMap(new String[]{orgCode}).get(orgCode);
				
					accChartVO.setPk_org(pk_org);
				}
			
			}
			else if(dataScope != null && dataScope == 2 && !StrTools.isEmptyStr(orgCode)){
				String pk_org = DocTransferUtil.getFinanceOrgPK(new String[]{orgCode})[0];
				
				accChartVO.setPk_org(pk_org);
			}
			else{
				accChartVO.setPk_org("GLOBLE00000000000000");
			}
			
			// Each code in "group" becomes one NEW AccPlyChartVO, holding the group key from a
			// single batched lookup. A code missing from the map gets a null group.
			if(group != null && group.length > 0){
				List<AccPlyChartVO> accPlyChart = new ArrayList<AccPlyChartVO>(group.length);
				
				Map<String,String> groupMap = DocTransferUtil.getGroupPKMap(group);
				
				for(String groupCode:group){
					
					AccPlyChartVO accPlyChartVO = new AccPlyChartVO();
					
					accPlyChartVO.setPk_group(groupMap.get(groupCode));
					
					accPlyChartVO.setStatus(VOStatus.NEW);
					
					accPlyChartVO.setPk_accchart(pk);
					
					accPlyChart.add(accPlyChartVO);
				}
				
				accChartVO.setPolicygroups(accPlyChart.toArray(new AccPlyChartVO[accPlyChart.size()]));
			}
			
			accChartVO.setUsedaccbook(new UsedAccBookVO[0]);
		}
		
		return accChartVO;
	}
	
	@POST
	@Path("/account/insert")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString insertAccount(JSONObject object) {
		// Inserts rows one at a time and keeps the first VO from each insert call. Unlike the
		// builders, "args" is used without a null check, so a missing array fails inside the try
		// and reaches wrapException.
		try {
			NCCRestUtils.initInvocationInfo();
			
			JSONArray jsonArray = object.getJSONArray("args");
			
			List<AccountVO> data = new ArrayList<AccountVO>(jsonArray.size());
			
			IAccountService srv = NCLocator.getInstance().lookup(IAccountService.class);
			
			for(int i=0;i<jsonArray.size();i++){
				JSONObject accountJsonObj = jsonArray.getJSONObject(i);
				
				AccountVO accVO = getAccountVO(accountJsonObj);
				
				data.add(srv.insert(accVO)[0]);
			}
			
			return ResultMessageUtil.toJSON(data);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	@POST
	@Path("/account/update")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString updateAccount(JSONObject object) {
		// "args" is read before the try and before initInvocationInfo. A missing or empty array
		// makes the method return null instead of a JSON result.
		JSONArray jsonArray = object.getJSONArray("args");
		if (jsonArray != null && jsonArray.size() > 0) {
			try {
				NCCRestUtils.initInvocationInfo();

				List<AccountVO> data = new ArrayList<AccountVO>(
						jsonArray.size());

				IAccountService srv = NCLocator
						.getInstance().lookup(IAccountService.class);

				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject accountJsonObj = jsonArray.getJSONObject(i);

					AccountVO accVO = getAccountVO(accountJsonObj);

					// Each row is loaded through getAccountVO, overlaid with the request fields,
					// and updated individually. The first returned VO is collected.
					data.add(srv.update(accVO)[0]);
				}

				return ResultMessageUtil.toJSON(data);

			} catch (Exception e) {
				return wrapException(e);
			}
		}
		return null;
	}

	@POST
	@Path("/account/delete")
	@Consumes({ MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_JSON })
	public JSONString deleteAccount(Map<String, Object> map) {
		// Loads the stored accounts by pk, fetches each one's copy by chart and pk through
		// IAccountVersionQry, and deletes the first result. A null or empty pk list deletes
		// nothing and still returns TRUE.
		try {
			NCCRestUtils.initInvocationInfo();

			List<String> pks = (List<String>) map.get("pk");
			IMDPersistenceQueryService mdService = MDPersistenceService
					.lookupPersistenceQueryService();
			IAccountVersionQry verSrv = NCLocator
					.getInstance().lookup(IAccountVersionQry.class);
			IAccountService service = NCLocator.getInstance()
					.lookup(IAccountService.class);
			if (pks != null && pks.size() > 0) {
				Collection<AccountVO> existedVOs = mdService.queryBillOfVOByPKs(
						AccountVO.class, pks.toArray(new String[pks.size()]),
						false);
				if (!existedVOs.isEmpty()) {
					for (AccountVO vo : existedVOs) {
						if (vo != null) {
							// The condition is a literal SQL equality on the account table's
							// pk_account column, built from the stored VO's own pk.
							AccountVO[] vos = verSrv
									.queryByCondition(
											vo.getPk_accchart(),
											AccountVO.getDefaultTableName()
													+ "."
													+ "pk_account"
													+ "='"
													+ vo.getPk_account() + "'");
							service.delete(vos[0]);
						}
					}
				}
			}

			return ResultMessageUtil.toJSON(UFBoolean.TRUE);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * Builds an AccountVO for insert or update. Without a pk, a new VO is made with status NEW and
	 * enablestate 2. With a pk, the stored account is loaded and then replaced by the
	 * version-query result for its chart and pk. After that, only fields present in the request
	 * are written over it.
	 */
	private AccountVO getAccountVO(JSONObject accountJsonObj) throws BusinessException{
		String accSystemCode = JsonUtils.getStrNULL(accountJsonObj
				.get("accSystemCode"));
		
		String accChartCode = JsonUtils.getStrNULL(accountJsonObj
				.get("accChartCode"));
		
		String accTypeCode = JsonUtils.getStrNULL(accountJsonObj
				.get("accTypeCode"));
		
		String pk = JsonUtils.getStrNULL(accountJsonObj
				.get("pk"));
		
		String code = JsonUtils.getStrNULL(accountJsonObj
				.get("code"));
		
		String name = JsonUtils.getStrNULL(accountJsonObj
				.get("name"));
		
		Integer cashtype = JsonUtils.getInteger(accountJsonObj
				.get("cashtype"));
		
		String remcode = JsonUtils.getStrNULL(accountJsonObj
				.get("remcode"));
		
		Integer balanorient = JsonUtils.getInteger(accountJsonObj
				.get("balanorient"));
		
		String currTypeCode = JsonUtils.getStrNULL(accountJsonObj
				.get("currTypeCode"));
		
		// The boolean-like fields stay raw Objects so that a null check can tell an absent field
		// from false. Present values are converted with JsonUtils.getBoolean.
		Object bothorient = accountJsonObj.get("bothorient");
		
		Integer sumPrintLevel = JsonUtils.getInteger(accountJsonObj
				.get("sumPrintLevel"));

		Object quantity = accountJsonObj.get("quantity");
		
		String measdocCode = JsonUtils.getStrNULL(accountJsonObj
				.get("measdocCode"));
		
		Object incurflag = accountJsonObj.get("incurflag");
		
		Object balanflag = accountJsonObj.get("balanflag");
		
		Object outflag = accountJsonObj.get("outflag");
		
		Object allowclose = accountJsonObj.get("allowclose");
		
		Object parallel = accountJsonObj.get("parallel");
		
		Object nparallel = accountJsonObj.get("nparallel");
		
		Integer property = JsonUtils.getInteger(accountJsonObj
				.get("property"));
		
		String[] assItemCodes = JsonUtils.getStrArray(accountJsonObj
				.get("assitem"));
		
		AccountVO accVO = null;
		if (StrTools.isEmptyStr(pk)){
			accVO = new AccountVO();
			accVO.setStatus(VOStatus.NEW);
			accVO.setEnablestate(2);
		}
		else{
			IMDPersistenceQueryService qrySrv = MDPersistenceService
					.lookupPersistenceQueryService();
			accVO = qrySrv.queryBillOfVOByPK(AccountVO.class, pk,
					false);
			// A pk that finds no stored account stops the build with a BusinessException.
			if (accVO==null){
				throw new BusinessException("Invalid pk for account!");
			}
			else{
				IAccountVersionQry service = NCLocator
						.getInstance().lookup(IAccountVersionQry.class);
				AccountVO[] vos = service.queryByCondition(accVO.getPk_accchart(),
						AccountVO.getDefaultTableName() + "." + "pk_account"
								+ "='" + accVO.getPk_account() + "'");
				accVO = vos[0];
			}
		}
		// The system code drives both the account type and the chart. The type is the system's
		// AccTypeVO whose ccode equals accTypeCode, the 1-based position set in getAccSystemVO. A
		// null or unmatched accTypeCode leaves pk_acctype unchanged.
		if(!StrTools.isEmptyStr(accSystemCode)){
			String pk_accSystem = DocTransferUtil.getAccSystemPK(accSystemCode);
			IAccSystemQryService service = NCLocator
					.getInstance().lookup(IAccSystemQryService.class);
			AccSystemVO accSystemVO = service.queryAccSystemVOByPK(pk_accSystem);
			AccTypeVO[] accTypeVOs = accSystemVO.getAcctypes();
			for(AccTypeVO accTypeVO : accTypeVOs){
				if(accTypeVO.getCcode().equals(accTypeCode)){
					accVO.setPk_acctype(accTypeVO.getPk_acctype());
					break;
				}
			}
			
			// quotes in the request value are doubled so it stays a string literal
			String safeAccChartCode = accChartCode == null ? null : accChartCode.replace("'", "''");
			String accChartCond = "pk_accsystem = '"+ pk_accSystem + "' and code = '" + safeAccChartCode + "'";
			IAccChartQryService accChartService = NCLocator
					.getInstance().lookup(IAccChartQryService.class);
			// Only the first chart returned for that system and code is used. If none is found,
			// pk_accchart keeps its current value.
			AccChartVO[] accChartVOs = accChartService.queryVOsByCondition(accChartCond);
			if(accChartVOs!=null && accChartVOs.length>0 && accChartVOs[0]!=null){
				AccChartVO accChartVO = accChartVOs[0];
				accVO.setPk_accchart(accChartVO.getPk_accchart());
			}
		}
		
		// Code and name are set as sent, without the trimming used in the other builders.
		if(!StrTools.isEmptyStr(code)){
			
			accVO.setCode(code);
		}
		if(!StrTools.isEmptyStr(name)){
			
			accVO.setName(name);
		}
		if (cashtype != null){
			
			accVO.setCashtype(cashtype);
		}
		if(!StrTools.isEmptyStr(remcode)){
			
			accVO.setRemcode(remcode);
		}
		if (balanorient != null){
			
			accVO.setBalanorient(balanorient);
		}
		if (bothorient != null){
			
			accVO.setBothorient(UFBoolean.valueOf(JsonUtils.getBoolean(bothorient)));
		}
		// The currency code is resolved through a one-element batch lookup. A code missing from
		// the map sets currency to null.
		if(!StrTools.isEmptyStr(currTypeCode)){
			String pk_currType = DocTransferUtil
					.getCurrtypePKMap(new String[]{currTypeCode})
					.get(currTypeCode);
			
			accVO.setCurrency(pk_currType);
		}
		if(sumPrintLevel != null){
			
			accVO.setSumprint_level(sumPrintLevel);
		}
		if(quantity != null){
			
			accVO.setQuantity(UFBoolean.valueOf(JsonUtils.getBoolean(quantity)));
		}
		// The measurement unit is resolved the same way, by code through a one-element map lookup.
		if(!StrTools.isEmptyStr(measdocCode)){
			accVO.setUnit(DocTransferUtil
					.getMeasdocUnitPKMap(new String[]{measdocCode})
					.get(measdocCode));
		}
		if(incurflag != null){
			
			accVO.setIncurflag(UFBoolean.valueOf(JsonUtils.getBoolean(incurflag)));
		}
		if(balanflag != null){
			accVO.setBalanflag(UFBoolean.valueOf(JsonUtils.getBoolean(balanflag)));
		}
		if(outflag != null){
			accVO.setOutflag(UFBoolean.valueOf(JsonUtils.getBoolean(outflag)));
		}
		if(allowclose != null){
			accVO.setAllowclose(UFBoolean.valueOf(JsonUtils.getBoolean(allowclose)));
		}
		if(parallel != null){
			accVO.setParallelaccounts(UFBoolean.valueOf(JsonUtils.getBoolean(parallel)));
		}
		if(nparallel != null){
			accVO.setNparallelaccounts(UFBoolean.valueOf(JsonUtils.getBoolean(nparallel)));
		}
		if(property != null){
			accVO.setAccproperty(property);
		}
		
		// Assistant items are attached only when there is no pk, so an update never changes an
		// account's assistant items. Each item returned by getAccAssItem becomes a NEW AccAssVO
		// with num 1 that points at the item's pk. The count follows the returned items, not the
		// codes sent.
		if(StrTools.isEmptyStr(pk) && assItemCodes!=null && assItemCodes.length>0){
			List<AccAssVO> accassVOs = new ArrayList<AccAssVO>(assItemCodes.length);
			AccAssItemVO[] itemVOs = DocTransferUtil.getAccAssItem(assItemCodes);
			
			for(AccAssItemVO itemVO : itemVOs){
				AccAssVO accassVO = new AccAssVO();
				
				accassVO.setNum(1);
				accassVO.setPk_entity(itemVO.getPk_accassitem());
				accassVO.setStatus(VOStatus.NEW);
				
				accassVOs.add(accassVO);
			}
			
			accVO.setAccass(accassVOs.toArray(new AccAssVO[accassVOs.size()]));
			
		}
		
		return accVO;
	}

}
