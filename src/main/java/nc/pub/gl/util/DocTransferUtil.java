/*
 * Turns codes of shared base records into primary keys, code-to-PK maps or value objects, and
 * works out the current user's permitted voucher types, account-subject filter and units. Most
 * lookups get an IGeneralAccessor for a fixed ID and query it with the group taken from
 * InvocationInfoProxy, so results depend on the calling session. A few lookups go through BaseDAO
 * SQL or a looked-up service instead. Batch methods compare the count of non-null hits with the
 * count of input codes and throw a localized BusinessException on any shortfall. Every method is
 * static and nothing is kept between calls.
 */
package nc.pub.gl.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.bs.sec.esapi.NCESAPI;
import nc.itf.fipub.timecontrol.ITimeControlQueryService;
import nc.itf.glcom.para.GLParaAccessor;
import nc.itf.uap.rbac.datapermission.IDataPermissionInnerQueryService;
import nc.jdbc.framework.processor.BeanProcessor;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.login.bs.INCUserQueryService;
import nc.pub.gl.model.BUWithBookRefModel;
import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.pubitf.rbac.IUserPubService;
import nc.uap.rbac.core.dataperm.DataPermSplitTableConfig;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.bd.accctrlrule.AccCtrlRuleVO;
import nc.vo.bd.accessor.IBDData;
import nc.vo.fipub.timecontrol.TimeCtrlVO;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.itfs.Currency;
import nc.vo.gl.power.VoucherPowerUtils;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.OrgVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;
import nc.vo.sm.funcreg.ModuleVO;

import nccloud.commons.lang.StringUtils;

/**
 * 档案PK转换工具类,只能转换公共档案
 *
 */
public class DocTransferUtil {

	/**
	 * 根据账簿编码获取账簿PK<br>
	 * 1、如果没有查询到，抛出异常<br>
	 * 2、如果查询到多条，返回第一个<BR>
	 * @param accbookCode
	 * @return
	 * @throws BusinessException
	 */
	public static final String getAccountingbookPK(String accbookCode) throws BusinessException {
		// A blank code returns null instead of throwing, so callers must handle a null PK as well
		// as the exception path.
		if (StrTools.isEmptyStr(accbookCode)) {
			return null;
		}
		// The single code is wrapped in a one-element array to reuse the batch query, which
		// already throws when the accessor returns a null array.
		IBDData[] bdDatas = queryAccountingbookData(new String[]{accbookCode});
		List<String> pks = new ArrayList<String>(bdDatas.length);
		// Null slots are skipped, so pks holds only real hits; a result of [null] leaves pks empty
		// and the check below throws.
		for (int i = 0; i < bdDatas.length; i++) {
			IBDData bdData = bdDatas[i];
			if (bdData == null) {
				continue;
			}
			pks.add(bdData.getPk());
		}

		if (pks.isEmpty()) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0264")/*
															 * @res "没有查询到账簿：" ;
															 */
					+ accbookCode);
		}
		
		// Only the first PK is returned; any further hits are dropped.
		return pks.get(0);
	}
	
	/**
	 * 根据账簿编码获取账簿PK<br>
	 * 1、如果没有查询到，抛出异常<br>
	 * 2、如果查询到多条，多条PK<BR>
	 * @param accbookCode
	 * @return
	 * @throws BusinessException
	 */
	public static final String[] getAccountingbookPKs(String[] accbookCode) throws BusinessException {
		
		// Null or empty input returns null, not an empty array.
		if (accbookCode == null || accbookCode.length == 0) {
			return null;
		}
		
		IBDData[] bdDatas = queryAccountingbookData(accbookCode);
		List<String> pks = new ArrayList<String>(bdDatas.length);
		for (int i = 0; i < bdDatas.length; i++) {
			IBDData bdData = bdDatas[i];
			if (bdData == null) {
				continue;
			}
			pks.add(bdData.getPk());
		}
		// Any code without a non-null hit makes the counts differ. For codes [A, B] with results
		// [d1, null], one PK stands against two codes and the whole call fails. The message names
		// every requested code, not just the missing one.
		if (pks.size() != accbookCode.length) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0264")/*
															 * @res "没有查询到账簿："
															 */
					+ Arrays.toString(accbookCode));
		}
		// PKs come back in the accessor's result order with nulls removed, so positions line up
		// with the input only when every code was found.
		return pks.toArray(new String[pks.size()]);
	}

	/**
	 * 获取账簿PK和code的映射关系<br>
	 * 1、如果没有查询到，抛出异常<br>
	 * 2、如果查询到多条，多条PK<BR>
	 * @param accbookCode
	 * @return
	 * @throws BusinessException
	 */
	public static final Map<String, String> getAccountingbookPKMap(String[] accbookCode)
			throws BusinessException {
		
		if (accbookCode == null || accbookCode.length == 0) {
			return null;
		}
		
		IBDData[] bdDatas = queryAccountingbookData(accbookCode);
		Map<String, String> pks = new HashMap<String, String>(bdDatas.length); // key=accbookCode;
																				// value=pk
		for (int i = 0; i < bdDatas.length; i++) {
			IBDData bdData = bdDatas[i];
			if (bdData == null) {
				continue;
			}
			// Entries are keyed by the code stored on the returned record, not by the input
			// string.
			pks.put(bdData.getCode(), bdData.getPk());
		}
		// Because map keys collapse, an input that repeats a code gives fewer entries than the
		// array length and throws; [A, A] found once gives size 1 against length 2.
		if (pks.size() != accbookCode.length) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0264")/*
															 * @res "没有查询到账簿："
															 */
					+ Arrays.toString(accbookCode));
		}
		return pks;
	}
	
	/**
	 * 公共参数方法，查询账簿
	 * @param accbookCode
	 * @return
	 * @throws BusinessException
	 */
	private static IBDData[] queryAccountingbookData(String[] accbookCode)
			throws BusinessException {
		// Every public account-book method in this class goes through this shared query.
		IGeneralAccessor accessor = GeneralAccessorFactory
				.getAccessor("fb4da7d4-77b0-4cb8-81c3-db65e32d63af");
		// Codes are resolved within the session's current group, so the same code can map to
		// another PK, or to nothing, under a different group.
		IBDData[] bdDatas = accessor.getDocByCodes(InvocationInfoProxy
				.getInstance().getGroupId(), accbookCode);

		// Only a null array throws here; a non-null array with null elements is left for the
		// callers to count.
		if (bdDatas == null) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0264")/*
															 * @res "没有查询到账簿："
															 */
					+ Arrays.toString(accbookCode));
		}
		return bdDatas;
	}
	
	/**
	 * 根据业务单元code得到pk
	 * 1、如果没有查询到就抛出异常<br>
	 * 2、如果查询到多条，返回数组长度要和传入单元编码数组长度一样
	 * @param unitCode
	 * @return
	 * @throws BusinessException
	 */
    public static final String[] getUnitPK(String[] unitCode) throws BusinessException {
    	
		// The contract matches getAccountingbookPKs, with the business-unit message: null on empty
		// input, and an exception on any unmatched code.
		if (unitCode == null || unitCode.length == 0) {
			return null;
		}
    	
        IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor(
            "985be8a4-3a36-4778-8afe-2d8ed3902659");
        
        // The lookup is scoped to the session group, as in the account-book query.
        IBDData[] bdDatas = accessor.getDocByCodes(InvocationInfoProxy.getInstance()
                                                                      .getGroupId(), unitCode);

        // A null array means none of the codes resolved; the message lists all of them.
        if (bdDatas == null) {
            throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0301")/*
															 * @res
															 * "没有查询到业务单元："
															 */+ Arrays.toString(unitCode));
        }

        List<String> pks = new ArrayList<String>(bdDatas.length);
        for (int i = 0; i < bdDatas.length; i++) {
            IBDData bdData = bdDatas[i];
            if (bdData == null) {
                continue;
            }

            pks.add(bdData.getPk());
        }

        // One unmatched code fails the whole batch. For units [U1, U2, U3] with only two hits, the
        // sizes are 2 and 3 and the call throws.
        if (pks.size() != unitCode.length) {
            throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0301")/*
															 * @res
															 * "没有查询到业务单元："
															 */+ Arrays.toString(unitCode));
        }

        return pks.toArray(new String[pks.size()]);
    }
    
    /**
     * 根据业务单元code得到责任中心pk和利润中心pk
     * 1、如果没有查询到责任中心就返回null<br>
     * 2、如果查询到多条，该方法只取出一条
     * @param unitCode
     * @return
     * @throws BusinessException
     */
    public static final String[] getLiabilitycenterPK(String unitCode) throws BusinessException {
    	
    	// The liability-center record is read first, and only its presence decides whether any
    	// array is returned.
    	IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("eca72cac-085b-4796-b433-1b17b754574c");
    	
    	//根据code获取所有的责任中心,默认只取一个
    	IBDData liabdata = accessor.getDocByCode(InvocationInfoProxy.getInstance().getGroupId(), unitCode);
    	
    	String[] result = null;
    	if(liabdata != null) {
    		// result[1] holds the liability-center PK and result[0] the profit-center PK, so index
    		// 0 may be null even when the array itself is not.
    		result = new String[2];
    		
    		String pk_liabilitycenter_v = liabdata.getPk();
        	result[1] = pk_liabilitycenter_v;
        	// The profit-center lookup reuses the same input code and runs only when the liability
        	// center has a non-empty PK. If both are found the result is [profitPk, liabPk]; if
        	// only the liability center is found it is [null, liabPk].
        	if(!StringUtils.isEmpty(pk_liabilitycenter_v)) {
        		//按同一编码获取利润中心
        		IGeneralAccessor profitaccessor = GeneralAccessorFactory.getAccessor("310e1300-0681-4062-9ca7-6276d9833901");
        		IBDData profitcenter = profitaccessor.getDocByCode(InvocationInfoProxy.getInstance().getGroupId(), unitCode);
        		if(profitcenter != null) {
        			result[0] = profitcenter.getPk();
        		}
        	}
    	}
    	
    	
    	// Null when no liability center matches the code; no exception is raised on a miss.
    	return result;
    }

    /**
     * 根据币种code得到pk
     * 1、如果没有查询到就抛出异常<br>
     * 2、如果查询到多条，该方法只取出一条
     * @param currtypeCode
     * @return
     * @throws BusinessException
     */
	public static final String[] getCurrtypePKByCode(String[] currtypeCode) throws BusinessException {
   
		// Null or empty input returns null, not an empty array.
		if (currtypeCode == null || currtypeCode.length == 0) {
			return null;
		}

		List<String> pks = new ArrayList<String>(currtypeCode.length);
		for(String code : currtypeCode) {
			// Blank entries are skipped without error, so the result can be shorter than the
			// input: [A, "", B] yields two PKs, and positions then no longer match the input.
			if(StrTools.isEmptyStr(code)) {
				continue;
			}
			try {
				// Each code is resolved on its own through Currency rather than the accessor, and
				// no group is passed to the call.
				String pk = Currency.getCurrtypePkByCode(code);
				// An empty PK counts as not found. It is raised inside the try so that it is
				// reported the same way as a failure from the lookup itself.
				if(StrTools.isEmptyStr(pk)) {
					throw new BusinessException(NCLangRes4VoTransl
							.getNCLangRes().getStrByID("20021505",
									"UPP20021505-000053")/*
														 * @res 没有查询到币种：
														 */
							+ code
							+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
									"20021505", "UPP20021505-000054")/*
																	 * @res
																	 * ，请于贵公司的币种档案界面检查该币种是否存在。
																	 */);
				}
				pks.add(pk);
			}catch(BusinessException e) {
				Logger.error(e.getMessage(), e);
				throw new BusinessException(NCLangRes4VoTransl
						.getNCLangRes().getStrByID("20021505",
								"UPP20021505-000053")/*
													 * @res 没有查询到币种：
													 */
						+ code
						+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"20021505", "UPP20021505-000054")/*
																 * @res
																 * ，请于贵公司的币种档案界面检查该币种是否存在。
																 */, e);
			}
		}
			
		// PK order follows the input order, minus skipped blanks.
		return pks.toArray(new String[pks.size()]);
	}
	
	/**
	 * This is the map form of getCurrtypePKByCode. Keys are the input codes themselves and blank
	 * codes are skipped. A repeated code just overwrites its entry, and there is no count check
	 * against the input length.
	 */
	public static final Map<String, String> getCurrtypePKMap(String[] currtypeCode) throws BusinessException {
	   
		if (currtypeCode == null || currtypeCode.length == 0) {
			return null;
		}

		Map<String, String> pks = new HashMap<String, String>(currtypeCode.length);
		for(String code : currtypeCode) {
			if(StrTools.isEmptyStr(code)) {
				continue;
			}
			try {
				String pk = Currency.getCurrtypePkByCode(code);
				if(StrTools.isEmptyStr(pk)) {
					throw new BusinessException(NCLangRes4VoTransl
							.getNCLangRes().getStrByID("20021505",
									"UPP20021505-000053")/*
														 * @res 没有查询到币种：
														 */
							+ code
							+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
									"20021505", "UPP20021505-000054")/*
																	 * @res
																	 * ，请于贵公司的币种档案界面检查该币种是否存在。
																	 */);
				}
				// Keyed by the caller's code, so the caller can look up with the same strings it
				// passed in.
				pks.put(code, pk);
			}catch(BusinessException e) {
				Logger.error(e.getMessage(), e);
				throw new BusinessException(NCLangRes4VoTransl
						.getNCLangRes().getStrByID("20021505",
								"UPP20021505-000053")/*
													 * @res 没有查询到币种：
													 */
						+ code
						+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"20021505", "UPP20021505-000054")/*
																 * @res
																 * ，请于贵公司的币种档案界面检查该币种是否存在。
																 */, e);
			}
		}
			
		return pks;
	}
	

	/**
	 * 根据凭证类型编码获取PK<br>
	 * 1、如果没有查询到，抛出异常<br>
	 * 2、如果查询到多条，返回第一个<BR>
	 * @param vouchertypeCode
	 * @return
	 * @throws BusinessException
	 */
	public static final String getVoucherTypePKByCode(String vouchertypeCode) throws BusinessException {
		// A blank code returns null instead of throwing.
		if (StrTools.isEmptyStr(vouchertypeCode)) {
			return null;
		}
		
		IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("4fbff043-eca7-4d9a-b7b3-82c9b32ea9c7");
		// This is a single lookup in the session group; whatever record the accessor returns for
		// the code is used.
		IBDData data = accessor.getDocByCode(InvocationInfoProxy.getInstance()
				.getGroupId(), vouchertypeCode);

		// A miss throws with the voucher-type message, unlike the blank-input case above.
		if (data == null) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0266")/*
															 * @res "没有查询到凭证类别："
															 */
					+ vouchertypeCode);
		}
		
		return data.getPk();
	}
	
	/**
	 * 根据编码获取TimectrlVO
	 * @param timectrlCode
	 * @return
	 * @throws BusinessException
	 */
	public static final TimeCtrlVO getTimectrlVOByCode(String timectrlCode) throws BusinessException {
		
		// Unlike most lookups here, a blank code throws instead of returning null.
		if(StrTools.isEmptyStr(timectrlCode)) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("glsmart", "glsmart_0037")/*@res 会计期间编码不能为空。*/);
		}
				
		// The service is found through NCLocator by interface name on each call.
		ITimeControlQueryService service = (ITimeControlQueryService)NCLocator.getInstance().lookup(ITimeControlQueryService.class.getName());
		TimeCtrlVO[] vos = service.queryTimeCtrlByCode(timectrlCode);
		// Only the first element is used. A null array, an empty array or a null first element all
		// lead to the exception below.
		if(null != vos && vos.length != 0 && null != vos[0]) {
			return vos[0] ;
		} else {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20021201", "UPP20021201-000077")/*@res 没有查询到会计期间："*/+timectrlCode+
				NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505", "UPP20021505-000054")/*@res 。*/);
		}
	}

	
	/**
	 * Builds AccAssItemVO objects from accessor hits, copying only PK, code and name. Null or
	 * empty input returns null, and any unmatched code throws.
	 */
	public static final AccAssItemVO[] getAccAssItem(String[] checktypecode) throws BusinessException {
		if (checktypecode == null || checktypecode.length == 0) {
			return null;
		}
		List<AccAssItemVO> vos = new ArrayList<AccAssItemVO>(checktypecode.length);
		IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("d3f0e93b-9234-44b9-83c1-6e05bf1e9a28");
		IBDData[] datas = accessor.getDocByCodes(InvocationInfoProxy.getInstance()
				.getGroupId(), checktypecode);
		
		// A null result is not thrown at once; it leaves vos empty, so the count check below
		// fails.
		if(datas != null && datas.length > 0) {
			for(IBDData data : datas) {
				if(data != null) {
					AccAssItemVO vo = new AccAssItemVO();
					vo.setPk_accassitem(data.getPk());
					vo.setCode(data.getCode());
					// The name object is turned into a string with toString before it is stored.
					vo.setName(data.getName().toString());
				    vos.add(vo);
				}
			}
		}
		
		// The message is formatted with the whole code list as its single parameter.
		if (vos.size() != checktypecode.length) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("glpub_0", "02002003-0273", null,
							new String[] { Arrays.toString(checktypecode) })/*
																			 * @
																			 * res
																			 * "辅助核算项目{0}不存在。"
																			 */);
		}
		
		return vos.toArray(new AccAssItemVO[vos.size()]);
		
	}
	
	/**
	 * 获取模块VO
	 * @param pk_system
	 * @return
	 * @throws BusinessException
	 */
	public static final ModuleVO getModuleVO(String pk_system) throws BusinessException {
		
		// A blank key returns null before any query is made.
		if(StrTools.isEmptyStr(pk_system)) {
			return null;
		}
		
		// All ModuleVO rows are loaded and scanned in memory on every call.
		Collection<ModuleVO> c = GLPubProxy.getRemoteIUAPQueryBS().retrieveAll(ModuleVO.class);
		if(c == null || c.size() == 0) {
			return null;
		}
		ModuleVO[] moduleVOs = new ModuleVO[c.size()];
		c.toArray(moduleVOs);

		for (ModuleVO moduleVO : moduleVOs) {
			// The match compares trimmed system type codes, so spaces around either value don't
			// block a match; the first matching module wins.
			if (moduleVO.getSystypecode().trim().equals(pk_system.trim())) {
				return moduleVO;
			}
		}
		// Null when no module has that system type code.
		return null;
	}
	
	/**
	 * Looks a user up by code in the session's user data source and throws when none is found; the
	 * code is not checked for blank first.
	 */
	public static final UserVO getUserVO(String usercode) throws BusinessException {
		String datasource = InvocationInfoProxy.getInstance().getUserDataSource();
		UserVO userVO = NCLocator.getInstance().lookup(INCUserQueryService.class)
				.findUserVO(datasource, usercode);
		if(userVO == null) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("common","UC001-0000081")/*@res "系统中没有编码为："*/+usercode+NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505", "UPP20021505-000054")/*@res "，请于贵公司用户档案于界面检查该用户是否存在。"*/);
		}
		return userVO;
	}
	
	/**
	 * 根据userid返回uservo
	 * @param pk_user
	 * @return
	 * @throws BusinessException
	 */
	public static final UserVO getUserVOByPK(String pk_user) throws BusinessException {
		
		// The single PK is wrapped in a one-element set so the batch service can be used.
		Set<String> userpk = new HashSet<String>(1);
		userpk.add(pk_user);
		
		IUserPubService userService = (IUserPubService) NCLocator.getInstance().lookup(IUserPubService.class.getName());
		UserVO[] userVOs = userService.getUsersByPKs(userpk.toArray(new String[userpk.size()]));
		
		// A miss returns null rather than throwing, unlike getUserVO.
		if (userVOs == null || userVOs.length == 0 || userVOs[0] == null) {
			return null;
		}
		
		return userVOs[0];
	}
	
	/**
	 * 根据userids获取uservomap,key=userid
	 * @param userpk
	 * @return
	 * @throws BusinessException
	 */
	public static final Map<String, UserVO> getUserVOMap(Set<String> userpk)
			throws BusinessException {
		// Starts as null, so empty input and an empty service result both return null rather than
		// an empty map.
		Map<String, UserVO> userMap = null;
		if (userpk == null || userpk.isEmpty()) {
			return userMap;
		}
		IUserPubService userService = (IUserPubService) NCLocator.getInstance()
				.lookup(IUserPubService.class.getName());
		UserVO[] userVOs = userService.getUsersByPKs(userpk
				.toArray(new String[userpk.size()]));
		if (userVOs != null && userVOs.length > 0) {
			userMap = new HashMap<String, UserVO>(userVOs.length);
			for (UserVO user : userVOs) {
				if (user == null) {
					continue;
				}
				// Keyed by each VO's own primary key. Users the service does not return are simply
				// absent, since there is no count check.
				userMap.put(user.getPrimaryKey(), user);
			}
		}
		return userMap;
	}

	
	/**
	 * 根据现金流量编码code获取pk
	 * @param code
	 * @return
	 */
	public static final String[] getCashflowPKByCode(String[] code) throws BusinessException {
		
		// Null or empty input returns null.
		if(code == null || code.length == 0) {
			return null;
		}
		
		List<String> pks = new ArrayList<String>(code.length);
		IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("08d4138b-a7b5-42fd-94bc-bb6eb7ac0fdc");
		IBDData[] datas = accessor.getDocByCodes(InvocationInfoProxy.getInstance().getGroupId(), code);
		// A null or empty result is not thrown here; it leaves pks empty so the count check fails.
		if(datas != null && datas.length > 0) {
			for(IBDData data : datas) {
				if(data != null) {
					pks.add(data.getPk());
				}
			}
		}
		
		// As elsewhere, one missing code fails the whole batch, and the message lists all
		// requested codes.
		if (pks.size() != code.length) {
			throw new BusinessException(NCLangRes4VoTransl
					.getNCLangRes().getStrByID("200235", "UPP200235-000072")/*
																			 * @
																			 * res
																			 * "本位币编码错误:没有查询到现金流量"
																			 */
					+ Arrays.toString(code)
					+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
							"20021505", "UPP20021505-000054")/*
															 * @res
															 * ，请于贵公司的现金流量档案界面检查该现金流量是否存在。
															 */);
		}
		
		return pks.toArray(new String[pks.size()]);
	}
	
	/**
	 * 财务组织编码转换成业务单元PK
	 * @param financeOrgCodes
	 * @return
	 */
		public static final String[] getFinanceOrgPK(String[] financeOrgCodes)
				throws BusinessException {
			// This follows the same pattern as getUnitPK, with a different accessor ID and
			// message: null on empty input, and an exception on any unmatched code.
			if (financeOrgCodes == null || financeOrgCodes.length == 0) {
				return null;
			}
			IGeneralAccessor accessor = GeneralAccessorFactory
					.getAccessor("2cfe13c5-9757-4ae8-9327-f5c2d34bcb46");
			IBDData[] bdDatas = accessor.getDocByCodes(InvocationInfoProxy
					.getInstance().getGroupId(), financeOrgCodes);

			// A null array means nothing resolved in the session group.
			if (bdDatas == null) {
				throw new BusinessException(nc.vo.ml.NCLangRes4VoTransl
						.getNCLangRes().getStrByID("200235", "UPP200235-100318")/*
																				 * @
																				 * res
																				 * "业务单元编码有误:没有查询到业务单元："
																				 */
						+ Arrays.toString(financeOrgCodes)
						+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"20021505", "UPP20021505-000054")/*
																 * @res
																 * "，请于贵公司业务单元档案于界面检查该业务单元是否存在。"
																 */);
			}

			List<String> pks = new ArrayList<String>(bdDatas.length);
			for (int i = 0; i < bdDatas.length; i++) {
				IBDData bdData = bdDatas[i];
				if (bdData == null) {
					continue;
				}

				pks.add(bdData.getPk());
			}

			// One missing organization fails the call; for [F1, F2] with one hit, 1 differs from 2
			// and it throws.
			if (pks.size() != financeOrgCodes.length) {
				throw new BusinessException(nc.vo.ml.NCLangRes4VoTransl
						.getNCLangRes().getStrByID("200235", "UPP200235-100318")/*
																				 * @
																				 * res
																				 * "业务单元编码有误:没有查询到业务单元："
																				 */
						+ Arrays.toString(financeOrgCodes)
						+ NCLangRes4VoTransl.getNCLangRes().getStrByID(
								"20021505", "UPP20021505-000054")/*
																 * @res
																 * "，请于贵公司业务单元档案于界面检查该业务单元是否存在。"
																 */);
			}

			return pks.toArray(new String[pks.size()]);
		}


	/**
	 * 根据账簿编码返回会计平台帐套
	 * @param setOfBookCode
	 * @return
	 * @throws BusinessException
	 */
	public static final SetOfBookVO getSetOfBookVO(String setOfBookCode) throws BusinessException {
		
		// The code is passed through NCESAPI.sqlEncode before being quoted into the where clause.
		// A null code is joined in as the text null, giving code='null'.
		String condition = "code='" + (setOfBookCode == null ? null : NCESAPI.sqlEncode(setOfBookCode)) + "'";
			List<SetOfBookVO> setOfBookVO = (List<SetOfBookVO>) new BaseDAO().retrieveByClause(SetOfBookVO.class, condition);
			// A null list, an empty list or a null first row all count as not found.
			if (setOfBookVO == null || setOfBookVO.size() <= 0 || setOfBookVO.get(0) == null) {
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
						.getStrByID("20023030", "UPP20023030-001096")/*
						 * @res "未找到账簿："
						 */
						+ setOfBookCode + NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505", "UPP20021505-000054")
						/* @res "，请于贵公司的账簿界面检查该账簿是否存在。" */);
			}
		// Only the first matching row is returned when several share the code.
		return setOfBookVO.get(0);
	}
	
	public static final Map<String, String> getGroupPKMap(String[] groupCode)
			throws BusinessException {

		// Null or empty input returns null.
		if (groupCode == null || groupCode.length == 0) {
			return null;
		}

		IGeneralAccessor accessor = GeneralAccessorFactory
				.getAccessor("3b6dd171-2900-47f3-bfbe-41e4483a2a65");
		// The codes are looked up within the session's current group.
		IBDData[] bdDatas = accessor.getDocByCodes(InvocationInfoProxy
				.getInstance().getGroupId(), groupCode);

		if (bdDatas == null) {
			throw new BusinessException(nc.vo.ml.NCLangRes4VoTransl
					.getNCLangRes().getStrByID("2002gl55", "UC001-0000072")/*
																			 * @
																			 * res
																			 * "集团编码错误:没有查询到集团："
																			 */
					+ Arrays.toString(groupCode)
					+ NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505",
							"UPP20021505-000054")/*
												 * @res
												 * ，请于贵公司的集团档案界面检查该集团是否存在。
												 */);
		}

		Map<String, String> pks = new HashMap<String, String>(bdDatas.length); // key=groupCode;
																				// value=pk
		for (int i = 0; i < bdDatas.length; i++) {
			IBDData bdData = bdDatas[i];
			if (bdData == null) {
				continue;
			}
			// Keyed by the record's own code, as in the other map builders.
			pks.put(bdData.getCode(), bdData.getPk());
		}

		// A repeated input code or any unmatched code makes the map smaller than the input, and
		// the call throws.
		if (pks.size() != groupCode.length) {
			throw new BusinessException(nc.vo.ml.NCLangRes4VoTransl
					.getNCLangRes().getStrByID("2002gl55", "UC001-0000072")/*
																			 * @
																			 * res
																			 * "集团编码错误:没有查询到集团："
																			 */
					+ Arrays.toString(groupCode)
					+ NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505",
							"UPP20021505-000054")/*
												 * @res
												 * ，请于贵公司的集团档案界面检查该集团是否存在。
												 */);
		}

		return pks;
	}	
	
	
	/**
	 * 按照规则取构造SQL，取出对应的AccCtrlRulePK
	 *
	 * @param accCtrlRuleCode
	 * @return
	 * @throws BusinessException 
	 */
	public static final String getAccCtrlRulePK(String accCtrlRuleCode) throws BusinessException {
		// A blank code returns null instead of throwing.
		if (StrTools.isEmptyStr(accCtrlRuleCode)) {
			return null;
		}
		
		StringBuilder sql = new StringBuilder();
		// Only the pk_accctrlrule column is selected, so the returned VO has just its PK filled;
		// the code is encoded before quoting.
		sql.append("select ").append("pk_accctrlrule").append(" from ").append(AccCtrlRuleVO.getDefaultTableName()).append(" where ").append("code").append("='").append(NCESAPI.sqlEncode(accCtrlRuleCode)).append("'");
		
		// The processor's result is cast to AccCtrlRuleVO, and null is treated as no matching
		// rule.
		AccCtrlRuleVO vo = (AccCtrlRuleVO) new BaseDAO().executeQuery(sql.toString(), new BeanProcessor(AccCtrlRuleVO.class));
		
		if(vo == null)
		{
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10140accb","010140accb0070")/*@res "没找到所对应的会计平台控制规则："*/ + accCtrlRuleCode +
					NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505", "UPP20021505-000054")/*@res "，请于贵公司的平台控制规则档案界面检查其是否存在。"*/);
		}
		return  vo.getPk_accctrlrule();
	}

	
	/**
	 * 根据核算体系编码取出对应的AccSystemPK
	 *
	 * @param accSystemCode
	 * @return
	 * @throws BusinessException 
	 */
	public static final String getAccSystemPK(String accSystemCode) throws BusinessException {
		// A blank code returns null instead of throwing.
		if (StrTools.isEmptyStr(accSystemCode)) {
			return null;
		}
		IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("8eae17fe-5271-4a82-8443-602169b2a6a0");
		// This is a single lookup in the session's current group.
		IBDData bdData = accessor.getDocByCode(InvocationInfoProxy.getInstance()
				.getGroupId(), accSystemCode);

		// A miss throws with the accounting-system message.
		if (bdData == null) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10140accsb","010140accsb0001")/*@res "没找到所对应的会计平台核算体系："*/ + accSystemCode +
					NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505", "UPP20021505-000054")/*@res "，请于贵公司的平台核算体系档案界面检查其是否存在。"*/);
		}

		return bdData.getPk();
	}
	
    /**
     * 根据计量单位档案 编码 得到 pk map
     * 1、如果没有查询到就抛出异常<br>
     * 2、返回数量要和传入编码数量一样
     * @param measdocCode
     * @return
     * @throws BusinessException
     */
	public static final Map<String, String> getMeasdocUnitPKMap(
			String[] measdocCode) throws BusinessException {
		// Null or empty input returns null.
		if (measdocCode == null || measdocCode.length == 0) {
			return null;
		}
		IGeneralAccessor accessor = GeneralAccessorFactory
				.getAccessor("8e668e99-3c0e-401a-8f55-3d192e055c3c");
		IBDData[] bdDatas = accessor.getDocByCodes(InvocationInfoProxy
				.getInstance().getGroupId(), measdocCode);

		// A null array means none of the codes resolved in the session group.
		if (bdDatas == null) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("20023030", "UPP20023030-000532")/*
																 * @res
																 * "计量单位编码错误：没有查询到计量单位："
																 */
					+ Arrays.toString(measdocCode)
					+ NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505",
							"UPP20021505-000054")/*
												 * @res
												 * ，请于贵公司计量单位档案检查其是否存在。
												 */);
		}

		Map<String, String> pks = new HashMap<String, String>(bdDatas.length); // key=measdocCode;
																				// value=pk
		for (int i = 0; i < bdDatas.length; i++) {
			IBDData bdData = bdDatas[i];
			if (bdData == null) {
				continue;
			}
			// Keyed by the record's code, so a repeated input code collapses into one entry.
			pks.put(bdData.getCode(), bdData.getPk());
		}

		// Any missing or repeated code makes the sizes differ; [M1, M2] with one hit throws.
		if (pks.size() != measdocCode.length) {
			throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
					.getStrByID("20023030", "UPP20023030-000532")/*
																 * @res
																 * "计量单位编码错误：没有查询到计量单位："
																 */
					+ Arrays.toString(measdocCode)
					+ NCLangRes4VoTransl.getNCLangRes().getStrByID("20021505",
							"UPP20021505-000054")/*
												 * @res
												 * ，请于贵公司计量单位档案检查其是否存在。
												 */);
		}
		return pks;
	}
    /**
     * 有当前用户权限的凭证类型（用于查询凭证）
     * @return
     * @throws BusinessException
     */
    public static String[] getPowerVouchertype() throws BusinessException {
    	// Stays null when no permission table exists or the table has no rows; an empty array is
    	// never returned.
    	String[] pk_vouchertypes=null;
		String cuserid = InvocationInfoProxy.getInstance().getUserId();
		String pk_group  = InvocationInfoProxy.getInstance().getGroupId();
    	// The profile table is resolved per user and group for the same accessor ID that
    	// getVoucherTypePKByCode uses, under operation code fi.
    	String tableName=VoucherPowerUtils.getDataPermProfileTableNameByBeanID(
    			cuserid, "4fbff043-eca7-4d9a-b7b3-82c9b32ea9c7", "fi", pk_group);
    	if (tableName!=null){
    		// The table name is placed straight into the SQL, and rows whose pk_doc is '~' are
    		// excluded from the result.
    		List result = (List)new BaseDAO().executeQuery("select pk_doc from "+tableName
    				+" where pk_doc <> '~'", new ColumnListProcessor());
    		if (result!=null&&result.size()>0){
    			pk_vouchertypes = new String[result.size()];
    			// Each column value is cast to String in row order.
    			for(int i=0;i<pk_vouchertypes.length;i++){
    				pk_vouchertypes[i]=(String)result.get(i);
    			}
    		}
    	}
    	return pk_vouchertypes;
    }
    
    /**
     * 获取 会计科目权限where条件
     * @return
     */
    public static String getPowerCond() throws BusinessException
    {
	    // Null means no permission table is configured, so no restriction. A failure is logged and
	    // thrown, so that it is never read as no restriction.
	    try
	    {
	      String pk_user = InvocationInfoProxy.getInstance().getUserId();
	      String pk_group = InvocationInfoProxy.getInstance().getGroupId();
	      String resourceID = "accasoa";
	      IDataPermissionInnerQueryService queryService = NCLocator.getInstance().lookup(IDataPermissionInnerQueryService.class);
	      String dataPowerOperation_code = "fi";
	      // The split-table config is fetched for the current user and group.
	      DataPermSplitTableConfig config = queryService.getDataPermSplitConfig(pk_user, pk_group);
			//会计科目资源对应的数据权限拆分表名
	      String dataPermProfileTableName = config.getDataPermSplitTableNameByResourceCode(resourceID, dataPowerOperation_code);
	      if (StrTools.isEmptyStr(dataPermProfileTableName))
	      {
	        return null;
	      }
	      // The fragment refers to bd_accasoa.pk_accasoa, so it works only in a query where that
	      // table is in scope under that name.
	      return "bd_accasoa.pk_accasoa in ( select pk_doc from " + dataPermProfileTableName + ")";
	    }
	    catch (Exception ee)
	    {
	      Logger.error(ee);
	      throw new BusinessException(ee.getMessage(), ee);
    }
    }
    
    /*
     * 根据账簿 获取当前用户控制权限的单元
     * 兼容二级核算中多业务单元的情况
     */
    public static String[] getPowerUnits(String pk_accountingbook) throws BusinessException{
    	String[] pk_units=null;
		// When the second-level business-unit option is off for the book, the only unit is the
		// book's own org. It is returned as a single-element array without a permission check.
		if(!GLParaAccessor.isSecondBUStart(pk_accountingbook)){
			pk_units = new String[]{AccountBookUtil.getPk_orgByAccountBookPk(pk_accountingbook)};			
		}else{
			// Otherwise the permitted units come from BUWithBookRefModel for this book. A null or
			// empty list leaves the result null.
			BUWithBookRefModel bumodel = new BUWithBookRefModel(pk_accountingbook);
			List<OrgVO> orgs = bumodel.getPowerBUOrgs();
			if(orgs!=null&&orgs.size()>0){
				pk_units = new String[orgs.size()];
				for(int i=0;i<orgs.size();i++){
					// Each unit PK is taken from the matching OrgVO, in the model's order.
					pk_units[i] = orgs.get(i).getPk_org();					
				}
			}
		}
		return pk_units;
    }

	/**
	 * 根据汇率类型编码获得PK
	 *
	 * @param code
	 * @return
	 * @throws BusinessException
	 */
	public static String getExrateTypePkByCode(String code)
			throws BusinessException {
		IGeneralAccessor accessor = GeneralAccessorFactory
				.getAccessor("8599ce90-c366-401b-baa9-c86a050a8abe");
		// The lookup uses a fixed org key rather than the session group. A missing record returns
		// null instead of throwing.
		IBDData data = accessor.getDocByCode("GLOBLE00000000000000", code);

		if (data != null) {
			return data.getPk();
		}
		return null;
	}
	
    /**
     * 根据汇率类型PK返回code
     * @param pk
     * @return
     * @throws BusinessException
     */
	public static String getExrateTypeCodeByPk(String pk) throws BusinessException {
		
		IGeneralAccessor accessor = GeneralAccessorFactory
				.getAccessor("8599ce90-c366-401b-baa9-c86a050a8abe");
		// The record is read by PK with the same accessor ID as getExrateTypePkByCode.
		IBDData data = accessor.getDocByPk(pk);

		if (data != null) {
			return data.getCode();
		}
		// On a miss the input PK is returned unchanged, so the return value alone does not show
		// whether a code was found.
		return pk;
	}
}
