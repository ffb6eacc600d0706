/*
 * Exposes general-ledger period-closing operations as JSON POST endpoints under /gl/reckoning.
 * Each endpoint first initializes invocation info and translates the caller's account book code or
 * codes into primary keys through DocTransferUtil. It then hands the work to ISettleWebService,
 * IResourceService or the settle proxy, and reshapes the returned map into a smaller JSON result.
 * Every exception is caught and passed to wrapException, so failures come back as a JSON response
 * instead of propagating. The two batch endpoints share checkPeriodScheme, and the two status
 * endpoints share queryReckonStatus, which builds the parameter map that reckonStatus expects.
 */
package nc.api.gl.resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.itf.gl.api.IResourceService;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.pub.gl.util.DocTransferUtil;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.glcom.reckoning.SettleStateVO;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.pubimpl.gl.util.JsonUtils;
import nccloud.pubitf.gl.lightgl.reckoning.ISettleWebService;

import org.json.JSONString;

/**
 * 结账 服务接口
 * 
 */
@Path("/gl/reckoning")
public class ReckoningResources extends BaseGLRestResource {

	/**
	 * 获取已结账期间
	 * 
	 * @param map
	 * @return
	 */
	@POST
	@Path("/settledPeriod")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString querySettledPeriod(Map<String, Object> map) {
		try {
			// Invocation info is set before any lookup or remote call, and every endpoint below
			// repeats this as its first step.
			NCCRestUtils.initInvocationInfo();
			// get pks
			String accbookCode = (String) map.get("accbookCode");
			String pk_accountingbook = DocTransferUtil.getAccountingbookPK(accbookCode);// 获取参数
			// The returned array carries the year at index 0 and the period at index 1, and both
			// are read below.
			String[] settledperiod = GLPubProxy.getRemoteSysSettle().querySettledPeriod(pk_accountingbook,
					"2002");
			// A null array or an empty year means no settled period was returned, and this is
			// reported as a localized BusinessException, which the catch turns into an error
			// response.
			if (settledperiod == null || StrTools.isEmptyStr(settledperiod[0])) {
				throw new BusinessException(
						NCLangRes4VoTransl.getNCLangRes().getStrByID("20021005", "UPP20021005-000639"));
			}
			Map<String, String> result = new HashMap<String, String>(2);
			result.put("year", settledperiod[0]);
			result.put("period", settledperiod[1]);

			return ResultMessageUtil.toJSON(result);// 返回查询结果
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 结账
	 *
	 * @param map            accbookCode 要结的这些公司的财务核算账簿code
	 * @return
	 */
	@POST
	@Path("/reckoning")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString reckoning(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			// get pks
			String accbookCode = (String) map.get("accbookCode");
			String pk_accountingbook = DocTransferUtil.getAccountingbookPK(accbookCode);// 获取参数

			ISettleWebService service = NCLocator.getInstance()
					.lookup(ISettleWebService.class);
			Map<String, Object> resultMap = service.reckoning(pk_accountingbook);

			// The flag is read through its string form, so a Boolean or a "true"/"false" string
			// both work, and any other value counts as false. When closing is refused, the
			// service's collected "sumDisMesg" text becomes the exception message.
			if (!Boolean.valueOf(resultMap.get("isReckoningble").toString())) {// 不能结账抛出异常
				throw new BusinessException(resultMap.get("sumDisMesg").toString());
			}
			// Only two fields are returned, under new names: reckedYear goes out as "reckedInfo"
			// and reckedMonth as "reckingPeriod".
			Map<String, Object> result = new HashMap<String, Object>(2);
			result.put("reckedInfo", resultMap.get("reckedYear"));
			result.put("reckingPeriod", resultMap.get("reckedMonth"));
			return ResultMessageUtil.toJSON(result);// 返回查询结果
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 批量结账
	 * 
	 * @param map 参数
	 *            accbookCode 要结的这些公司的财务核算账簿code
	 *            year 要结账的会计期间年份 period 要结账的会计期间月份
	 * @return
	 */
	@POST
	@Path("/batchReckoning")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString batchReckoning(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			// get param
			String[] accbookCodes = JsonUtils.getStrArray(map.get("accbookCode"));
			String year = JsonUtils.getStrNULL(map.get("year"));
			String period = JsonUtils.getStrNULL(map.get("period"));
			// get pks
			String[] pk_accountingbook = DocTransferUtil.getAccountingbookPKs(accbookCodes);
			// This runs before the service call, so a batch whose books use different period
			// schemes fails before anything is closed.
			checkPeriodScheme(pk_accountingbook);// 检查期间方案是否一致

			// The request map itself is reused as the service parameter, so the original
			// "accbookCode" and "year" entries stay in it. The resolved keys are added as a list,
			// and "period" is overwritten with the joined form: year Y and period P become "Y-P".
			map.put("pk_accountingbook", Arrays.asList(pk_accountingbook));
			map.put("period", year + "-" + period);
			ISettleWebService service = NCLocator.getInstance()
					.lookup(ISettleWebService.class);
			// The per-book results from doGroupSettle are returned as the service gives them.
			List<Map<String, String>> resultVos = service.doGroupSettle(map);
			return ResultMessageUtil.toJSON(resultVos);

		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 解账
	 *
	 * @param map            accbookCode 要解的这些公司的财务核算账簿code
	 * @return
	 */
	@POST
	@Path("/unreckoning")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString unreckoning(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			// get pks
			String accbookCode = (String) map.get("accbookCode");
			String pk_accountingbook = DocTransferUtil.getAccountingbookPK(accbookCode);// 获取参数

			ISettleWebService service = NCLocator.getInstance()
					.lookup(ISettleWebService.class);
			Map<String, Object> resultMap = service.unreckoning(pk_accountingbook);// 解账
			Map<String, Object> result = null;
			// A null or empty service result leaves result null, and null is what gets serialized
			// instead of an error.
			if (resultMap != null && !resultMap.isEmpty()) {// 成功方式
				result = new HashMap<String, Object>(2);
				result.put("reckedInfo", resultMap.get("reckedYear"));
				result.put("reckingPeriod", resultMap.get("reckedMonth"));
			}

			return ResultMessageUtil.toJSON(result);// 返回查询结果
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 批量解结账
	 * 
	 * @param map
	 *            accbookCode 要解的这些公司的财务核算账簿code year 要解的年份 period 要解的月份
	 * @return
	 */
	@POST
	@Path("/batchUnreckoning")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString batchUnReckoning(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			// get param
			String[] accbookCodes = JsonUtils.getStrArray(map.get("accbookCode"));
			String year = JsonUtils.getStrNULL(map.get("year"));
			String period = JsonUtils.getStrNULL(map.get("period"));
			// get pks
			String[] pk_accountingbook = DocTransferUtil.getAccountingbookPKs(accbookCodes);
			checkPeriodScheme(pk_accountingbook);// 检查期间方案是否一致

			// Builds the same parameter reshaping as batchReckoning, but the map is sent to
			// doGroupUnSettle.
			map.put("pk_accountingbook", Arrays.asList(pk_accountingbook));
			map.put("period", year + "-" + period);
			ISettleWebService service = NCLocator.getInstance()
					.lookup(ISettleWebService.class);
			List<Map<String, String>> resultVos = service.doGroupUnSettle(map);
			return ResultMessageUtil.toJSON(resultVos);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * 查询结账状态
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/glReckonStatus")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString queryGLReckonStatus(Map<String, Object> paramMap) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			String accbookCode = (String) paramMap.get("accbookCode");
			String year = (String) paramMap.get("year");
			String period = (String) paramMap.get("period");
			
			// Queries only the fixed module code "2002", the same code that querySettledPeriod
			// passes.
			SettleStateVO[] vos = queryReckonStatus(accbookCode, year,
					period, new String[] { "2002" });
			// Exactly one returned state yields its settle flag, and zero or several states yield
			// null.
			return ResultMessageUtil.toJSON(vos != null && vos.length == 1 ? vos[0].getSettle() : null);
		} catch (Exception e) {
			return wrapException(e);
		}		
	}
	
	/**
	 * 查询业务系统结账状态
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/moduleReckonStatus")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString queryModuleReckonStatus(Map<String, Object> paramMap) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			String accbookCode = (String) paramMap.get("accbookCode");
			String year = (String) paramMap.get("year");
			String period = (String) paramMap.get("period");
			String modules = (String) paramMap.get("modules");
			// modules is a comma-separated list of system type names, and each part becomes one
			// bind parameter, so "a,b" builds "in (?,?)". Spaces around commas stay part of the
			// names.
			String[] moduleNames = modules.split(",");
			
			// 模块名称以绑定参数传入，避免拼接SQL
			StringBuilder sql = new StringBuilder("select moduleid from dap_dapsystem where systypename in (");
			SQLParameter sqlParam = new SQLParameter();
			for (int i = 0; i < moduleNames.length; i++) {
				sql.append(i == 0 ? "?" : ",?");
				sqlParam.addParam(moduleNames[i]);
			}
			sql.append(")");
			// ColumnListProcessor gathers the first column of each row, here the module ids whose
			// type names matched.
			List<String> moduleids = (List<String>) new BaseDAO().executeQuery(
					sql.toString(), sqlParam, new ColumnListProcessor());
			
			SettleStateVO[] vos = queryReckonStatus(accbookCode, year, period, moduleids
					.toArray(new String[moduleids.size()]));
			List<Map<String, Object>> list = null;
			// Each state becomes one map in the response. With no states, the list stays null and
			// null is serialized.
			if(vos != null && vos.length > 0){
				list = new ArrayList<Map<String,Object>>(vos.length);
				Map<String, Object> map = null;
				for(SettleStateVO vo : vos){
					map = new HashMap<String,Object>(7);
					map.put("accbookCode", vo.getBookcode());
					map.put("accbookName", vo.getBookname());
					map.put("moduleid", vo.getModuleid());
					map.put("moduleName", vo.getModulename());
					// A blank year or month on a state falls back to the value the caller asked
					// for.
					map.put("year", StrTools.isEmptyStr(vo.getYear()) ? year
							: vo.getYear());
					map.put("period", StrTools.isEmptyStr(vo.getMonth()) ? period
							: vo.getMonth());
					map.put("issettled", vo.getSettle());
					list.add(map);
				}
			}
			return ResultMessageUtil.toJSON(list);
		} catch (Exception e) {
			return wrapException(e);
		}
	}	
	
	
	/**
	 * Resolves the single book key, wraps it and the module ids in lists as reckonStatus expects,
	 * and passes "0" as reckoningStatusToQuery. It unpacks the "settleState" array and returns
	 * null when the result is null or lacks that key.
	 */
	private SettleStateVO[] queryReckonStatus(String accbookCode, String year,
			String period, String[] moduleID)
			throws BusinessException {
		String pk_accountingbook =DocTransferUtil.getAccountingbookPK(accbookCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pk_accountingbook", Arrays
				.asList(new String[] { pk_accountingbook }));
		paramMap.put("products", Arrays.asList(moduleID));
		paramMap.put("reckoningStatusToQuery", String
				.valueOf(0));
		paramMap.put("year", year);
		paramMap.put("period", period);
		
		ISettleWebService service = NCLocator
				.getInstance().lookup(ISettleWebService.class);
		Map<String, Object> result = service.reckonStatus(paramMap);
		return result != null && result.containsKey("settleState") ? (SettleStateVO[]) result
				.get("settleState")
				: null;		
	}	
	
	
	/**
	 * 查询封账标志、年末结转标志
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/closedStatus")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString queryClosedStatus(Map<String, Object> paramMap) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			IResourceService service = NCLocator.getInstance().lookup(IResourceService.class);
			// The request map is forwarded unchanged, with no book-code translation, unlike the
			// settle endpoints.
			Map<String, Object> result = service.queryClosedStatus(paramMap);
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}		
	}
	
	
	/**
	 * 校验期间方案是否一致，不一致就不能批量结账
	 * 
	 * @param pk_accountingbook
	 * @throws BusinessException
	 */
	private void checkPeriodScheme(String[] pk_accountingbook) throws BusinessException {
		// With zero or one book there is nothing to conflict, so no set of books is loaded.
		if (pk_accountingbook == null || pk_accountingbook.length < 2) {
			return;
		}
		SetOfBookVO[] bookVo = new SetOfBookVO[pk_accountingbook.length];
		for (int i = 0; i < pk_accountingbook.length; i++) {
			try {
				bookVo[i] = AccountBookUtil.getSetOfBookVOByPk_accountingBook(pk_accountingbook[i]);
			} catch (BusinessException e) {
				// A book whose set of books fails to load is logged and refuses the batch.
				Logger.error(e.getMessage(), e);
				throw e;
			}
		}
		// Collects the distinct period scheme keys, so a size of 1 means all books share one
		// scheme. For example, three books with schemes A, A, B give a size of 2, and the batch is
		// refused.
		Set<String> periodScm = new HashSet<String>();
		for (int i = 0; i < bookVo.length; i++) {
			periodScm.add(bookVo[i].getPk_accperiodscheme());
		}
		if (periodScm.size() != 1) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("2002gl55",
					"UPP2002gl55-000299"));
		}
	}	
	
	/**
	 * 期末结转	
	 * 
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/closeReport")
	@Consumes( {
			MediaType.APPLICATION_JSON
	})
	@Produces( {
			MediaType.APPLICATION_JSON
	})
	public JSONString closeReport(Map<String, Object> paramMap) {
		try {
			NCCRestUtils.initInvocationInfo();
			
			IResourceService service = NCLocator.getInstance().lookup(IResourceService.class);
			// Like queryClosedStatus, the request map is passed to the service as it arrived and
			// the report map is serialized unchanged.
			Map<String, Object> report = service.closeReport(paramMap);
			return ResultMessageUtil.toJSON(report);
		} catch (Exception e) {
			return wrapException(e);
		}			
	}	
	
}
