/*
 * Exposes general-ledger voucher operations as JSON POST endpoints under /gl/voucher: lookup by
 * number, listing, insert, update, delete, abandon, sign, check, tally, offset, the breakno query
 * and a save check. Before any service lookup, each endpoint calls
 * NCCRestUtils.initInvocationInfo. It then converts the request body, usually with toClass into an
 * open-API value object, and delegates to services obtained from NCLocator. The batch actions
 * resolve their targets through getVoucherPKs, which takes explicit voucher PKs or else runs a
 * query. That is why each ByPK/ByCondition pair reaches the same private helper. Results are
 * flattened into maps that add the PK, code and localized name of the book, voucher type and user,
 * and are returned through ResultMessageUtil.toJSON. Any exception is handed to the inherited
 * wrapException instead of being thrown.
 */
package nc.api.gl.resource;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.gl.utils.GLMultiLangUtil;
import nc.itf.gl.voucher.IVoucher;
import nc.itf.gl.voucher.IVoucherList;
import nc.itf.gl.voucher.IVoucherTally;
import nc.pub.gl.util.DocTransferUtil;
import nc.pubitf.accperiod.AccountCalendar;
import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.vo.bd.accessor.IBDData;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.itfs.VoucherTypeGL;
import nc.vo.gl.pubvoucher.OperationResultVO;
import nc.vo.gl.pubvoucher.VoucherListVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.gl.voucher.TallyBatchVoucherVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.sm.UserVO;

import nccloud.api.rest.utils.NCCRestUtils;
import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.dto.gl.lightgl.VoucherMDVO;
import nccloud.dto.gl.lightgl.VoucherQueryVO;
import nccloud.dto.gl.lightgl.VoucherWebVO;
import nccloud.pubimpl.gl.util.JsonUtils;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebQryService;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebService;

import org.json.JSONString;

/**
 * Every public method here is a POST endpoint that consumes and produces JSON under this path.
 * None of them declares a checked exception, so failures are caught inside and returned as values.
 */
@Path("/gl/voucher")
public class VoucherResources extends BaseGLRestResource{

    /**
     * 通过凭证号查找凭证
     * @param varMap
     * @return
     */
	@POST
    @Path("/byvoucherno")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString getVoucherByConditon(Map<String, String> varMap) {
    	//获取参数，凭证号，会计账簿编码，以及日期
    	String accbookcode = varMap.get("accbookcode");
    	// Only voucherno, accbookcode, year and period are read from the body. The early return
    	// below fires only when all four are empty, so a request with any one of them set goes on
    	// to the lookup.
    	String voucherno = varMap.get("voucherno");
    	String year = varMap.get("year");
    	String period = varMap.get("period");

    	//参数全部为空时，直接返回
    	if (StrTools.isEmptyStr(voucherno) && StrTools.isEmptyStr(accbookcode) && StrTools.isEmptyStr(year)
    			&& StrTools.isEmptyStr(period))
    		return ResultMessageUtil.toJSON(null);
    	
    	//参数分析，解析财务组织以及日期
    	NCCRestUtils.initInvocationInfo();
    	VoucherMDVO voucherMDVO = null;
    	try {
        	
    		// Resolves the accounting book code to its record within the caller's group, taken
    		// from InvocationInfoProxy after initInvocationInfo has run. The fixed identifier
    		// passed to getAccessor is used as given.
    		IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("fb4da7d4-77b0-4cb8-81c3-db65e32d63af");
    		IBDData bdData = accessor.getDocByCode(InvocationInfoProxy.getInstance().getGroupId(), accbookcode);
    		
    		AccountCalendar acccalendar = AccountCalendar.getInstance();
    		acccalendar.set(year, period);
    		VoucherQueryVO queryVO = new VoucherQueryVO();
    		//1.设置前端查询条件
    		queryVO.setPk_accountingbook(new String[] { bdData.getPk() });
    		// The start and end of the number, year and period ranges all get the same value, so
    		// the query covers one number in one period. For example, voucherno 12 and period 05
    		// give the number range 12..12 and the period range 05..05.
    		queryVO.setNum_start(voucherno);
    		queryVO.setNum_end(voucherno);
    		queryVO.setYear_start(year);
    		queryVO.setYear_end(year);
    		queryVO.setPeriod_start(period);
    		queryVO.setPeriod_end(period);
    		//2.调用接口查询数据
    		VoucherVO[] voucherVOs = NCLocator.getInstance()
    				.lookup(IVoucherWebQryService.class)
    				.queryVoucherByCondition(queryVO, true);
    		// The same true flag is passed by the detail, offset and PK-resolving paths, while the
    		// list endpoint passes false. When nothing matches, the response carries null rather
    		// than an error.
    		if (voucherVOs == null || voucherVOs.length == 0)
    			return ResultMessageUtil.toJSON(null);
    		//3.返回结果处理
    		voucherMDVO = new VoucherMDVO(voucherVOs[0], true);
    	}  catch (Exception e) {
    		// Any exception raised by the book lookup, the query or the conversion is returned
    		// through wrapException rather than thrown to the JAX-RS layer.
    		return wrapException(e);
    	}
    	// Only the first match was wrapped in a VoucherMDVO. Any further vouchers returned by the
    	// query are not reported.
    	return ResultMessageUtil.toJSON(voucherMDVO);
    }
    
	/**
	 * Saves a voucher posted in the VoucherWebVO shape and reports only success plus any warnings,
	 * not the saved voucher's identity. The insert endpoint, by contrast, returns number, period
	 * and reference names.
	 */
	@POST
	@Path("/insert2")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public Object insert2(JSONObject json) {
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			NCCRestUtils.initInvocationInfo();
			// 执行保存
			//由于为了返回消息，例如单据上的展示信息，增加了字段失败原因等，使用此类接收所有信息
			VoucherWebVO voucherVO = (VoucherWebVO) toClass(json, VoucherWebVO.class);
			// toVoucherVO turns the web payload into the service-layer voucher that insertVoucher
			// hands to IVoucherWebService.
			VoucherVO voucher = voucherVO.toVoucherVO();
			Map<String, Object> voucherMap  = insertVoucher(voucher);
			// The inner map signals success through a non-null success entry. Otherwise its error
			// entry becomes the message of the thrown BusinessException, which the catch turns
			// into the response. String.valueOf turns a missing entry into the text null.
			if (voucherMap.get("success") == null) {
				throw new BusinessException(String.valueOf(voucherMap.get("error")));
			}
			result.put("result", "success");
			// Reached only after the success check, so warnings are copied only when the save
			// succeeded.
			if (voucherMap.containsKey("warn")) {
				result.put("warn", voucherMap.get("warn"));
			} 
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * 凭证新增
	 * @param json 需要新增的凭证
	 * @return 成功为新增后的凭证信息，有提示时增加key为warn的提示
	 */
    @POST
    @Path("/insert")
    @Consumes({"application/json"})
    @Produces({"application/json"})
    public Object insert(JSONObject json) {
    	// 执行保存
    	//由于为了返回消息，例如单据上的展示信息，增加了字段失败原因等，使用此类接收所有信息
		nc.vo.gl.openapi.VoucherVO voucherVO = (nc.vo.gl.openapi.VoucherVO) toClass(json, nc.vo.gl.openapi.VoucherVO.class);
    	// Collects the save outcome as flat fields: any warnings, the identity of the saved
    	// voucher, and display data for its book, type and preparer.
    	Map<String, Object> result = new HashMap<String, Object>();
    	try {
    		// Sets up the invocation context before the save service is looked up and before the
    		// reference lookups that follow.
    		NCCRestUtils.initInvocationInfo();
    		VoucherVO voucher = voucherVO.toVoucherVO();
    		Map<String, Object> voucherMap  = insertVoucher(voucher);
    		// Warnings are copied before the success check, but they reach the caller only on
    		// success, because a failure throws and this map is discarded.
    		if (voucherMap.containsKey("warn")) {
    			result.put("warn", voucherMap.get("warn"));
    		} 
    		if (voucherMap.get("success") != null) {
    			// The cast relies on the success entry being a single VoucherMDVO for the saved
    			// voucher.
    			VoucherMDVO mdvo = (VoucherMDVO) voucherMap.get("success");
				result.put("pk_voucher", mdvo.getPk_voucher());
				result.put("year", mdvo.getYear());
				result.put("period", mdvo.getPeriod());
				result.put("num", mdvo.getNum());
				//填充对照列信息，例如会计主体等
				AccountingBookVO accbookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(mdvo
						.getPk_accountingbook());
				// Book and voucher type are fetched by the PKs on the saved voucher and expanded
				// into pk, code and localized name triples. These keys are filled on every
				// successful save.
				result.put("accbook_pk", accbookVO.getPk_accountingbook());
				result.put("accbook_code", accbookVO.getCode());
				result.put("accbook_name", GLMultiLangUtil.getMultiName(accbookVO));
				
				VoucherTypeVO vouchertypeVO = VoucherTypeGL.findByPrimaryKey(mdvo.getPk_vouchertype());
				result.put("vouchertype_pk", vouchertypeVO.getPk_vouchertype());
				result.put("vouchertype_code", vouchertypeVO.getCode());
				result.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
				
				// Preparer details are optional. When getUserVOByPK finds no user for pk_prepared,
				// the prepared_* keys are left out of the result.
				UserVO userVO = DocTransferUtil.getUserVOByPK(mdvo.getPk_prepared());
				
				if (userVO != null) {
					result.put("prepared_pk", userVO.getCuserid());
					result.put("prepared_code", userVO.getUser_code());
					result.put("prepared_name", GLMultiLangUtil.getMultiName(userVO, "getUser_name"));
				}
    		} else {
    			// Same failure rule as insert2: no success entry means the error entry, as text,
    			// becomes the BusinessException message.
    			throw new BusinessException(String.valueOf(voucherMap.get("error")));
    		}
    		return ResultMessageUtil.toJSON(result);
    	} catch (Exception e) {
    		return wrapException(e);
    	}
    }
    
	private Map<String, Object> insertVoucher(VoucherVO voucher) throws BusinessException {
		// A fresh UFDate is built on each call and passed as the business date. The sign, tally
		// and quickTally paths instead derive their date from InvocationInfoProxy.getBizDateTime.
		UFDate busidate = new UFDate();
		//返回类型为Map<String, Object>，其中key为voucher时，返回类型为Map<VouherMDVo, nc.vo.gl.openapi.ErrorVO>;1条数据成功返回的是VOucherMDVO
		//后面非error时，表示成功，无可返回消息。
		//key为warn时，返回的信息为list<string>，string即为错误信息
		Map<String, Object> map = NCLocator.getInstance().lookup(IVoucherWebService.class).insertVoucher(voucher, true, busidate);
		// Callers read the success, warn and error keys from this inner map stored under voucher,
		// never from the outer service map.
		return (Map<String, Object>) map.get("voucher");
	}

	/**
	 * 凭证保存，逻辑和凭证新增基本一致
	 * @param voucher
	 * @return
	 * @throws BusinessException
	 */
	private Map<String, Object> updateVoucher(VoucherVO voucher) throws BusinessException {
		UFDate busidate = new UFDate();
		// Mirrors insertVoucher but calls updateVoucher on the same service. It returns the inner
		// voucher map, whose success, warn and error keys are read by the update endpoint.
		Map<String, Object> map = NCLocator.getInstance().lookup(IVoucherWebService.class).updateVoucher(voucher, true, busidate);
		return (Map<String, Object>) map.get("voucher");
	}
	
	
    /**
     * Lists vouchers matching an open-API query. Each match is wrapped as a VoucherListVO, and a
     * null or empty result is sent as null rather than an empty array.
     */
    @POST
    @Path("/list")
    @Consumes({"application/json"})
    @Produces({"application/json"})
	public JSONString queryVoucherByCondition(JSONObject json) {
    	try {
    		NCCRestUtils.initInvocationInfo();
    		nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
    		VoucherQueryVO queryVO = qryVO.toVoucherQueryVO();
			// Passes false as the second argument, whereas the detail endpoint passes true. Both
			// then build the same VoucherListVO array from the matches.
			VoucherVO[] voucherVOs = NCLocator.getInstance().lookup(IVoucherWebQryService.class).queryVoucherByCondition(queryVO, false);
			VoucherListVO[] vos = null;
			if (voucherVOs != null && voucherVOs.length != 0) {
				// The output array is sized to the match count and filled index by index, so
				// service order is kept. For example, three vouchers give a three-element array in
				// the same order.
				vos = new VoucherListVO[voucherVOs.length];
				for (int i = 0; i < voucherVOs.length; i++) {
					vos[i] = new VoucherListVO(voucherVOs[i]);
				}
			}
			
			return ResultMessageUtil.toJSON(vos);
		} catch (Exception e) {
			return wrapException(e);
		}
    }
    
    /**
     * Same flow as the list endpoint, differing only in the true flag passed to
     * queryVoucherByCondition.
     */
    @POST
    @Path("/detail")
    @Consumes({"application/json"})
    @Produces({"application/json"})
	public JSONString queryVoucherDetailByCondition(JSONObject json) {
    	try {
    		NCCRestUtils.initInvocationInfo();
    		nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
    		VoucherQueryVO queryVO = qryVO.toVoucherQueryVO();
			VoucherVO[] voucherVOs = NCLocator.getInstance().lookup(IVoucherWebQryService.class).queryVoucherByCondition(queryVO, true);
			VoucherListVO[] vos = null;
			if (voucherVOs != null && voucherVOs.length != 0) {
				vos = new VoucherListVO[voucherVOs.length];
				for (int i = 0; i < voucherVOs.length; i++) {
					vos[i] = new VoucherListVO(voucherVOs[i]);
				}
			}
			// Like the list endpoint, this sends null when nothing matched.
			return ResultMessageUtil.toJSON(vos);
		} catch (Exception e) {
			return wrapException(e);
		}
    }
    
    /**
     * Both delete endpoints share one helper. Whether given PKs or query conditions are used
     * depends only on whether the body carries pk_voucher, not on which path was called.
     */
    @POST
    @Path("/deleteByPK")
    @Consumes({"application/json"})
    @Produces({"application/json"})
	public JSONString deleteByPK(JSONObject json) {
		return delete(json);
	}
    
    /**
     * Same handler as deleteByPK. getVoucherPKs decides how the body selects vouchers.
     */
    @POST
    @Path("/deleteByCondition")
    @Consumes({"application/json"})
    @Produces({"application/json"})
	public JSONString deleteByCondition(JSONObject json) {
			return delete(json);
	}
    
    /**
     * 删除数据通用方法
     * @param json 参数，查询条件
     * @return
     */
    private JSONString delete(JSONObject json) {
		try {
			NCCRestUtils.initInvocationInfo();
			nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
	    	// Resolves the targets first, so a condition that matches nothing throws here, before
	    	// any deletion is attempted.
	    	String[] voucherPKs = getVoucherPKs(qryVO);
	    	// Deletes all resolved PKs in one call, passing the current user id from the
	    	// invocation context.
	    	OperationResultVO[] result = NCLocator.getInstance().lookup(IVoucher.class)
					.deleteByPks(voucherPKs, InvocationInfoProxy.getInstance().getUserId());
			// success stays true unless some returned entry has m_intSuccess equal to 2. The
			// descriptions of such entries are concatenated with no separator, so failures
			// described as A and B produce the message AB.
			boolean success = true;
			StringBuilder sb = new StringBuilder();
			// A null or empty result array counts as full success.
			if (result != null && result.length > 0) {
				for (OperationResultVO vo : result) {
					if (vo.m_intSuccess == 2) {
						sb.append(vo.m_strDescription);
						success = false;
					}
				}
			}
			
			// On success the response holds a single result key with a localized message. On
			// failure the joined descriptions become a BusinessException that is passed to
			// wrapException.
			if (success) {
				Map<String, Object> resultMap = new HashMap<String, Object>(1);
				resultMap.put("result",  NCLangRes4VoTransl.getNCLangRes().getStrByID("2002100555", "UPP2002100555-000041"));
				return ResultMessageUtil.toJSON(resultMap);
			} else {
				return wrapException(new BusinessException(sb.toString()));
			}
		} catch (Exception e) {
			return wrapException(e);
		}
	}
    
    /**
     * abandonByPK and abandonByCondition both pass true, and the two unabandon endpoints pass
     * false. As with delete, the body alone decides between given PKs and a query.
     */
    @POST
	@Path("/abandonByPK")
    @Consumes({ "application/json" })
	@Produces({ "application/json" })
	public JSONString abandonByPK(JSONObject json) {
		return abandonVouchers(json, true);
	}

	@POST
	@Path("/abandonByCondition")
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	public JSONString abandonByCondition(JSONObject json) {
			return abandonVouchers(json, true);
	}

	/**
	 * The false flag sends the same PK list to the same service call in the opposite direction.
	 */
	@POST
	@Path("/unabandonByPK")
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	public JSONString unabandonByPK(JSONObject json) {
		return abandonVouchers(json, false);
	}
	
	@POST
	@Path("/unabandonByCondition")
	@Consumes({ "application/json" })
	@Produces({ "application/json" })
	public JSONString unabandonByCondition(JSONObject json) {
			return abandonVouchers(json, false);
	}

    /**
     * 凭证作废/取消作废通用方法
     */
	private JSONString abandonVouchers(JSONObject json, boolean isAbandon) {
		try {
			NCCRestUtils.initInvocationInfo();
			nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
	    	String[] voucherPKs = getVoucherPKs(qryVO);
	    	// The operator is the current user id, read after initInvocationInfo has run at the
	    	// start of this helper.
	    	String pk_operator = InvocationInfoProxy.getInstance().getUserId();
	    	// isAbandon is passed straight through to abandonVoucherByPks, so one call serves both
	    	// directions.
	    	OperationResultVO[] result = NCLocator.getInstance().lookup(IVoucherList.class)
					.abandonVoucherByPks(voucherPKs, pk_operator, isAbandon);
			// Failure detection and message joining follow the same rule as delete: any entry with
			// m_intSuccess 2 marks the whole request as failed.
			boolean success = true;
			StringBuilder sb = new StringBuilder();
			if (result != null && result.length > 0) {
				for (OperationResultVO vo : result) {
					if (vo.m_intSuccess == 2) {
						sb.append(vo.m_strDescription);
						success = false;
					}
				}
			}
			
			if (success) {
				Map<String, Object> resultMap = new HashMap<String, Object>(1);
				// The success message depends on the direction, with one localized text for
				// abandon and another for unabandon.
				String tip = isAbandon ? NCLangRes4VoTransl.getNCLangRes().getStrByID("2002100555", "UPP2002100555-000035") 
						: NCLangRes4VoTransl.getNCLangRes().getStrByID("2002100555", "UPP2002100555-000033"); 
				resultMap.put("result",  tip);
				return ResultMessageUtil.toJSON(resultMap);
			} else {
				return wrapException(new BusinessException(sb.toString()));
			}
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	
	/**
	 * Reverses vouchers identified by book code, type code, year, period and a list of numbers.
	 * Each number gets either the reversing voucher's details or an errmsg, so one unmatched
	 * number does not stop the others. An exception still aborts the whole request.
	 */
	@POST
	@Path("/offset")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString offset(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			
	    	// The keys here are camelCase (accbookCode, voucherTypeCode), unlike the lower-case
	    	// accbookcode read by the byvoucherno endpoint.
	    	String accbookCode = (String)map.get("accbookCode");
	    	String vouchertypeCode = (String) map.get("voucherTypeCode");
	    	String year = (String) map.get("year");
	    	String period = (String) map.get("period");
	    	// nums is converted with JsonUtils.getStrArray, and its length also sizes the output
	    	// list.
	    	String[] nums = JsonUtils.getStrArray(map.get("nums"));
	    	String offsetType = (String) map.get("offsetType");
	    	// A missing or empty offsetType defaults to "0" and is then passed unchanged to
	    	// offsetVoucher.
	    	if (StrTools.isEmptyStr(offsetType))
	    		offsetType = "0";
	    	// One query object is reused for all numbers. Book, type, year and period are fixed
	    	// here, and only the number range is rewritten on each iteration.
	    	VoucherQueryVO queryVO = new VoucherQueryVO();
	    	queryVO.setPk_accountingbook(new String[] {DocTransferUtil.getAccountingbookPK(accbookCode)});
	    	queryVO.setPk_vouchertype(new String[] {DocTransferUtil.getVoucherTypePKByCode(vouchertypeCode)});
	    	queryVO.setYear_start(year);
	    	queryVO.setYear_end(year);
	    	queryVO.setPeriod_start(period);
	    	queryVO.setPeriod_end(period);
	    	List<Object> list = new ArrayList<Object>(nums.length);
	    	// 1.根据凭证号，查找凭证pk
			for (String num : nums) {
				// Each number gets its own result map, keyed first by the number so every outcome
				// can be matched to the request.
				Map<String, Object> result = new HashMap<String, Object>();
				result.put("num", num);
				// Setting both bounds to the same number narrows the query to that number. For
				// example, nums ["5","9"] runs two queries, first 5..5 and then 9..9.
				queryVO.setNum_start(num);
				queryVO.setNum_end(num);
				VoucherVO[] voucherVOs = NCLocator.getInstance()
						.lookup(IVoucherWebQryService.class)
						.queryVoucherByCondition(queryVO, true);
				// An unmatched number gets an errmsg made of the number followed by a localized
				// message, and the loop moves on.
				if (voucherVOs == null || voucherVOs.length == 0) {
					result.put("errmsg", num + NCLangRes4VoTransl.getNCLangRes().getStrByID("common", "UCMD1-000999"));
				} else {
					// 2.使用第一条凭证来冲销
					String pk_voucher = voucherVOs[0].getPk_voucher();
					// The service returns the reversing voucher under the voucher key. Its fields
					// are copied under offset_* names so they cannot be confused with the
					// requested number.
					Map<String, Object> offsetMap = NCLocator.getInstance().lookup(IVoucherWebService.class)
							.offsetVoucher(pk_voucher, offsetType);
					VoucherMDVO mdVO = (VoucherMDVO) offsetMap.get("voucher");
					// 填充返回结果
					result.put("offset_pk_voucher", mdVO.getPk_voucher());
					result.put("offset_year", mdVO.getYear());
					result.put("offset_period", mdVO.getPeriod());
					result.put("offset_prepareddate", mdVO.getPrepareddate());
					result.put("offset_num", mdVO.getNum());
					result.put("offset_explanation", mdVO.getExplanation());
					result.put("offset_offervoucher", mdVO.getOffervoucher());
				}
				// Entries are added in request order, so list index i corresponds to nums[i].
				list.add(result);
			}
	    	return ResultMessageUtil.toJSON(list);
			
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * 根据查询条件，返回所有的凭证PK
	 * @param qryVO
	 * @return
	 * @throws BusinessException
	 */
    private String[] getVoucherPKs(nc.vo.gl.openapi.VoucherQueryVO qryVO) throws BusinessException {
    	// Explicit PKs take priority. When pk_voucher is non-null it is returned as is, even if
    	// empty, and any query conditions in the body are ignored.
    	String[] voucherPKs = null;
    	if (qryVO.getPk_voucher() != null) {
    		voucherPKs = qryVO.getPk_voucher();
    	} else {
    		// Otherwise the body's conditions are converted and queried. Zero matches raise a
    		// BusinessException, so this branch never returns an empty array.
    		VoucherQueryVO queryVO = qryVO.toVoucherQueryVO();
			VoucherVO[] voucherVOs = NCLocator.getInstance().lookup(IVoucherWebQryService.class)
					.queryVoucherByCondition(queryVO, true);
			if (voucherVOs == null || voucherVOs.length == 0)
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("common", "UCMD1-000999"));
			
			// PKs are collected in query order. For example, three matching vouchers give a
			// three-element array.
			List<String> pks = new ArrayList<String>(voucherVOs.length);
			for (VoucherVO voucherVO : voucherVOs) {
				pks.add(voucherVO.getPk_voucher());
			}
			voucherPKs = pks.toArray(new String[pks.size()]);
    	}
    	return voucherPKs;
    }


	/**
	 * Resolves the book and voucher type codes to PKs and returns the map from queryBreakNoAddVt
	 * unchanged.
	 */
	@POST
	@Path("/breakno")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString queryBreakNo(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String)map.get("accbookCode");
	    	String vouchertypeCode = (String) map.get("voucherTypeCode");
	    	String year = (String) map.get("year");
	    	String period = (String) map.get("period");
	    	
	    	// Both codes are converted to PKs before the call. Note that the service takes its
	    	// arguments in the order book, year, period, type.
	    	String pk_accountingbook = DocTransferUtil.getAccountingbookPK(accbookCode);
	    	String pk_vouchertype = DocTransferUtil.getVoucherTypePKByCode(vouchertypeCode);
	    	
			Map<String, Object> result = NCLocator.getInstance().lookup(IVoucherWebQryService.class)
					.queryBreakNoAddVt(pk_accountingbook, year, period, pk_vouchertype);
			return ResultMessageUtil.toJSON(result);

		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * 凭证签字。
	 * 存在两种数据源，一种是直接传入凭证PK，一种是通过凭证类别，期间等查询条件
	 * @param json
	 * @return
	 */
	@POST
	@Path("/signByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString signByPK(JSONObject json) {
		return signVouchers(json, true);
	}

	@POST
	@Path("/signByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString signByCondition(JSONObject json) {
		return signVouchers(json, true);
	}
	
	/**
	 * The unsign endpoints pass false. The ByPK and ByCondition variants behave the same and
	 * differ only in path.
	 */
	@POST
	@Path("/unsignByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString unsignByPK(JSONObject json) {
		return signVouchers(json, false);
	}
	
	@POST
	@Path("/unsignByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString unsignByCondition(JSONObject json) {
		return signVouchers(json, false);
	}
	
	/**
	 * Signs or unsigns the resolved vouchers, then replaces the service's success list of
	 * VoucherMDVO with flattened maps that add book, type and casher details.
	 */
	private JSONString signVouchers(JSONObject json, boolean isSign) {
		try {
			NCCRestUtils.initInvocationInfo();
			nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
	    	String[] voucherPKs = getVoucherPKs(qryVO);
	    	// The business date from the invocation context, formatted by UFDate.toString, serves
	    	// both as the default sign date and as the last service argument when signing.
	    	String bizdate = new UFDate(InvocationInfoProxy.getInstance().getBizDateTime()).toString();
	    	// 签字日期为空时取当前业务日期，日期是否合法由接口校验
	    	String signdate = qryVO.getSignDate();
	    	if (StrTools.isEmptyStr(signdate))
	    		signdate = bizdate;
			// 调用签字接口
			// 销签传递1，不为空即可
			HashMap<String, Object> result = NCLocator.getInstance().lookup(IVoucherWebService.class).signVoucher(
					voucherPKs, signdate, isSign, false, isSign ? bizdate : "1");
			// Post-processing runs only when the service returned a success entry. Otherwise its
			// map is returned exactly as received. When signing, the last argument was the
			// business date; when unsigning it was "1".
			if (result != null && result.containsKey("success")) {
				List<VoucherMDVO> vos = (List<VoucherMDVO>) result.get("success");
				// Casher PKs are gathered into a set so that users are fetched in one getUserVOMap
				// call instead of once per voucher. The set drops duplicates, and null PKs are
				// skipped.
				Set<String> userpk = new HashSet<String>(vos.size());
				for (VoucherMDVO vo : vos) {
					if (vo.getPk_casher() != null)
						userpk.add(vo.getPk_casher());
				}
				Map<String, UserVO> userMap = DocTransferUtil.getUserVOMap(userpk);
				List<Map<String, Object>> voucherlist = new ArrayList<Map<String, Object>>(vos.size());
				//填充对照列信息
				for (VoucherMDVO vo : vos) {
					Map<String, Object> voucherMap = new HashMap<String, Object>();
					voucherMap.put("pk_voucher", vo.getPk_voucher());
					voucherMap.put("year", vo.getYear());
					voucherMap.put("period", vo.getPeriod());
					voucherMap.put("num", vo.getNum());
					//填充对照列信息，例如会计主体等
					AccountingBookVO accbookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(vo
							.getPk_accountingbook());
					// Book and voucher type, unlike users, are looked up separately for each
					// voucher.
					voucherMap.put("accbook_pk", accbookVO.getPk_accountingbook());
					voucherMap.put("accbook_code", accbookVO.getCode());
					voucherMap.put("accbook_name", GLMultiLangUtil.getMultiName(accbookVO));
					
					VoucherTypeVO vouchertypeVO = VoucherTypeGL.findByPrimaryKey(vo.getPk_vouchertype());
					voucherMap.put("vouchertype_pk", vouchertypeVO.getPk_vouchertype());
					voucherMap.put("vouchertype_code", vouchertypeVO.getCode());
					voucherMap.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
					
					// casher_* fields and signdate are added only when the voucher has a casher PK
					// that the batch lookup resolved. Otherwise the map has just the identity,
					// book and type keys.
					if (vo.getPk_casher() != null && userMap != null && userMap.containsKey(vo.getPk_casher())) {
						UserVO userVO = userMap.get(vo.getPk_casher());
						voucherMap.put("casher_pk", userVO.getCuserid());
						voucherMap.put("casher_code", userVO.getUser_code());
						voucherMap.put("casher_name", GLMultiLangUtil.getMultiName(userVO, "getUser_name"));
						voucherMap.put("signdate", vo.getSigndate());
					}
					voucherlist.add(voucherMap);
				}
				// Overwrites the success entry in place, so the response keeps any other keys from
				// the service next to the flattened list.
				result.put("success", voucherlist);
			}
			
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	

	/**
	 * checkByPK and checkByCondition pass true, and the uncheck endpoints pass false, all into
	 * checkVouchers.
	 */
	@POST
	@Path("/checkByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString checkByPK(JSONObject json) {
		return checkVouchers(json, true);
	}

	@POST
	@Path("/checkByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString checkByCondition(JSONObject json) {
		return checkVouchers(json, true);
	}
	
	@POST
	@Path("/uncheckByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString uncheckByPK(JSONObject json) {
		return checkVouchers(json, false);
	}
	
	@POST
	@Path("/uncheckByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString uncheckByCondition(JSONObject json) {
		return checkVouchers(json, false);
	}
	
	private JSONString checkVouchers(JSONObject json, boolean isCheck) {
		try {
			NCCRestUtils.initInvocationInfo();
			nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
	    	String[] voucherPKs = getVoucherPKs(qryVO);
			// 调用审核接口
			HashMap<String, Object> result = NCLocator.getInstance().lookup(IVoucherWebService.class).checkVoucher(voucherPKs, isCheck, false);
			// Post-processing matches signVouchers but uses the checker PK: checked_* fields and
			// checkeddate appear only for checkers the batch lookup resolved.
			if (result != null && result.containsKey("success")) {
				List<VoucherMDVO> vos = (List<VoucherMDVO>) result.get("success");
				Set<String> userpk = new HashSet<String>(vos.size());
				for (VoucherMDVO vo : vos) {
					if (vo.getPk_checked() != null)
						userpk.add(vo.getPk_checked());
				}
				Map<String, UserVO> userMap = DocTransferUtil.getUserVOMap(userpk);
				List<Map<String, Object>> voucherlist = new ArrayList<Map<String, Object>>(vos.size());
				//填充对照列信息
				for (VoucherMDVO vo : vos) {
					Map<String, Object> voucherMap = new HashMap<String, Object>();
					voucherMap.put("pk_voucher", vo.getPk_voucher());
					voucherMap.put("year", vo.getYear());
					voucherMap.put("period", vo.getPeriod());
					voucherMap.put("num", vo.getNum());
					//填充对照列信息，例如会计主体等
					AccountingBookVO accbookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(vo
							.getPk_accountingbook());
					voucherMap.put("accbook_pk", accbookVO.getPk_accountingbook());
					voucherMap.put("accbook_code", accbookVO.getCode());
					voucherMap.put("accbook_name", GLMultiLangUtil.getMultiName(accbookVO));
					
					VoucherTypeVO vouchertypeVO = VoucherTypeGL.findByPrimaryKey(vo.getPk_vouchertype());
					voucherMap.put("vouchertype_pk", vouchertypeVO.getPk_vouchertype());
					voucherMap.put("vouchertype_code", vouchertypeVO.getCode());
					voucherMap.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
					
					if (vo.getPk_checked() != null && userMap != null && userMap.containsKey(vo.getPk_checked())) {
						UserVO userVO = userMap.get(vo.getPk_checked());
						voucherMap.put("checked_pk", userVO.getCuserid());
						voucherMap.put("checked_code", userVO.getUser_code());
						voucherMap.put("checked_name", GLMultiLangUtil.getMultiName(userVO, "getUser_name"));
						voucherMap.put("checkeddate", vo.getCheckeddate());
					}
					voucherlist.add(voucherMap);
				}
				// As in signVouchers, the flattened list replaces the success entry while other
				// service keys are kept.
				result.put("success", voucherlist);
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}


	
	/**
	 * Reads pk_voucher from a plain map body, fetches that voucher, and returns it as a
	 * VoucherListVO, or null when the PK matches nothing.
	 */
	@POST
	@Path("/getVoucherByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString getVoucherByPK(Map<String, Object> map) {
		try {
			NCCRestUtils.initInvocationInfo();
			VoucherVO voucherVO = NCLocator.getInstance().lookup(IVoucher.class)
					.queryByPk((String) map.get("pk_voucher"));
			return ResultMessageUtil.toJSON(voucherVO != null ? new VoucherListVO(voucherVO) : null);
		} catch (Exception e) {
			return wrapException(e);
		}
	}
	
	/**
	 * Both isOffset endpoints share one helper, and the body decides between given PKs and
	 * conditions.
	 */
	@POST
	@Path("/isOffsetByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString isOffsetByCondition(JSONObject json) {
		return isOffset(json);
	}

	@POST
	@Path("/isOffsetByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString isOffsetByPK(JSONObject json) {
		return isOffset(json);
	}
		
	private JSONString isOffset(JSONObject json) {
		try {
			NCCRestUtils.initInvocationInfo();
			nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
			String[] pks = getVoucherPKs(qryVO);
			//只判断第一条
			String pk = pks[0];
			// The response is a single boolean from isOfferSetVoucher, not a list covering every
			// resolved PK.
			boolean isOffset = NCLocator.getInstance().lookup(IVoucher.class).isOfferSetVoucher(pk);
			return ResultMessageUtil.toJSON(isOffset);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * The tally endpoints pass true and the untally endpoints pass false. As elsewhere, ByPK and
	 * ByCondition differ only in path.
	 */
	@POST
	@Path("/tallyByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString tallyByPK(JSONObject json) {
		return tallyVouchers(json, true);
	}

	@POST
	@Path("/tallyByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString tallyByCondition(JSONObject json) {
		return tallyVouchers(json, true);
	}
	
	@POST
	@Path("/untallyByPK")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString untallyByPK(JSONObject json) {
		return tallyVouchers(json, false);
	}
	
	@POST
	@Path("/untallyByCondition")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString untallyByCondition(JSONObject json) {
		return tallyVouchers(json, false);
	}
	
	private JSONString tallyVouchers(JSONObject json, boolean isTally) {
		try {
			NCCRestUtils.initInvocationInfo();
			nc.vo.gl.openapi.VoucherQueryVO qryVO = (nc.vo.gl.openapi.VoucherQueryVO) toClass(json, nc.vo.gl.openapi.VoucherQueryVO.class);
	    	String[] voucherPKs = getVoucherPKs(qryVO);
	    	// As in signVouchers, the business date fills an empty tally date. Unlike signing, no
	    	// extra date argument is sent to the service.
	    	String bizdate = new UFDate(InvocationInfoProxy.getInstance().getBizDateTime()).toString();
	    	//记账日期为空时取当前业务日期，日期是否合法由接口校验
	    	String tallydate = qryVO.getTallyDate();
	    	if (StrTools.isEmptyStr(tallydate))
	    		tallydate = bizdate;
			// 调用记账接口
			HashMap<String, Object> result = NCLocator.getInstance().lookup(IVoucherWebService.class).tallyVoucher(
					voucherPKs, tallydate, isTally, false);
			// Post-processing mirrors signVouchers with the manager PK: manager_* fields and
			// tallydate are added only for managers the batch user lookup resolved.
			if (result != null && result.containsKey("success")) {
				List<VoucherMDVO> vos = (List<VoucherMDVO>) result.get("success");
				Set<String> userpk = new HashSet<String>(vos.size());
				for (VoucherMDVO vo : vos) {
					if (vo.getPk_manager() != null)
						userpk.add(vo.getPk_manager());
				}
				Map<String, UserVO> userMap = DocTransferUtil.getUserVOMap(userpk);
				List<Map<String, Object>> voucherlist = new ArrayList<Map<String, Object>>(vos.size());
				//填充对照列信息
				for (VoucherMDVO vo : vos) {
					Map<String, Object> voucherMap = new HashMap<String, Object>();
					voucherMap.put("pk_voucher", vo.getPk_voucher());
					voucherMap.put("year", vo.getYear());
					voucherMap.put("period", vo.getPeriod());
					voucherMap.put("num", vo.getNum());
					//填充对照列信息，例如会计主体等
					AccountingBookVO accbookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(vo
							.getPk_accountingbook());
					voucherMap.put("accbook_pk", accbookVO.getPk_accountingbook());
					voucherMap.put("accbook_code", accbookVO.getCode());
					voucherMap.put("accbook_name", GLMultiLangUtil.getMultiName(accbookVO));
					
					VoucherTypeVO vouchertypeVO = VoucherTypeGL.findByPrimaryKey(vo.getPk_vouchertype());
					voucherMap.put("vouchertype_pk", vouchertypeVO.getPk_vouchertype());
					voucherMap.put("vouchertype_code", vouchertypeVO.getCode());
					voucherMap.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
					
					if (vo.getPk_manager() != null && userMap != null && userMap.containsKey(vo.getPk_manager())) {
						UserVO userVO = userMap.get(vo.getPk_manager());
						voucherMap.put("manager_pk", userVO.getCuserid());
						voucherMap.put("manager_code", userVO.getUser_code());
						voucherMap.put("manager_name", GLMultiLangUtil.getMultiName(userVO, "getUser_name"));
						voucherMap.put("tallydate", vo.getTallydate());
					}
					voucherlist.add(voucherMap);
				}
				// Replaces the success entry with the flattened list and leaves the rest of the
				// service map unchanged.
				result.put("success", voucherlist);
			}
			return ResultMessageUtil.toJSON(result);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
	 * Tallies a whole period of one book in a single batch call. It reports each returned result
	 * entry with its PK, outcome code and description, plus number and type when the voucher can
	 * be read.
	 */
	@POST
	@Path("/quickTally")
	@Consumes({"application/json"})
	@Produces({"application/json"})
	public JSONString quickTally(Map<String, Object> param) {
		try {
			NCCRestUtils.initInvocationInfo();
			String accbookCode = (String) param.get("accbookCode");
			String year = (String) param.get("year");
			String period = (String) param.get("period");
			String operator = (String) param.get("operator");
			String date = (String) param.get("date");
			
			// Book code, year and period are required and are checked before any lookup, each
			// failing with a localized BusinessException. date is optional.
			if (StrTools.isEmptyStr(accbookCode))
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("glpub_0", "02002003-0193"));
			if (StrTools.isEmptyStr(year) || StrTools.isEmptyStr(period))
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("contrast_0", "02002002-0158"));
			String pk_accountingbook = DocTransferUtil.getAccountingbookPK(accbookCode);
			// operator is resolved through DocTransferUtil.getUserVO, and that user's cuserid
			// becomes the manager on the batch request.
			String pk_user = DocTransferUtil.getUserVO(operator).getCuserid();
			// An empty date falls back to the invocation context's business date, formatted by
			// UFDate.
			if (StrTools.isEmptyStr(date))
				date = new UFDate(InvocationInfoProxy.getInstance().getBizDateTime()).toString();
			
			TallyBatchVoucherVO vo = new TallyBatchVoucherVO();
			vo.setPk_accountingbook(pk_accountingbook);
			vo.setYear(year);
			vo.setPeriod(period);
			vo.setPk_manager(pk_user);
			// istally is fixed to TRUE, so this endpoint offers no untally mode.
			vo.setIstally(UFBoolean.TRUE);
			vo.setTallydate(date);
			OperationResultVO[] result = NCLocator.getInstance().lookup(IVoucherTally.class).tallyBatchPeriod(vo);
			// list stays null when the service returns nothing, so the response is null rather
			// than an empty list.
			List<Map<String, Object>> list = null;
			if (result != null && result.length > 0) {
				list = new ArrayList<Map<String, Object>>(result.length);
				for (OperationResultVO resultVO : result) {
					// The initial capacity of 7 matches the seven keys an entry can receive:
					// pk_voucher, result, descp, num and the three vouchertype keys.
					Map<String, Object> map = new HashMap<String, Object>(7);
					map.put("pk_voucher", resultVO.m_strPK);
					// result holds the raw m_intSuccess value for each voucher, unlike delete and
					// abandon, which fold all entries into one message.
					map.put("result", resultVO.m_intSuccess);
					map.put("descp", resultVO.m_strDescription);
					
					// Each entry triggers its own queryByPk, so the number of reads grows with the
					// number of result entries. A PK that reads as null keeps only the first three
					// keys.
					VoucherVO voucherVO = NCLocator.getInstance().lookup(IVoucher.class).queryByPk(resultVO.m_strPK);
					if (voucherVO != null) {
						map.put("num", voucherVO.getNo());
						
						VoucherTypeVO vouchertypeVO = VoucherTypeGL.findByPrimaryKey(voucherVO.getPk_vouchertype());
						map.put("vouchertype_pk", vouchertypeVO.getPk_vouchertype());
						map.put("vouchertype_code", vouchertypeVO.getCode());
						map.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
					}
					
					list.add(map);
				}
			}
			return ResultMessageUtil.toJSON(list);
		} catch (Exception e) {
			return wrapException(e);
		}
	}

	/**
     * 校验凭证能否保存：先保存，成功后再删除，然后返回结果
     * @param json
     * @return
     */
    @POST
    @Path("/insertCheck")
    @Consumes({"application/json"})
    @Produces({"application/json"})
    public Object insertCheck(JSONObject json) {
    	// A null body returns a null result before the invocation context is set up.
    	if (json == null)
    		return ResultMessageUtil.toJSON(null);
    	// 执行保存
    	//由于为了返回消息，例如单据上的展示信息，增加了字段失败原因等，使用此类接收所有信息
    	Map<String, Object> result = new HashMap<String, Object>();
    	try {
    		NCCRestUtils.initInvocationInfo();
    		nc.vo.gl.openapi.VoucherVO voucherVO = (nc.vo.gl.openapi.VoucherVO) toClass(json, nc.vo.gl.openapi.VoucherVO.class);
    		VoucherVO voucher = voucherVO.toVoucherVO();
    		// The voucher is saved through the same insertVoucher path as the insert endpoint, so
    		// the outcome reflects the save service's own handling.
    		Map<String, Object> voucherMap  = insertVoucher(voucher);
    		if (voucherMap.containsKey("warn")) {
    			result.put("warn", voucherMap.get("warn"));
    		} 

			// 检查值无误，再删除
			if (voucherMap.get("success") != null) {
				// After a successful save, the new voucher is deleted by its PK as the current
				// user. If that delete reports m_intSuccess 2, its description is thrown, so the
				// caller sees a failure instead of true.
				VoucherMDVO mdvo = (VoucherMDVO) voucherMap.get("success");
				OperationResultVO[] deleted = NCLocator.getInstance().lookup(IVoucher.class)
						.deleteByPks(new String[] { mdvo.getPk_voucher() }, InvocationInfoProxy.getInstance().getUserId());
				if (deleted != null && deleted.length > 0 && deleted[0].m_intSuccess == 2) {
					throw new BusinessException(deleted[0].m_strDescription);
				}
				// result true means the voucher was saved and then deleted. false means the save
				// returned no success entry; unlike insert, no exception is raised and the error
				// entry is not reported.
				result.put("result", true);
			} else 
				result.put("result", false);

    		return ResultMessageUtil.toJSON(result);
    	} catch (Exception e) {
    		return wrapException(e);
    	}
    }
    

    /**
     * Saves changes to an existing voucher through updateVoucher and returns the same flattened
     * fields as the insert endpoint.
     */
    @POST
    @Path("/update")
    @Consumes({"application/json"})
    @Produces({"application/json"})
    public Object update(JSONObject json) {
    	// A null body short-circuits to a null result, as in insertCheck.
    	if (json == null)
    		return ResultMessageUtil.toJSON(null);
    	// 执行保存
    	//由于为了返回消息，例如单据上的展示信息，增加了字段失败原因等，使用此类接收所有信息
    	Map<String, Object> result = new HashMap<String, Object>();
    	try {
    		NCCRestUtils.initInvocationInfo();
    		nc.vo.gl.openapi.VoucherVO voucherVO = (nc.vo.gl.openapi.VoucherVO) toClass(json, nc.vo.gl.openapi.VoucherVO.class);
    		VoucherVO voucher = voucherVO.toVoucherVO();
    		// The success, warn and error keys are read from the inner map exactly as in insert.
    		Map<String, Object> voucherMap = updateVoucher(voucher);
    		if (voucherMap.containsKey("warn")) {
    			result.put("warn", voucherMap.get("warn"));
    		} 
    		if (voucherMap.get("success") != null) {
    			//无错误
    			VoucherMDVO mdvo = (VoucherMDVO) voucherMap.get("success");
				result.put("pk_voucher", mdvo.getPk_voucher());
				result.put("year", mdvo.getYear());
				result.put("period", mdvo.getPeriod());
				result.put("num", mdvo.getNum());
				//填充对照列信息，例如会计主体等
				AccountingBookVO accbookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(mdvo
						.getPk_accountingbook());
				result.put("accbook_pk", accbookVO.getPk_accountingbook());
				result.put("accbook_code", accbookVO.getCode());
				result.put("accbook_name", GLMultiLangUtil.getMultiName(accbookVO));
				
				VoucherTypeVO vouchertypeVO = VoucherTypeGL.findByPrimaryKey(mdvo.getPk_vouchertype());
				result.put("vouchertype_pk", vouchertypeVO.getPk_vouchertype());
				result.put("vouchertype_code", vouchertypeVO.getCode());
				result.put("vouchertype_name", GLMultiLangUtil.getMultiName(vouchertypeVO));
				
				UserVO userVO = DocTransferUtil.getUserVOByPK(mdvo.getPk_prepared());
				// The prepared_* keys are added only when a user is found for pk_prepared. The
				// book and type keys above are filled on every success.
				if (userVO != null) {
					result.put("prepared_pk", userVO.getCuserid());
					result.put("prepared_code", userVO.getUser_code());
					result.put("prepared_name", GLMultiLangUtil.getMultiName(userVO, "getUser_name"));
				}
    		} else {
    			// A missing success entry turns the error entry, as text, into the thrown message,
    			// which the catch returns through wrapException.
    			throw new BusinessException(String.valueOf(voucherMap.get("error")));
    		}
    		return ResultMessageUtil.toJSON(result);
    	} catch (Exception e) {
    		return wrapException(e);
    	}
    }
}
