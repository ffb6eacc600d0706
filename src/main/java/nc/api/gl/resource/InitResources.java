/*
 * Forwards initial-balance requests under /gl/init to IInitWebService through NCLocator: build,
 * cancel, batch build, reset and a status query. Each request map is passed on unchanged, except
 * that initBuild adds isTallied. Failures become JSON through ResultMessageUtil.exceptionToJSON,
 * and the single-operation endpoints return toJSON(null) on success.
 */
package nc.api.gl.resource;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import nc.bs.framework.common.NCLocator;
import nc.vo.fipub.utils.ParamUtil;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.dto.gl.lightgl.BatchOpResultWebVO;
import nccloud.pubitf.gl.lightgl.voucher.init.IInitWebService;

import org.json.JSONString;

/**
 * 科目期初数据操作
 */
@Path("/gl/init")
public class InitResources extends BaseGLRestResource {

	/**
	 * 期初录入
	 * 
	 * @param paramMap
	 * @return
	 */
	@POST
	@Path("/build")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString initBuild(Map<String, Object> paramMap) {
		// initInvocationInfo runs before the try, so an exception from it is not turned into a
		// JSON error; batchBuild, resetInit and isBuild do not call it.
		NCCRestUtils.initInvocationInfo();
		try {
			// 期初记账
			paramMap.put("isTallied", true);
			// isTallied is set to true in the caller's map before the service call, so any value
			// the client sent for it is overwritten.
			NCLocator.getInstance().lookup(
					IInitWebService.class).initBuild(paramMap);
		} catch (Exception e) {
			return ResultMessageUtil.exceptionToJSON(e);
		}
		return ResultMessageUtil.toJSON(null);
	}

	/**
	 * 取消录入
	 * 
	 * @param paramMap
	 * @return
	 */
	@Path("/cancelBuild")
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString cancelBuild(Map<String, String> paramMap) {
		NCCRestUtils.initInvocationInfo();
		try {
			NCLocator.getInstance().lookup(
					IInitWebService.class).cancelInitBuild(paramMap);
		} catch (Exception e) {
			return ResultMessageUtil.exceptionToJSON(e);
		}
		return ResultMessageUtil.toJSON(null);
	}

	/**
	 * 批量期初录入
	 * 
	 * @param paramMap
	 * @return
	 */
	@Path("/batchBuild")
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString batchBuild(Map<String, Object> paramMap) {
		List<BatchOpResultWebVO> data;
		try {
			data = NCLocator.getInstance().lookup(
					IInitWebService.class).batchInitBuild(paramMap);
			// The payload is the list of per-item results returned by batchInitBuild.
			return ResultMessageUtil.toJSON(data);
		} catch (Exception e) {
			return ResultMessageUtil.exceptionToJSON(e);
		}
	}

	/**
	 * 重置期初录入数据
	 * 
	 * @param params
	 * @return
	 */
	@Path("/reset")
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString resetInit(Map<String, Object> params) {
		try {
			NCLocator.getInstance().lookup(
					IInitWebService.class).clearInitData(params);
		} catch (Exception e) {
			return ResultMessageUtil.exceptionToJSON(e);
		}
		return ResultMessageUtil.toJSON(null);
	}

	/**
	 * 判断账簿期初是否开启
	 * 
	 * @param params
	 * @return
	 */
	@Path("/isBuild")
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString isBuild(Map<String, Object> params) {
		// Unlike the other endpoints here, this one addresses the book by pk_accountingbook and
		// year. The response is the isInitBuild entry of the map that queryAccountingBook returns.
		String pk_accountingbook = (String) ParamUtil.getParam(params,
				"pk_accountingbook");
		String year = (String) ParamUtil.getParam(params, "year");
		try {
			Map<String, Object> accountingbook = NCLocator
					.getInstance().lookup(IInitWebService.class).queryAccountingBook(
							pk_accountingbook, year);
			return ResultMessageUtil.toJSON(ParamUtil.getParam(accountingbook,
					"isInitBuild"));
		} catch (Exception e) {
			return ResultMessageUtil.exceptionToJSON(e);
		}
	}
}
