/*
 * Serves three REST endpoints under /gl/function that evaluate a general-ledger function on a
 * client expression and return the first result value. Each endpoint calls
 * NCCRestUtils.initInvocationInfo and then callFunc with its function name constant. callFunc
 * strips quotes from the expression, converts the name with UFOFunNameTransfer.getCNNameByEng and
 * delegates to IResourceService.callFunc. The response is {"result": value}, or an empty map when
 * no result comes back; errors go to wrapException.
 */
package nc.api.gl.resource;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.itf.fi.iuforeport.ResultVO;
import nc.itf.gl.api.IResourceService;
import nc.ui.fi.uforeport.UFOFunNameTransfer;
import nc.vo.jcom.lang.StringUtil;
import nc.vo.pub.BusinessException;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;

import org.json.JSONString;

/**
 * 
 * 返回值说明：
 *   数值类型，decimal结果=功能函数计算结果
 *    
 */
@Path("/gl/function")
public class GLFunctionResources extends BaseGLRestResource {

	/**
	 * These function names match the endpoint paths; getFunname converts them before the service
	 * call.
	 */
	private final String FUNCNAME_QC = "GLOpenBal";
	private final String FUNCNAME_FS = "GLAmt";
	private final String FUNCNAME_QM = "GLCloseBal";

	/**
	 * 期初数（科目期初余额）
	 * 
	 * @param map
	 * @return JSONString
	 */
	@POST
	@Path("/GLOpenBal")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString getGLOpenBal(Map<String, Object> map) {
		ResultVO[] resultvo;
		try {
			NCCRestUtils.initInvocationInfo();
			resultvo = this.callFunc(FUNCNAME_QC, map);
			Map<String, Object> result = new HashMap<String, Object>();
			// Only the first ResultVO is read; a null or empty array gives an empty object rather
			// than an error.
			if (resultvo != null && resultvo.length > 0) {
				result.put("result", resultvo[0].getValue());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}

	}

	/**
	 * 本期数
	 * 
	 * @param map
	 * @return JSONString
	 */
	@POST
	@Path("/GLAmt")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString GLAmt(Map<String, Object> map) {
		ResultVO[] resultvo;
		try {
			NCCRestUtils.initInvocationInfo();
			resultvo = this.callFunc(FUNCNAME_FS, map);
			Map<String, Object> result = new HashMap<String, Object>();
			if (resultvo != null && resultvo.length > 0) {
				result.put("result", resultvo[0].getValue());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 期末数(科目期末余额)
	 * 
	 * @param map
	 * @return JSONString
	 */
	@POST
	@Path("/GLCloseBal")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString GLCloseBal(Map<String, Object> map) {
		ResultVO[] resultvo;
		try {
			NCCRestUtils.initInvocationInfo();
			resultvo = this.callFunc(FUNCNAME_QM, map);
			Map<String, Object> result = new HashMap<String, Object>();
			if (resultvo != null && resultvo.length > 0) {
				result.put("result", resultvo[0].getValue());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 
	 * 调用功能函数
	 * 
	 * @param functabcode
	 * @param map
	 * @return
	 * @throws BusinessException
	 */
	private ResultVO[] callFunc(String functabcode, Map<String, Object> map)
			throws BusinessException {
		String param = (String) map.get("expression");
		// Single and double quotes are removed everywhere in the expression, not just at its ends,
		// before it reaches the service.
		param = StringUtil.replaceAllString(param, "\'", "");
		param = StringUtil.replaceAllString(param, "\"", "");
		try {
			IResourceService glfunction = NCLocator
					.getInstance().lookup(IResourceService.class);
			return glfunction.callFunc(getFunname(functabcode), param);
		} catch (Exception e) {
			Logger.error(funcCallLogMessage(functabcode, param));
			Logger.error(e.getMessage(), e);
			throw new BusinessException(e.getMessage(), e);
		}

	}

	private String funcCallLogMessage(String functabcode, String param) {
		StringBuilder sb = new StringBuilder();
		sb.append("callFunc: name=");
		sb.append(getFunname(functabcode));
		sb.append(", param=");
		sb.append(param);

		return sb.toString();
	}

	private String getFunname(String functabcode) {

		// A null or blank code gives a null name; every caller in this class passes one of the
		// non-blank constants.
		if (functabcode == null || functabcode.trim().length() <= 0) {
			return null;
		} else {
			return UFOFunNameTransfer.getCNNameByEng(functabcode);
		}

	}
}
