/*
 * Answers accounting-period questions under /gl/period for an accounting book given by
 * accbookCode. Each endpoint calls NCCRestUtils.initInvocationInfo, resolves the code to a book
 * key with DocTransferUtil and asks IGlPeriod through NCLocator. It then copies the answer into a
 * small string map for ResultMessageUtil.toJSON. When the service returns null the map stays
 * empty, so clients get {} rather than an error; exceptions go to wrapException.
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
import nc.itf.gl.pub.IGlPeriod;
import nc.pub.gl.util.DocTransferUtil;
import nc.vo.glcom.glperiod.GlPeriodVO;
import nc.vo.pub.lang.UFDate;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;

import org.json.JSONString;

/**
 * 查询会计期间相关信息
 */
@Path("/gl/period")
public class PeriodResources extends BaseGLRestResource {

	/**
	 * 获得启用期间
	 * 
	 * @param map
	 * @return
	 */
	@POST
	@Path("/startPeriod")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString queryStartPeriod(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);
			String[] period;

			period = NCLocator.getInstance().lookup(
					IGlPeriod.class).getStartPeriod(pk_accountingbook);
			Map<String, String> result = new HashMap<String, String>(2);
			// The array is read as year, then period, and only when it has exactly two entries;
			// any other length leaves the result empty.
			if (period != null && period.length == 2) {
				result.put("year", period[0]);
				result.put("period", period[1]);
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 获取当前期间最新可记账日期
	 * 
	 * @param map
	 * @return
	 */
	@POST
	@Path("/lastValuableDate")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString getLastValuableDate(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);
			// The date is looked up per book only; no year or period is taken from the request.
			UFDate lastDate = NCLocator.getInstance().lookup(
					IGlPeriod.class).getLastValuableDate(pk_accountingbook);
			Map<String, String> result = new HashMap<String, String>(2);
			if (lastDate != null) {
				result.put("lastdate", lastDate.toString());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 获得期间开始日期
	 * 
	 * @param map
	 * @return
	 */
	@POST
	@Path("/startDate")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString getStartDate(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String year = (String) map.get("year");
			String period = (String) map.get("period");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);
			// year and period are passed on as the strings the client sent; they are not parsed or
			// checked here.
			UFDate date = NCLocator.getInstance().lookup(
					IGlPeriod.class).getStartDate(pk_accountingbook, year,
					period);
			Map<String, String> result = new HashMap<String, String>(1);
			if (date != null) {
				result.put("date", date.toString());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 获得期间结束日期
	 * 
	 * @param map
	 * @return
	 */
	@POST
	@Path("/endDate")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString getEndDate(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String year = (String) map.get("year");
			String period = (String) map.get("period");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);
			// Mirrors getStartDate, but asks getEndDate and returns the period's end under the
			// same date key.
			UFDate date = NCLocator.getInstance().lookup(
					IGlPeriod.class).getEndDate(pk_accountingbook, year,
					period);
			Map<String, String> result = new HashMap<String, String>(1);
			if (date != null) {
				result.put("date", date.toString());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 通过指定日期获取期间
	 * 
	 * @param map
	 * @return
	 */
	@POST
	@Path("/getPeriod")
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	public JSONString getPeriod(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) map.get("accbookCode");
			String date = (String) map.get("date");
			String pk_accountingbook = DocTransferUtil
					.getAccountingbookPK(accbookCode);
			// The date string is converted with new UFDate, and anything that constructor throws
			// is handled by the catch below.
			GlPeriodVO period = NCLocator.getInstance().lookup(
					IGlPeriod.class).getPeriod(pk_accountingbook, new UFDate(
					date));
			Map<String, String> result = new HashMap<String, String>(2);
			if (period != null) {
				result.put("year", period.getYear());
				// The period number comes from GlPeriodVO.getMonth and is sent under the key
				// period.
				result.put("period", period.getMonth());
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
}
