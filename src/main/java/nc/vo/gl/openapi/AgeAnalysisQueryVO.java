/*
 * Carries an age-analysis query given as document codes and plain integers, and turns it into the
 * primary-key forms the ledger services use. getMap resolves books, units, accounts, currencies
 * and the aging-interval scheme through DocTransferUtil and the account cache, then encodes the
 * numeric options as string flags in a map. toAgeAnalysisQueryVO fills the ledger's own query
 * object instead and also looks up the verification object. Both need accbookCode to resolve to at
 * least one book, because account codes are resolved only against the first book as of date_end.
 * Both use getAssVOs for the auxiliary filters.
 */
package nc.vo.gl.openapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.bs.logging.Logger;
import nc.gl.utils.GLMultiLangUtil;
import nc.itf.gl.api.IResourceService;
import nc.itf.glcom.para.GLParaAccessor;
import nc.pub.gl.util.DocTransferUtil;
import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.vo.bd.accessor.IBDData;
import nc.vo.bd.account.AccountVO;
import nc.vo.fipub.freevalue.account.proxy.AccAssGL;
import nc.vo.fipub.timecontrol.TimeCtrlVO;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.itfs.AccountByPkThreadCache;
import nc.vo.gateway60.itfs.AccountUtilGL;
import nc.vo.gl.accbook.AssBookVO;
import nc.vo.glcom.ass.AssAccessorManager;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.glrp.verifyobj.ObjQryVO;
import nc.vo.glrp.verifyobj.VerifyObjHeaderVO;
import nc.vo.glrp.verifyobj.VerifyObjVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;

/**
 * 账龄分析查询条件
 */
public class AgeAnalysisQueryVO {

	/**
	 * 账簿编码
	 */
	private String[] accbookCode;
	/**
	 * 业务单元编码
	 */
	private String[] unitCode;
	/**
	 * 科目编码
	 */
	private String[] accountCode;
	/**
	 * 辅助核算类型编码
	 */
	private AssVO[] ass;
	/**
	 * 分析类型
	 * 1:实际分析
	 * 其他:虚拟分析
	 */
	private Integer analysisType;
	/**
	 * 起始日期
	 */
	private String date_start;
	/**
	 * 截止日期
	 */
	private String date_end;
	/**
	 * 核销范围
	 * 0:end
	 * 其他:final
	 */
	private Integer range;
	/**
	 * 币种编码
	 */
	private String[] currtypeCode;
	/**
	 * 日期类型
	 * 0:凭证日期
	 * 1:业务日期
	 */
	private Integer dateType;
	/**
	 * 分析方向
	 * 0:借        
	 * 1:贷         
	 * 2:借贷        
	 */
	private Integer orient;
	/**
	 * 账龄区间编码
	 */
	private String timectrlCode;
	/**
	 * 是否包含未记账数据
	 */
	private boolean inclUntallyed;
	/**
	 * 是否包含无效科目
	 */
	private boolean badAccount;
	
	/**
	 * One auxiliary accounting filter: a check-type code plus optional value codes. It is a
	 * non-static inner class with no accessors, so getAssVOs in the enclosing instance reads its
	 * fields directly.
	 */
	class AssVO{
		
		/**
		 * 查询辅助核算类目
		 */
		private String checktypecode;
		/**
		 * 核算值
		 */
		private String[] checkvaluecode;
	}
	
	/**
	 * Builds the parameter map under the key names the age-analysis service reads. Book codes
	 * become PKs first, because the first PK scopes the account-code lookup. If no account
	 * resolves, the call fails with BusinessException. analysisType, range, dateType and orient
	 * are unboxed here, so each must be set or a NullPointerException follows.
	 */
	public Map<String,Object> getMap() throws Exception{
		Map<String,Object> map = new HashMap<String, Object>();
		String [] accountingbook_pks = DocTransferUtil.getAccountingbookPKs(accbookCode);
		map.put("pk_accountingbook", Arrays.asList(accountingbook_pks));
		// Accounts are resolved against the first book only, as of date_end.
		AccountVO[] accountVOs = AccountByPkThreadCache.getInstance().getAccountVOByCodes(accountingbook_pks[0], accountCode, new UFDate(date_end).toStdString());
		if (accountVOs == null || accountVOs.length == 0) {
			throw new BusinessException("invalid accountCode:"+Arrays.toString(accountCode));
		}
		// Holds one accasoa PK per resolved account, in the order the cache returned them.
		List<String> accasoa_pks = new ArrayList<String>(accountVOs.length);
		for (AccountVO accountVO : accountVOs) {
			accasoa_pks.add(accountVO.getPk_accasoa());
		}
		map.put("pk_accasoa", accasoa_pks);
		map.put("pk_units", DocTransferUtil.getUnitPK(unitCode));
		map.put("multBusi", "N");
		// Only 1 means real analysis; any other value, such as 0 or 2, selects virtual.
		map.put("analysisType", analysisType==1? "real" : "virtual");
		// Empty or null dates stay null in the map; other dates are normalised through UFDate to
		// its standard string.
		map.put("startDate", StrTools.isEmptyStr(date_start) ? null : new UFDate(date_start).toStdString());
		map.put("endDate", StrTools.isEmptyStr(date_end) ? null : new UFDate(date_end).toStdString());
		// 0 maps to end and every other value maps to final, following the field's own encoding.
		map.put("verifyRange", range==0 ? "end" : "final");
		map.put("pk_currency", Arrays.asList(DocTransferUtil.getCurrtypePKByCode(currtypeCode)));
		map.put("dateType", dateType==0 ? "voucherdate" : "businessDate");
		// 0 gives debit, 1 gives credit, and any other value, such as 2, gives both.
		map.put("direct", orient==0 ? "debit" : (orient==1 ? "credit" : "both"));
		// Only the PK of the aging-interval scheme found by its code is stored.
		map.put("accoutAgePeriod", DocTransferUtil.getTimectrlVOByCode(timectrlCode).getPk_timectrl());
		map.put("badAccount", "N");
		map.put("voucherRange", inclUntallyed ? "Y" : "N");
		map.put("accountAge", "N");
		map.put("badAccount", badAccount);
		map.put("curName", new ArrayList<String>(0));
		// With no filters getAssVOs returns null and the ass key is left out; if every entry was
		// skipped, an empty list is stored instead.
		AssBookVO[] assVOs = getAssVOs();
		if (assVOs != null) {
			List<Map<String, String>> assList = new ArrayList<Map<String, String>>(assVOs.length);
			for (AssBookVO assbookvo : assVOs) {
				// Each filter becomes a six-entry map; the value fields hold comma-joined lists
				// built in getAssVOs, such as 01,02.
				Map<String, String> assMap = new HashMap<String, String>(6);
				assMap.put("pk_Checktype", assbookvo.getPk_Checktype());
				assMap.put("checktypecode", assbookvo.getChecktypecode());
				assMap.put("checktypename", assbookvo.getChecktypename());
				assMap.put("pk_Checkvalue", assbookvo.getPk_Checkvalue());
				assMap.put("checkvaluecode", assbookvo.getCheckvaluecode());
				assMap.put("checkvaluename", assbookvo.getCheckvaluename());
				assList.add(assMap);
			}
			map.put("ass", assList);
		}
		return map;
	}
	
	/**
	 * 转化为账龄分析使用的查询VO
	 * @throws Exception 
	 */
	@Deprecated
	public nc.vo.gl.ageanalysis.AgeAnalysisQueryVO toAgeAnalysisQueryVO() throws Exception{
		// At least one account code must resolve, because accountVOs[0] is read when the
		// verification object is fetched at the end.
		nc.vo.gl.ageanalysis.AgeAnalysisQueryVO vo = new nc.vo.gl.ageanalysis.AgeAnalysisQueryVO();
		String [] accountingbook_pks = DocTransferUtil.getAccountingbookPKs(accbookCode);
		vo.setStrPkGlorBooks(accountingbook_pks);
		TimeCtrlVO timectrlVO = DocTransferUtil.getTimectrlVOByCode(timectrlCode);
		vo.setAccountAgePeriodPK(timectrlVO.getPk_timectrl());
		AccountVO[] accountVOs = AccountByPkThreadCache.getInstance().getAccountVOByCodes(accountingbook_pks[0], accountCode, new UFDate(date_end).toStdString());
		vo.setAccountObjs(accountVOs);
		vo.setAnalysisDateType(dateType);
		vo.setAnalysisOrient(orient);
		// A debit-and-credit request is passed on as debit with virtBothOrient set, so the flag,
		// not the orientation value, carries the two-sided case.
		if (orient == nc.vo.gl.ageanalysis.AgeAnalysisQueryVO.ANALYSISORIENT_BOTH) {
			vo.setAnalysisOrient(nc.vo.gl.ageanalysis.AgeAnalysisQueryVO.ANALYSISORIENT_DEBIT);
		}
		vo.setVirtBothOrient(orient == nc.vo.gl.ageanalysis.AgeAnalysisQueryVO.ANALYSISORIENT_BOTH);
		vo.setCurrtypePks(DocTransferUtil.getCurrtypePKByCode(currtypeCode));
		vo.setVerRange(range);
		//分隔点比率初始化为0
		if (timectrlVO.getItems()!=null && timectrlVO.getItems().length > 0) {
			// Gives one zero rate per interval item of the aging scheme; with no items the rates
			// stay unset.
			double[] rates= new double[timectrlVO.getItems().length];
			for (int i = 0; i < rates.length; i++) {
				rates[i] = 0.0d;
			}
			vo.setRates(rates);
		} 
		vo.setDetail(false);
		// analysisType 1 selects the YS query type and anything else selects SK; the same test
		// drives virtQuery below.
		vo.setQueryType(analysisType == 1 ? nc.vo.gl.ageanalysis.AgeAnalysisQueryVO.AnalysisType.ANALYSIS_TYPE_YS :
			nc.vo.gl.ageanalysis.AgeAnalysisQueryVO.AnalysisType.ANALYSIS_TYPE_SK);
		vo.setUserid(InvocationInfoProxy.getInstance().getUserId());
		// The start date is passed as given and only when present, with no UFDate normalisation;
		// the end date goes through UFDate.asEnd.
		if (null != date_start) {
			vo.setStartDateStr(date_start.toString());
		}
		vo.setEndDateStr(new UFDate(date_end).asEnd());
		vo.setIncludeUntally(inclUntallyed);
		vo.setAssVOs(getAssVOs());
		vo.setPk_units(DocTransferUtil.getUnitPK(unitCode));
		// Unit codes that resolve to at least one PK take precedence and set showBusiUnit.
		if(null != vo.getPk_units() && vo.getPk_units().length > 0) {
			vo.setShowBusiUnit(true);
		} else {
			if (null != accountingbook_pks && accountingbook_pks.length > 0) {
				if (accountingbook_pks.length == 1) {
					//二级业务单元
					if(GLParaAccessor.isSecondBUStart(accountingbook_pks[0]).booleanValue()) {
						String[] pk_units = NCLocator.getInstance().lookup(IResourceService.class)
								.getPowerUnits(accountingbook_pks[0]);
						vo.setPk_units(pk_units);
						vo.setShowBusiUnit(true);
					} else {
						// Otherwise the power units of every book are concatenated, duplicates
						// included, and showBusiUnit is false; for a single book this loop runs
						// once.
						List<String> pk_units = new ArrayList<String>();
						for (String accountingbook_pk : accountingbook_pks) {
							pk_units.addAll(Arrays.asList(NCLocator.getInstance().lookup(IResourceService.class)
									.getPowerUnits(accountingbook_pk)));
						}
						vo.setPk_units(pk_units.toArray(new String[pk_units.size()]));
						vo.setShowBusiUnit(false);
					}
				} else {
					List<String> pk_units = new ArrayList<String>();
					for (String accountingbook_pk : accountingbook_pks) {
						pk_units.addAll(Arrays.asList(NCLocator.getInstance().lookup(IResourceService.class)
								.getPowerUnits(accountingbook_pk)));
					}
					vo.setPk_units(pk_units.toArray(new String[pk_units.size()]));
					vo.setShowBusiUnit(false);
				}
			}
		}
		vo.setVirtQuery(analysisType == 1 ? false : true);
		// The verification object is sought only for the first book and the first account.
		vo.setVerifyObj(getVerifyObject(accountingbook_pks[0], accountVOs[0]));
		return vo;
	}
	
	/**
	 * 获取查询VO对应的核销对象信息
	 * 
	 * @param pk_accountingbook
	 *            核算账簿
	 * @param accVO
	 *            科目
	 * @return 核销对象信息
	 * @throws Exception
	 */
	public VerifyObjVO getVerifyObject(String pk_accountingbook,
			AccountVO accVO) throws Exception {
		VerifyObjVO verifyObjVO = null;
		try {
			// The query is given the PKs of the account and of its ancestor levels, not just the
			// account's own PK.
			String[] subj_pks = getUpLevelSubjPKs(pk_accountingbook, accVO);
			ObjQryVO qryVO = new ObjQryVO();
			qryVO.setPk_glorgbook(pk_accountingbook);
			qryVO.setPk_corp(AccountBookUtil.getPk_org(pk_accountingbook));
			// The book and its organisation set the scope; the set-of-books field is cleared.
			qryVO.setPk_sob(null);
			qryVO.setPk_accSubjs(subj_pks);
			verifyObjVO = GLPubProxy.getRemoteVerifyobj().findObjbyCond(qryVO);
			if (verifyObjVO != null && verifyObjVO.getParentVO() != null) {
				VerifyObjHeaderVO verifyObjHeaderVO = verifyObjVO
						.getParentVO();
				// The header's subject code and multilingual name are filled from the cached
				// account for its subject PK.
				AccountVO voSubj = AccountByPkThreadCache.getInstance().getAccountVO(verifyObjHeaderVO.getPk_accsubj());
				verifyObjHeaderVO.setAccSubjCode(voSubj.getCode());
				verifyObjHeaderVO.setAccSubjName(GLMultiLangUtil.getMultiName(voSubj));
			} else {
				// A result without a header counts as no match, and null is returned.
				verifyObjVO = null;
			}
		} catch (Exception e) {
			// Failures are logged and rethrown unchanged, so callers still see the original
			// exception.
			Logger.error(e.getMessage(), e);
			throw e;
		}
		return verifyObjVO;
	}
	
	/**
	 * 获取上级科目
	 * @param pk_accountingbook
	 * @param accVO
	 */
	private String[] getUpLevelSubjPKs(String pk_accountingbook, AccountVO accVO) throws Exception {
		String[] pks = null;
		String subjCode = null;
		int[] scheme = null;
		try {
			// scheme holds the code length of each account level, for example {4,2,2}.
			scheme = AccountUtilGL.getLevelScheme(pk_accountingbook);
			AccountVO[] vos = null;
			subjCode = accVO.getCode();
			List<String> pks_list = new ArrayList<>();
			//需要查询的科目编码
			List<String> codes = new ArrayList<>();
			// A code no longer than the first level is top-level, and its own PK is the only one
			// returned.
			if (subjCode.length() > scheme[0]) {//二级以上科目
				int subjLen = scheme[0];
				// Collects each prefix whose cumulative level length fits the code. With scheme
				// {4,2,2} and code 100201: 1002 at length 4, then 100201 at 6; at 8 the code is
				// too short and the loop stops. If the scheme runs out first, the break ends the
				// loop.
				for (int i = 1; subjCode.length() >= subjLen; i++){
					codes.add(subjCode.substring(0, subjLen));
					if (i >= scheme.length) {
						break;
					} else {
						subjLen += scheme[i];
					}
				}
				if (codes.size() >0) {
					// All prefixes are resolved in one cache call as of date_end; a null or empty
					// result leaves the PK list empty.
					vos = AccountByPkThreadCache.getInstance().getAccountVOByCodes(pk_accountingbook, codes.toArray(new String[codes.size()]), new UFDate(date_end).toStdString());
					if (vos != null && vos.length > 0) {
						for (AccountVO vo : vos) {
							pks_list.add(vo.getPk_accasoa());
						}
					}
				}
			} else {
				pks_list.add(accVO.getPk_accasoa());
			}
			pks = pks_list.toArray(new String[pks_list.size()]);
		}  catch (Exception e) {
			Logger.error(e.getMessage(), e);
			throw e;
		}
		return pks;
	}
	
	/**
	 * 查询条件辅助核算项处理
	 * @throws BusinessException 
	 */
	private AssBookVO[] getAssVOs() throws BusinessException{
		// Null or empty input yields null rather than an empty array; getMap relies on this to
		// leave out the ass key.
		if (ass == null || ass.length == 0) {
			return null;
		}
		List<AssBookVO> assVOs = new ArrayList<AssBookVO>(ass.length);
		for(AssVO assVO : ass){
			// Null entries and entries without a check-type code are skipped without error.
			if (assVO == null || StrTools.isEmptyStr(assVO.checktypecode)) {
				continue;
			}
			// The check type is looked up by code in the current group through a fixed accessor
			// id; an unknown code fails the whole call.
			IGeneralAccessor itemAccessor = GeneralAccessorFactory
					.getAccessor("d3f0e93b-9234-44b9-83c1-6e05bf1e9a28");
			IBDData bdData = itemAccessor.getDocByCode(InvocationInfoProxy
					.getInstance().getGroupId(), assVO.checktypecode);
			if (bdData == null) {
				throw new BusinessException("invalid checktypecode:"+Arrays.toString(ass));
			}
			AssBookVO assbookVO = new AssBookVO();
			assbookVO.setPk_Checktype(bdData.getPk());
			assbookVO.setChecktypecode(bdData.getCode());
			assbookVO.setChecktypename(bdData.getName().toString());
			// Value codes are optional; without them only the check-type fields are filled.
			if (assVO.checkvaluecode != null && assVO.checkvaluecode.length > 0) {
				String classid = AccAssGL
						.getClassidByCheckTypePk(assbookVO.getPk_Checktype());
				// Value documents come from the accessor for the check type's class, again scoped
				// to the current group.
				IGeneralAccessor accessor = new AssAccessorManager()
						.getDBAccess(classid);
				IBDData[] datas = accessor.getDocByCodes(InvocationInfoProxy
						.getInstance().getGroupId(), assVO.checkvaluecode);
				// A null or empty lookup leaves the value fields unset without error; a result of
				// the wrong length, or one with a null element, is rejected.
				if (datas != null && datas.length > 0) {
					if (assVO.checkvaluecode.length != datas.length) {
						throw new BusinessException("invalid checkvaluecode:"+Arrays.toString(assVO.checkvaluecode));
					}
					// PKs, codes and names are joined with commas in lookup order and the trailing
					// comma is removed, so codes 01 and 02 become 01,02.
					StringBuilder checkvaluepk = new StringBuilder();
					StringBuilder checkvaluecode = new StringBuilder();
					StringBuilder checkvaluname = new StringBuilder();
					for (IBDData data : datas) {
						if (data == null) {
							throw new BusinessException("invalid checkvaluecode:"+Arrays.toString(assVO.checkvaluecode));
						}
						checkvaluepk.append(data.getPk()).append(",");
						checkvaluecode.append(data.getCode()).append(",");
						checkvaluname.append(data.getName().toString()).append(",");
					}
					if (checkvaluepk.length()>0) {
						assbookVO.setPk_Checkvalue(checkvaluepk.deleteCharAt(checkvaluepk.length()-1).toString());
					}
					if (checkvaluecode.length()>0) {
						assbookVO.setCheckvaluecode(checkvaluecode.deleteCharAt(checkvaluecode.length()-1).toString());
					}
					if (checkvaluname.length()>0) {
						assbookVO.setCheckvaluename(checkvaluname.deleteCharAt(checkvaluname.length()-1).toString());
					}
				}
			}
			assVOs.add(assbookVO);
		}
		// Returns an empty array when every entry was skipped.
		return assVOs.toArray(new AssBookVO[assVOs.size()]);
	}

	public String[] getAccbookCode() {
		return accbookCode;
	}

	public void setAccbookCode(String[] accbookCode) {
		this.accbookCode = accbookCode;
	}

	public String[] getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String[] unitCode) {
		this.unitCode = unitCode;
	}

	public String[] getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String[] accountCode) {
		this.accountCode = accountCode;
	}

	public AssVO[] getAss() {
		return ass;
	}

	public void setAss(AssVO[] ass) {
		this.ass = ass;
	}

	public Integer getAnalysisType() {
		return analysisType;
	}

	/**
	 * Must be non-null before getMap or toAgeAnalysisQueryVO, because both unbox it.
	 */
	public void setAnalysisType(Integer analysisType) {
		this.analysisType = analysisType;
	}

	public String getDate_start() {
		return date_start;
	}

	public void setDate_start(String date_start) {
		this.date_start = date_start;
	}

	public String getDate_end() {
		return date_end;
	}

	/**
	 * Serves as the reference date for every account lookup, not only as the period end.
	 */
	public void setDate_end(String date_end) {
		this.date_end = date_end;
	}

	public Integer getRange() {
		return range;
	}

	/**
	 * getMap unboxes this value; toAgeAnalysisQueryVO passes it through unchanged.
	 */
	public void setRange(Integer range) {
		this.range = range;
	}

	public String[] getCurrtypeCode() {
		return currtypeCode;
	}

	public void setCurrtypeCode(String[] currtypeCode) {
		this.currtypeCode = currtypeCode;
	}

	public Integer getDateType() {
		return dateType;
	}

	public void setDateType(Integer dateType) {
		this.dateType = dateType;
	}

	public Integer getOrient() {
		return orient;
	}

	/**
	 * Compared against 0 and 1 in getMap, and against the both constant in toAgeAnalysisQueryVO.
	 */
	public void setOrient(Integer orient) {
		this.orient = orient;
	}

	public String getTimectrlCode() {
		return timectrlCode;
	}

	public void setTimectrlCode(String timectrlCode) {
		this.timectrlCode = timectrlCode;
	}

	public boolean isInclUntallyed() {
		return inclUntallyed;
	}

	public void setInclUntallyed(boolean inclUntallyed) {
		this.inclUntallyed = inclUntallyed;
	}

	public boolean isBadAccount() {
		return badAccount;
	}

	public void setBadAccount(boolean badAccount) {
		this.badAccount = badAccount;
	}
	
}
