/*
 * Turns the query parameters of a general-ledger web request, filled in through the setters, into
 * the query value objects that the report services take: GlQueryVO and its subclasses,
 * SubjAssembleQryVO, DisplayDataVO and CondtionVO. toGlQueryVO, toSubjAssembleQryVO and
 * toCondtionVO first resolve the accounting books through setAccountingbookPK. The first two also
 * validate input through checkParam. They then copy flags and ranges and turn codes into primary
 * keys with document lookups. toGlQueryVOEx and toMultiQryVO call toGlQueryVO and cast its result,
 * so appcode must select the matching subclass. The nested QueryWebObj carries the auxiliary
 * accounting conditions. Conversion writes back into pk_accountingbook, queryObj, subjVersion and
 * the checktype objects, so a later call sees the changed state.
 */
package nc.vo.gl.openapi;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.logging.Logger;
import nc.gl.account.glconst.CurrTypeConst;
import nc.gl.utils.GLMultiLangUtil;
import nc.md.model.IAttribute;
import nc.pub.gl.util.DocTransferUtil;
import nc.pubitf.accperiod.AccountCalendar;
import nc.pubitf.bd.accessor.GeneralAccessorFactory;
import nc.pubitf.bd.accessor.IGeneralAccessor;
import nc.pubitf.pmpub.property.BDPropertyQueryUtilFactory;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.bd.accessor.IBDData;
import nc.vo.bd.accessor.bankaccsub.BankaccsubBDDataVO;
import nc.vo.bd.account.AccountVO;
import nc.vo.bd.account.pub.AccountGLSimpleVO;
import nc.vo.bd.period2.AccperiodmonthVO;
import nc.vo.fipub.freevalue.account.proxy.AccAssGL;
import nc.vo.fipub.freevalue.util.FreeValueDefUtil;
import nc.vo.fipub.utils.AccountCalendarUtils;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.accountbook.GlOrgUtils;
import nc.vo.gateway60.itfs.AccountByPkThreadCache;
import nc.vo.gateway60.itfs.AccountUtilGL;
import nc.vo.gateway60.itfs.CalendarUtilGL;
import nc.vo.gateway60.itfs.Currency;
import nc.vo.gl.accbook.AssBookVO;
import nc.vo.gl.analysis.GlQueryVOEx;
import nc.vo.gl.detailbooks.CAssTool;
import nc.vo.gl.multibooks.MultiFormatVO;
import nc.vo.gl.multibooks.MultiQryVO;
import nc.vo.gl.querymodel.CondtionVO;
import nc.vo.gl.summarylist.DisplayDataVO;
import nc.vo.glcom.ass.AssAccessorManager;
import nc.vo.glcom.ass.AssVO;
import nc.vo.glcom.balance.AttrsValueVO;
import nc.vo.glcom.balance.GLQueryObj;
import nc.vo.glcom.balance.GlQryFormatVO;
import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.glcom.balance.SubjAssembleQryVO;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.OrgVO;
import nc.vo.org.SetOfBookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class GLQueryWebVO {

	/**
	 * toGlQueryVO calls startsWith on this value, so it must be set before that call. Its prefix
	 * chooses the GlQueryVO subclass, the books type, multi-org combining, which books are
	 * searched for accounts, and whether account codes become a query object.
	 */
	private String appcode;
	
	/**********
	 * 参数：财务组织+核算账簿 选其一
	 **********/
	private List<String> financeOrgCode;
	/**
	 * Read only together with financeOrgCode. When it is empty, setAccountingbookPK takes the
	 * default book of each finance org; otherwise it takes the book of this set of books in each
	 * org.
	 */
	private String setOfBookCode;
	
	/**
	 * setAccountingbookPK overwrites this list when financeOrgCode or accbookCode is given.
	 * Element 0 is the base book, which drives unit defaults, the account calendar, the org lookup
	 * and the account code lookup.
	 */
	private List<String> pk_accountingbook;
	/**
	 * Applied last in setAccountingbookPK, so book codes win over books derived from finance orgs.
	 */
	private List<String> accbookCode;
	
	/**********
	 * 参数：业务单元
	 * 当参数为空时，默认查询用户的所有的业务单元。
	 **********/
	private List<String> pk_unit;
	/**
	 * In toGlQueryVO unit codes take precedence over pk_unit. toSubjAssembleQryVO ignores codes
	 * and reads only the first pk_unit.
	 */
	private List<String> unitCode;
	
	/**********
	 * 参数：业务单元是否合并
	 * false默认，为true时，当查询到多个业务单元时，合并数据。
	 **********/
	private boolean combineUnit;
	
	/**********
	 ** 参数：科目，科目主键与科目编码 二选其一
	 **********/
	private List<String> pk_account;//科目主键
	/**
	 * For appcodes starting with 20023055 or 20023060, these codes are also appended to queryObj
	 * as an accounting-subject query object.
	 */
	private List<String> accountCode;//科目编码
	
	/**********
	 * 参数：币种，币种主键与币种编码 二选其一
	 **********/
	private String pk_currtype; 
	/**
	 * Consulted only when pk_currtype is empty or is not one of the two special constants. The
	 * local-currency and all-currency constants may also be given here instead of a code.
	 */
	private String currtypeCode;
	
	
	/**********
	 * 参数：选择币种方式（0：原币；1：本位币）
	 **********/
	private int returnCurrType = 1; 
	
	
	/**********
	 * 参数：日期范围 按期间查询,还是按日期查询，；true期间查询
	 **********/
	private boolean queryByPeriod=true; 
	
	//年
	private String year;
	//结束年
	private String endYear;
	//期间
	private String period;
	//结束期间
	private String endPeriod;
	//开始日期
	private UFDate date;
	//结束日期
	private UFDate endDate;
	
	
	/**********
	 * 参数：包含内容复选框
	 * 凭证状态：包含未记账、包含记账错误,包含转账凭证,包含重分类凭证,查询需要检查数据
	 * 包含签字日期
	 **********/
	private boolean inclUntallyed; 
	/**
	 * Defaults to true, so vouchers with errors are included unless the caller turns this off.
	 */
	private boolean inclError = true;
	private boolean inclTransfer = false;
	private boolean inclReclassify = false;
	private boolean needCheckData = false;
    /**
     * Passed through unchanged to GlQueryVO as a UFBoolean, not a primitive flag.
     */
    private UFBoolean queryBySignDate = UFBoolean.FALSE;
    
	/**********
	 * 参数：科目版本
	 **********/
	private boolean useSubjVersion = false;
	
	/**
	 * When empty, toGlQueryVO uses AccountCalendarUtils.getStdDate(). toSubjAssembleQryVO
	 * overwrites this field with that date whenever useSubjVersion is false.
	 */
	private String subjVersion;
	
	/*******
	  * 摘要
	  *********/
	private String summary;
	
	/*******
	  * onlyAdjustPeriodData  可以看到年后调整期间的数据
	  *********/
	private boolean onlyAdjustPeriodData = false;
	
	
	/**********
	 * 参数：合计设置
	 **********/
	private boolean dispLocalCurrSum=false;//是否显示本位币合计
	private boolean dispBusinessDate = false;
	
	/**
	 * Default -1 is passed straight to the format VO.
	 */
	private int balanceOrient=-1;
	/**
	 * Lower bound of the balance range. toDisplayDataVO uses -9.9999999999999E11 in its place when
	 * it is null.
	 */
	private UFDouble balanceFrom;
	/**
	 * Upper bound of the balance range. toDisplayDataVO uses 9.9999999999999E11 in its place when
	 * it is null.
	 */
	private UFDouble balanceTo;
	/**
	 * Read twice: by the GlQryFormatVO in toGlQueryVO and again by MultiQryVO in toMultiQryVO.
	 */
	private boolean combineVoucher=false;
	private int corpDispLocation=0;
	private boolean currTypePlusSubj = true;
	private int sortType=0;
	private boolean isCorpSubjDspBase= true;
	private boolean queryByCorpAss= false;
	/**
	 * Besides the multi-corp flag, it also turns on multi-org combining, but only for appcodes
	 * starting with 20023030 or 20028003.
	 */
	private boolean CombineMultiCorp= false;
	private boolean CombineMultiOrg= false;
	private boolean dispYearSum= false;
	private boolean dispDaySum= false;
	private boolean dispZeroOccur= true;
	private boolean dispZeroAmt= false;
	private boolean dispSubjTypeSum= false;
	private boolean queryByBaseOrgSubj= false;
	private boolean isTwoWayBalance= false;
	
	
	/**********
	 * 参数：级次选项
	 **********/
	private String startSubjCode;
	/**
	 * The subject code range and the level bounds below feed AccountUtilGL.querySimpleAccountVOs
	 * when no account is given. Levels are passed as strings through String.valueOf, so an unset
	 * level goes in as "0".
	 */
	private String endSubjCode;
	private int startSubjLevel;
	private int endSubjLevel;
	private boolean allEndLevel;
	/**
	 * When true, toGlQueryVO never sets allSubj, even if no code bounds are given.
	 */
	private boolean isOffChartAcc;
	private boolean dispUpSubj;
	
	/**********
	 * 参数：账簿类型
	 **********/
	private int  booksType =1;
	
	
	/**********
	 * 参数：业务日记账参数-凭证类型与凭证号
	 **********/
	private String pk_voucherType;
	/**
	 * toGlQueryVOEx parses the voucher numbers with Integer.valueOf, so a non-empty value that is
	 * not numeric throws NumberFormatException there.
	 */
	private String startVoucherNO;
	private String endVoucherNO;
	
	/**********
	 * 参数：业务日记账参数-记账范围
	 **********/
	private int talliedScope;
	
	
	/**********
	 * 参数：本期发生额参数-期初余额范围
	 **********/
	private UFDouble startBalance;
	private UFDouble endBalance;
	
	
	/**********
	 * 参数：本期发生额参数-账簿折叠， 折叠长度 
	 **********/
	private int bitCount;
	
	/**********
	 * 参数：凭证来源，制单人，出纳人，审核人，记账人
	 **********/
	private List<String> pk_system;
	/**
	 * toSubjAssembleQryVO uses only the first entry, as the operator. toGlQueryVOEx passes the
	 * whole list as an array.
	 */
	private List<String> pk_prepared;
	private List<String> pk_casher;
	private List<String> pk_checked;
	private List<String> pk_manager;
	
	/**********
	 * 参数：对方科目最小发生额
	 **********/
	private boolean oppAccLessAmt;
	
	/**********
	 * 参数：辅助类型 
	 **********/
	private List<QueryWebObj> queryObj;

	/**********
	 * 参数：扩展报表主键 
	 **********/
	private String pk_extendreport;
	
	/**********
	 * 参数：期末余额表 对方科目方式：期初，借方，贷方，期末  
	 **********/	
	private boolean init;
	/**
	 * init, debit, credit and end each switch on one slot of the four-slot statmode array that
	 * toCondtionVO builds, in that order.
	 */
	private boolean debit;
	private boolean credit;
	private boolean end;
	
	/**********
	 * 参数：总账系统的多栏账  格式id
	 **********/
	private String pk_multiformat;
	
	/**********
	 * 参数：总账系统的多栏账  统计模式
	 **********/
	private int analyMode;
	
	/**********
	 * 参数：总账系统的多栏账  无数据时隐藏列
	 **********/
	private boolean hideColWhenNoData;


	
	
	/**********
	 * 参数：辅助核算信息
	 */
	class QueryWebObj {
		/**
		 * When only the code is given, toGlQueryVO looks it up and writes the resolved pk and name
		 * back into this object. toMultiQryVO later relies on that pk.
		 */
		private CheckType checktype;
		private boolean calcSubtotal;
		private boolean isHeader;
		private boolean inclSub;
		/**
		 * Each entry names one value by pk or by code. getPKCheckValues prefers the pk and
		 * resolves code-only entries.
		 */
		private List<CheckValue> checkvalue;
		
		/**
		 * Read only when the resolved checktype name ends with the additional-attribute suffix. In
		 * that case it must be non-null, because toGlQueryVO iterates it directly.
		 */
		private List<AttrValue> attr;
		
		/**
		 * Identifies one auxiliary accounting type. A code equal to the localized
		 * accounting-subject or opposite-subject label is used as pk and name without any lookup.
		 */
		class CheckType{
			private String pk_checktype;
			private String checktypecode;
			private String checktypename;
			public String getPk_checktype() {
				return pk_checktype;
			}
			public void setPk_checktype(String pk_checktype) {
				this.pk_checktype = pk_checktype;
			}
			public String getChecktypecode() {
				return checktypecode;
			}
			public void setChecktypecode(String checktypecode) {
				this.checktypecode = checktypecode;
			}
			public String getChecktypename() {
				return checktypename;
			}
			public void setChecktypename(String checktypename) {
				this.checktypename = checktypename;
			}			
		}
		
		/**
		 * One selected value of an auxiliary type. pk_checkvalue takes priority; checkvaluecode is
		 * used only when the pk is empty.
		 */
		class CheckValue{
			private String pk_checkvalue;
			private String checkvaluecode;
			private String checkvaluename;
			public String getPk_checkvalue() {
				return pk_checkvalue;
			}
			public void setPk_checkvalue(String pk_checkvalue) {
				this.pk_checkvalue = pk_checkvalue;
			}
			public String getCheckvaluecode() {
				return checkvaluecode;
			}
			public void setCheckvaluecode(String checkvaluecode) {
				this.checkvaluecode = checkvaluecode;
			}
			public String getCheckvaluename() {
				return checkvaluename;
			}
			public void setCheckvaluename(String checkvaluename) {
				this.checkvaluename = checkvaluename;
			}
		}
		
		/**
		 * Describes one additional attribute of an auxiliary document. The type must hold an
		 * integer string, because toGlQueryVO parses it with Integer.valueOf.
		 */
		class AttrValue{
			private String pk_attrtype;
			private String pk_checktype;
			private String name;
			private String type;
			private String attrclassid;
			private List<CheckValue> attrValue;
			public String getPk_attrtype() {
				return pk_attrtype;
			}
			public void setPk_attrtype(String pk_attrtype) {
				this.pk_attrtype = pk_attrtype;
			}
			public String getPk_checktype() {
				return pk_checktype;
			}
			public void setPk_checktype(String pk_checktype) {
				this.pk_checktype = pk_checktype;
			}
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
			public String getType() {
				return type;
			}
			public void setType(String type) {
				this.type = type;
			}
			public String getAttrclassid() {
				return attrclassid;
			}
			public void setAttrclassid(String attrclassid) {
				this.attrclassid = attrclassid;
			}
			public List<CheckValue> getAttrValue() {
				return attrValue;
			}
			public void setAttrValue(List<CheckValue> attrValue) {
				this.attrValue = attrValue;
			}
		}
		public CheckType getChecktype() {
			return checktype;
		}
		public void setChecktype(CheckType checktype) {
			this.checktype = checktype;
		}
		public boolean isCalcSubtotal() {
			return calcSubtotal;
		}
		public void setCalcSubtotal(boolean calcSubtotal) {
			this.calcSubtotal = calcSubtotal;
		}
		public boolean isHeader() {
			return isHeader;
		}
		public void setHeader(boolean isHeader) {
			this.isHeader = isHeader;
		}
		public boolean isInclSub() {
			return inclSub;
		}
		public void setInclSub(boolean inclSub) {
			this.inclSub = inclSub;
		}
		public List<CheckValue> getCheckvalue() {
			return checkvalue;
		}
		public void setCheckvalue(List<CheckValue> checkvalue) {
			this.checkvalue = checkvalue;
		}
		public List<AttrValue> getAttr() {
			return attr;
		}
		public void setAttr(List<AttrValue> attr) {
			this.attr = attr;
		}
		
	}
	
	/**********  总账系统  *************
	 * 参数：GlQueryVO
	 **********/
	public GlQueryVO toGlQueryVO() throws BusinessException {
		//在set完每个参数后，检查所有查询条件是否完备。
		checkParam();
		GlQueryVO queryVO=null;
		// The subclass depends only on the appcode prefix. toGlQueryVOEx casts to GlQueryVOEx and
		// toMultiQryVO casts to MultiQryVO, so they need appcodes starting with 20028005 and
		// 2002305010 respectively, or the cast fails.
		if(appcode.startsWith("20028005")){
			queryVO = new GlQueryVOEx();
		}else if(appcode.startsWith("2002305010")){
			queryVO = new MultiQryVO();
		}else{
			queryVO = new GlQueryVO();
		}
		
		// Must run before pk_accountingbook is read below. Element 0 becomes the base book used
		// for the unit default, the calendar and the org.
		setAccountingbookPK();
		//账簿id
		queryVO.setpk_accountingbook(toArray(String.class,pk_accountingbook));
		queryVO.setBaseAccountingbook(pk_accountingbook.get(0));
		
		//业务单元id
		String[] pk_units = null;
		// Units are resolved in this order: codes first, then explicit pks. If neither is given,
		// DocTransferUtil.getPowerUnits supplies the units for the base book.
		if(!isEmptyList(unitCode)){
			pk_units = DocTransferUtil.getUnitPK(toArray(String.class,unitCode));
		}else{
			if(isEmptyList(pk_unit))
				pk_units = DocTransferUtil.getPowerUnits(queryVO.getBaseAccountingbook());
			else
				pk_units = toArray(String.class,pk_unit);
		}
		queryVO.setPk_unis(pk_units);
		//业务单元合并
		queryVO.setMultiBusi(combineUnit);
		
		//币种id
		if(CurrTypeConst.QUERY_LOC_CURRTYPE().equals(this.pk_currtype)||
		   CurrTypeConst.ALL_CURRTYPE().equals(this.pk_currtype)){
			queryVO.setCurrTypeName(this.pk_currtype);
		}else if(!(CurrTypeConst.QUERY_LOC_CURRTYPE().equals(currtypeCode) ||
				   CurrTypeConst.ALL_CURRTYPE().equals(currtypeCode))){
			String pk_currtype;
			if(!StrTools.isEmptyStr(this.pk_currtype)){
				pk_currtype = this.pk_currtype;
				queryVO.setPk_currtype(pk_currtype);
				queryVO.setCurrTypeName(Currency.getCurrNameByPk(pk_currtype));
			}else{
				pk_currtype = DocTransferUtil.getCurrtypePKByCode(new String[]{currtypeCode})[0];
				queryVO.setPk_currtype(pk_currtype);
				queryVO.setCurrTypeName(Currency.getCurrNameByPk(pk_currtype));
			}
			
		}else{
			queryVO.setCurrTypeName(currtypeCode);
		}
		//币种
		queryVO.setM_Return_CurrType(returnCurrType);
		
		queryVO.setQueryByPeriod(queryByPeriod);
		// In period mode the begin and end dates are derived only when all four year and period
		// fields are non-empty. Otherwise no dates are set at all.
		if(queryByPeriod){
			//年时间
			queryVO.setYear(year);
			queryVO.setEndYear(endYear);
			//期间
			queryVO.setPeriod(period);
			queryVO.setEndPeriod(endPeriod);
			
			if (!StrTools.isEmptyStr(queryVO.getYear())&&
				!StrTools.isEmptyStr(queryVO.getEndYear())&&
				!StrTools.isEmptyStr(queryVO.getPeriod())&&
				!StrTools.isEmptyStr(queryVO.getEndPeriod())) {
				//设置日期
				AccountCalendar calendar = CalendarUtilGL
						.getAccountCalendarByAccountBook(queryVO
								.getBaseAccountingbook());

				// The start date is the begin date of the start period in the base book's account
				// calendar.
				calendar.set(queryVO.getYear(), queryVO.getPeriod());

				queryVO.setDate(calendar.getMonthVO().getBegindate());

				// Only the first two characters of endPeriod select the month, so a longer period
				// code maps to its month. asEnd turns that month's end date into the end of that
				// day. endPeriod needs at least two characters.
				calendar.set(queryVO.getEndYear(), queryVO.getEndPeriod()
						.substring(0, 2));
				queryVO.setEndDate(calendar.getMonthVO().getEnddate().asEnd());

			}
		}else if(date!=null&&endDate!=null){
			//日期时间
			queryVO.setDate(date.asBegin());
			queryVO.setEndDate(endDate.asEnd());
			
			AccountCalendar calendar = CalendarUtilGL.getAccountCalendarByAccountBook(queryVO.getBaseAccountingbook());
			
			//年
			calendar.setDate(queryVO.getDate());
			queryVO.setYear(calendar.getYearVO().getPeriodyear());
			queryVO.setPeriod(calendar.getMonthVO().getAccperiodmth());
			
			calendar.setDate(queryVO.getEndDate());
			queryVO.setEndYear(calendar.getYearVO().getPeriodyear());
			queryVO.setEndPeriod(calendar.getMonthVO().getAccperiodmth());
		}
		queryVO.setIncludeUnTallyed(inclUntallyed);
		queryVO.setIncludeError(inclError);
		queryVO.setIncludeTransfer(inclTransfer);
		queryVO.setIncludeReClassify(inclReclassify);
		queryVO.setUseSubjVersion(useSubjVersion);
		// An empty subject version defaults to the standard date from AccountCalendarUtils.
		if(StrTools.isEmptyStr(subjVersion)){
			queryVO.setSubjVersion(AccountCalendarUtils.getStdDate());
		}else{
			queryVO.setSubjVersion(subjVersion);
		}
		queryVO.setExplanation(summary);
		queryVO.setIsQueryBySignatureDate(queryBySignDate);
		queryVO.setIsOnlyAdjustPeriodData(onlyAdjustPeriodData);
		//试算平衡相关
		queryVO.setNeedCheckData(needCheckData);
		//合计相关
		queryVO.setDisLocalCurySum(dispLocalCurrSum);
		queryVO.setShowBusinessDate(dispBusinessDate);
		
		// Books type 4 is chosen only for appcodes starting with 20023030 that query more than one
		// book; every other case gets 1.
		if(appcode.startsWith("20023030")&&queryVO.getpk_accountingbook().length>1){
			queryVO.setBooksType(4);
		}else{
			queryVO.setBooksType(1);	
		}
		queryVO.setUserData(appcode);
		
		
		// Display and range options are copied onto the format VO owned by queryVO, so they travel
		// with it.
		GlQryFormatVO formatVO = queryVO.getFormatVO();
		formatVO.setBalanceOrient(balanceOrient);
		formatVO.setBalanceRangeFrom(balanceFrom);
		formatVO.setBalanceRangeTo(balanceTo);
		formatVO.setCombineVoucher(combineVoucher);
		formatVO.setCorpDispLocation(corpDispLocation);
		formatVO.setCurrTypePlusSubj(currTypePlusSubj);
		formatVO.setIsCorpSubjDspBase(isCorpSubjDspBase);
		formatVO.setIsQryByCorpAss(queryByCorpAss);
		formatVO.setMultiCorpCombine(CombineMultiCorp);
		// The multi-org flag is only ever set to true here. When the condition fails it keeps the
		// format VO's default.
		if(CombineMultiCorp&&(appcode.startsWith("20023030")||
				appcode.startsWith("20028003"))){
			formatVO.setMultiOrgCombine(CombineMultiCorp);
		}
		formatVO.setShowDayAcc(dispDaySum);
		formatVO.setShowYearAcc(dispYearSum);
		
		formatVO.setShowHasBalanceButZeroOccur(dispZeroOccur);
		formatVO.setShowZeroAmountRec(dispZeroAmt);
		formatVO.setSortType(sortType);
		formatVO.setSumbySubjType(dispSubjTypeSum);
		formatVO.setQryByBaseOrgSubj(queryByBaseOrgSubj);
		formatVO.setTwoWayBalance(isTwoWayBalance);
		formatVO.setShowUpSubj(dispUpSubj);
		formatVO.setSubjChooserSubj0(startSubjCode);
		formatVO.setSubjChooserSubj1(endSubjCode);
		formatVO.setISubjChooserLevel0(startSubjLevel);
		formatVO.setISubjChooserLevel1(endSubjLevel);
		formatVO.setBlSubjChooserSub(allEndLevel);
		formatVO.setBlSubjChooserShowOutsubj(isOffChartAcc);
		
		//会计科目+级次 按编码排序
		queryVO.setPk_account(toArray(String.class,pk_account));
		queryVO.setAccountCode(toArray(String.class,accountCode));
		// When there are no auxiliary objects and no accounts, every account in the subject code
		// and level range is enumerated. For appcodes starting with 20028002 only the base book is
		// searched; otherwise all books are searched.
		if(queryObj == null && isEmptyList(pk_account) && isEmptyList(accountCode)){
			String[] pk_glorgbook;
			if (appcode.startsWith("20028002")) {
				pk_glorgbook = new String[] { queryVO.getBaseAccountingbook() };
			} else {
				pk_glorgbook = queryVO.getpk_accountingbook();
			}
			AccountGLSimpleVO[] accvos = AccountUtilGL
					.querySimpleAccountVOs(pk_glorgbook, startSubjCode,
							endSubjCode, String.valueOf(startSubjLevel),
							String.valueOf(endSubjLevel), allEndLevel,
							isOffChartAcc, DocTransferUtil.getPowerCond(),
							queryVO.getSubjVersion());
			// An empty account list is a hard error with a localized message. This stops an empty
			// query from being built.
			if (accvos == null || accvos.length == 0) {
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000492"));
			}
			
			String[] codes = new String[accvos.length];
			String[] pks = new String[accvos.length];
			for (int i = 0; i < codes.length; i++) {
				codes[i] = accvos[i].getCode();
				pks[i] = accvos[i].getPk_accasoa();
			}
			queryVO.setPk_account(pks);
			queryVO.setAccountCodes(codes);
			
			// allSubj is set only when off-chart accounts are excluded and neither code bound is
			// given, meaning the whole chart of accounts was enumerated.
			if(!isOffChartAcc&&StrTools.isEmptyStr(startSubjCode)&&StrTools.isEmptyStr(endSubjCode)){
				queryVO.setAllSubj(true);
			}
		}
		
		
		
		//指定的科目编码作为会计科目查询对象加入
		if((appcode.startsWith("20023055")||appcode.startsWith("20023060"))
				&& !isEmptyList(accountCode)){
			QueryWebObj qryWebObj = new QueryWebObj();
			QueryWebObj.CheckType checktype =qryWebObj.new CheckType();
			checktype.setChecktypename(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000031")/*会计科目*/);
			checktype.setChecktypecode(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000031")/*会计科目*/);
			List<QueryWebObj.CheckValue> checkvalueList = new ArrayList<QueryWebObj.CheckValue>(accountCode.size());
			for (String acccode : accountCode) {
				if(!StrTools.isEmptyStr(acccode)){
					QueryWebObj.CheckValue checkvalue =qryWebObj.new CheckValue();
					checkvalue.setCheckvaluecode(acccode);
					checkvalueList.add(checkvalue);
				}
			}
			qryWebObj.setChecktype(checktype);
			qryWebObj.setCheckvalue(checkvalueList);
			if(queryObj == null){
				queryObj = new ArrayList<QueryWebObj>();
			}
			queryObj.add(qryWebObj);
		}
		// With no auxiliary objects the VO is returned without query objects on its format.
		if(queryObj == null){
			//无辅助核算
			return queryVO;
		}
		String pk_org = AccountBookUtil.getPk_org(queryVO.getBaseAccountingbook());

		// These localized labels act as markers. Checktype codes or names equal to them skip
		// document lookup and go through account handling instead.
		String MultiLang_Account = NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000031")/*会计科目*/;
		String MultiLang_OppoAccount = NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000287")/*对方科目*/;
		
		// First pass. It resolves each checktype code to pk and name, writes them back into the
		// web object, and collects the pks of the non-account types. The account branch below
		// needs all of these pks before it builds any query object.
		Set<String> checktypeList = new HashSet<String>(queryObj.size());
		for (int i = 0; i < queryObj.size(); i++) {
			QueryWebObj webObj = queryObj.get(i);
			String checktypecode = webObj.getChecktype().checktypecode;
			if(!StrTools.isEmptyStr(checktypecode)){
				if(!MultiLang_Account.equals(checktypecode)&&
						!MultiLang_OppoAccount.equals(checktypecode)){
					// The fixed accessor id selects the document type that checktype codes are
					// looked up in, within the current group. If no document matches, the
					// checktype keeps whatever pk and name it was given.
					IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("d3f0e93b-9234-44b9-83c1-6e05bf1e9a28");
					IBDData bdData = accessor.getDocByCode(InvocationInfoProxy
							.getInstance().getGroupId(), checktypecode);
					if(bdData!=null){
						webObj.getChecktype().setChecktypename(bdData.getName().toString());
						webObj.getChecktype().setPk_checktype(bdData.getPk());
					}
				}else{
					webObj.getChecktype().setChecktypename(checktypecode);
					webObj.getChecktype().setPk_checktype(checktypecode);
				}
			}
			//会计科目不在走翻译逻辑
			if(MultiLang_Account.equals(webObj.getChecktype().checktypename)||
					MultiLang_OppoAccount.equals(webObj.getChecktype().checktypename)||
					MultiLang_Account.equals(webObj.getChecktype().checktypecode)||
					MultiLang_OppoAccount.equals(webObj.getChecktype().checktypecode)){
				continue;
			}
			checktypeList.add(webObj.getChecktype().pk_checktype);
		}
		
		// Second pass. It builds one GLQueryObj per web object and keeps their order. The index i
		// is also recorded as the display order of an opposite-subject object.
		List<GLQueryObj> qryobjList= new ArrayList<GLQueryObj>(queryObj.size());
		for (int i = 0; i < queryObj.size(); i++) {
			QueryWebObj webObj = queryObj.get(i);
			String pk_checktype = webObj.getChecktype().pk_checktype;
			String checktypename = webObj.getChecktype().checktypename;
			String checktypecode = webObj.getChecktype().checktypecode;
			
			// The same lookup as the first pass, repeated into locals, so pk_checktype and
			// checktypename here match what the first pass wrote back.
			if(!StrTools.isEmptyStr(checktypecode)){
				if(!MultiLang_Account.equals(checktypecode)&&
						!MultiLang_OppoAccount.equals(checktypecode)){
					IGeneralAccessor accessor = GeneralAccessorFactory.getAccessor("d3f0e93b-9234-44b9-83c1-6e05bf1e9a28");
					IBDData bdData = accessor.getDocByCode(InvocationInfoProxy
							.getInstance().getGroupId(), checktypecode);
					if(bdData!=null){
						pk_checktype = bdData.getPk();
						checktypename = bdData.getName().toString();
					}
				}else{
					checktypename = checktypecode;
					pk_checktype = checktypecode;
				}
			}
			
			GLQueryObj qryobj = new GLQueryObj();
			qryobj.setType(pk_checktype);
			qryobj.setTypeName(checktypename);
			qryobj.setAccEle(webObj.calcSubtotal);
			qryobj.setHeadEle(webObj.isHeader);
			qryobj.setIncludeSub(webObj.inclSub);
			
			// Yields null when no values were given, which sends the code to the no-values
			// branches below.
			List<String> pk_checkvalues = getPKCheckValues(pk_checktype,webObj.checkvalue);
			
			//会计科目不在走翻译逻辑
			if(MultiLang_Account.equals(checktypename) ||
					MultiLang_OppoAccount.equals(checktypename)){
				/////////////上述会计科目
				if (!isEmptyList(pk_checkvalues)) {
					// Accounts are fetched by pk for the query's subject version and then sorted
					// by code. String comparison is lexical, so "10" sorts before "2".
					AccountVO[] accvos = AccountUtilGL.queryAccountVosByPks(
							toArray(String.class, pk_checkvalues),
							queryVO.getSubjVersion(), false);
					if (accvos != null && accvos.length > 0) {

						Arrays.sort(accvos, new Comparator<AccountVO>() {

							@Override
							public int compare(AccountVO o1, AccountVO o2) {

								return o1.getCode().compareTo(o2.getCode());
							}
						});

						AssVO[] accounts = new AssVO[accvos.length];
						for (int j = 0; j < accvos.length; j++) {
							accounts[j] = new AssVO();
							accounts[j].setCheckvaluecode(accvos[j].getCode());
							accounts[j].setCheckvaluename(accvos[j].getName());
							accounts[j].setPk_Checkvalue(accvos[j]
									.getPk_accasoa());
						}
						qryobj.setValueRange(accounts);
					}
					/////////对方科目额外参数逻辑
					if (MultiLang_OppoAccount.equals(checktypename)) {
						
						queryVO.setOppSubjQryObj(qryobj);
						queryVO.setOppSubjShowOrder(i);
						
						// With no value range the count is 0, so empty arrays are set rather than
						// null.
						int count = qryobj.getValueRange() == null ? 0 : qryobj.getValueRange().length;
						String[] pk_accasoas = new String[count];
						String[] codes = new String[count];
						for (int j = 0; j < pk_accasoas.length; j++) {
							pk_accasoas[j] = qryobj.getValueRange()[j]
									.getPk_Checkvalue();
							codes[j] = qryobj.getValueRange()[j].getCheckvaluecode();
						}
						queryVO.setoppositeAccountCodes(codes);
						queryVO.setpk_oppositeAccounts(pk_accasoas);
						queryVO.setOppositeassIDs(codes);
						queryVO.setOppositeassvos(qryobj.getValueRange());
					}
				} else {
					// An opposite subject must list its accounts and throws otherwise. An
					// accounting subject without values takes every account of the base book
					// linked to the auxiliary types collected in the first pass.
					if (MultiLang_OppoAccount.equals(checktypename)) {
						throw new BusinessException(
								MultiLang_OppoAccount
										+ NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000198"));
					}
					//按类型取
					AccountGLSimpleVO[] accvos = AccountUtilGL.queryAccByAss(checktypeList.toArray(new String[0]), queryVO.getBaseAccountingbook(), queryVO.getSubjVersion());
					if (accvos == null || accvos.length <= 0) {
						throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000198"));
					}
					Arrays.sort(accvos, new Comparator<AccountGLSimpleVO>() {

						@Override
						public int compare(AccountGLSimpleVO o1, AccountGLSimpleVO o2) {

							return o1.getCode().compareTo(o2.getCode());
						}
					});
					AssVO[] accounts = new AssVO[accvos.length];
					for (int j = 0; j < accvos.length; j++) {
						accounts[j] = new AssVO();
						accounts[j].setCheckvaluecode(accvos[j].getCode());
						accounts[j].setCheckvaluename(accvos[j].getName());
						accounts[j].setPk_Checkvalue(accvos[j].getPk_accasoa());
					}
					qryobj.setValueRange(accounts);
				}
			}else{
				//辅助核算业务
				AccAssItemVO assItemVO = AccAssGL.getAccAssItemVOByPk(pk_checktype);
				String classid = AccAssGL.getClassidByCheckTypePk(pk_checktype);
				// One class id is swapped for another before use. toMultiQryVO uses the original
				// id to recognize bank sub-account data.
				if("cd1f9a1c-eb08-493f-88ff-bcd1c134dee1".equals(classid)){
					classid = "611652ad-177f-4d3e-9ae7-ef8f96930b78";
				}
				
				// A checktype name ending in " -" plus the localized additional-attribute label
				// marks a query on additional attributes rather than on document values.
				String attrTrimStr = " -"+NCLangRes4VoTransl.getNCLangRes().getStrByID("2002GL502","UC000-0001652");//附加属性
				if(checktypename.endsWith(attrTrimStr)){
					// Each attribute becomes one AttrsValueVO. Every selected value is attached to
					// it as a pk-only AssVO, so all attributes share the same value list.
					List<QueryWebObj.AttrValue> attrList = webObj.attr;
					List<AttrsValueVO> attrValueList = new ArrayList<AttrsValueVO>();
					for (QueryWebObj.AttrValue attr : attrList) {
						AttrsValueVO attrValue = new AttrsValueVO();
						attrValue.setQueryName(attr.pk_attrtype);
						attrValue.setPkAssDoc(pk_checktype);
						attrValue.setName(attr.name);
						attrValue.setAttributeType(Integer.valueOf(attr.type));
						attrValue.setClassId(classid);
						attrValue.setAttrBdpk(attr.attrclassid);
						
						if(!isEmptyList(pk_checkvalues)){
							AssVO[] assvos =new AssVO[pk_checkvalues.size()];
							for (int j = 0; j < assvos.length; j++) {
								assvos[j]= new AssVO();
								assvos[j].setPk_Checkvalue(pk_checkvalues.get(j));
							}
							attrValue.setAttrValues(assvos);
						}
						//附加属性的枚举值翻译
						List<IAttribute> attributes = null;
						// The class id chooses which of two property query factories supplies the
						// attribute metadata for the book's org. The IAttribute whose name equals
						// the query name is then attached.
						if(attrValue.getClassId().equals("2ee58f9b-781b-469f-b1d8-1816842515c3")){
							attributes = BDPropertyQueryUtilFactory
							.getBDPropertyQuery(classid).getAttributes(pk_org);
						}else{
							attributes = nc.pubitf.uapbd.property.BDPropertyQueryUtilFactory
							.getBDPropertyQuery(classid).getAttributes(pk_org);
						}
						
						for (IAttribute attribute : attributes) {
							if(attribute.getName().equals(attrValue.getQueryName())){
								attrValue.setArrtibute(attribute);
								break;
							}
						}
						
						attrValueList.add(attrValue);
					}
					// An empty attribute list is stored as null rather than an empty array.
					qryobj.setAttrsValues(attrValueList.size()==0?null:attrValueList.toArray(new AttrsValueVO[0]));
				}else{
					// The checktype name is re-read as the localized name from the item VO, and
					// the code is replaced by the item's own code.
					String multilang_checktypename = GLMultiLangUtil.getMultiName(assItemVO);
					checktypecode = assItemVO.getCode();
					
					if(!isEmptyList(pk_checkvalues)){
						
						AssVO[] assvos = new AssVO[pk_checkvalues.size()];
						for (int j = 0; j < assvos.length; j++) {
							assvos[j] = new AssVO();
							assvos[j].setPk_Checktype(pk_checktype);
							assvos[j].setChecktypename(multilang_checktypename);
							assvos[j].setChecktypecode(checktypecode);
							assvos[j].setM_classid(classid);
							assvos[j].setPk_Checkvalue(pk_checkvalues.get(j));
						}
						// For user-defined documents the pk itself serves as both code and name.
						// Other classes fetch all documents in one batch and match them to pks
						// through a map, so output order follows pk_checkvalues, not the lookup
						// result.
						if(FreeValueDefUtil.getInstance().isDefDoc(classid)){
							for (int j = 0; j < assvos.length; j++) {
								assvos[j].setCheckvaluecode(pk_checkvalues.get(j));
								assvos[j].setCheckvaluename(pk_checkvalues.get(j));
							}
						}else{
							IGeneralAccessor accessor = new AssAccessorManager()
							.getDBAccess(classid);
							IBDData[] datas = accessor.getDocbyPks(toArray(String.class,pk_checkvalues));
							//预加载MAP
							Map<String,IBDData> map = new HashMap<String,IBDData>();
							for (IBDData data : datas) {
								map.put(data.getPk(), data);
							}
							
							// A pk with no document is kept without code and name.
							for (int j = 0; j < assvos.length; j++) {
								IBDData data = map.get(pk_checkvalues.get(j));
								if (data != null) {
									assvos[j].setCheckvaluecode(data.getCode());
									assvos[j].setCheckvaluename(data.getName().getText());
								}
							}
						}
						qryobj.setValueRange(assvos);
					}else{
						//辅助核算档案id存空，为全部
						AssVO[] assvos = new AssVO[1];
						assvos[0] = new AssVO();
						assvos[0].setPk_Checktype(pk_checktype);
						assvos[0].setChecktypename(multilang_checktypename);
						assvos[0].setChecktypecode(checktypecode);
						assvos[0].setCheckvaluename("ALL");
						qryobj.setValueRange(assvos);
					}
				}
			}
			qryobjList.add(qryobj);
		}
		
		// Query objects are attached in queryObj order, which is also the order opposite-subject
		// display order was counted in.
		formatVO.setQryObjs(toArray(GLQueryObj.class,qryobjList));
		
		return queryVO;
	}

	private void setAccountingbookPK() throws BusinessException {
		//财务组织+账簿类型拼装核算账簿；指定核算账簿编码时以其为准
		if (!isEmptyList(financeOrgCode)) {
			String[] pk_financeOrgs = DocTransferUtil
					.getFinanceOrgPK(toArray(String.class, financeOrgCode));
			if(StrTools.isEmptyStr(setOfBookCode)){
				pk_accountingbook = Arrays.asList(AccountBookUtil.getDefaultPk_Accountingbooks(pk_financeOrgs));
			}else{
				SetOfBookVO setOfBookVO = DocTransferUtil.getSetOfBookVO(setOfBookCode);
				String pk_setofbook = setOfBookVO.getPk_setofbook();
				pk_accountingbook = new ArrayList<String>(
						pk_financeOrgs.length);
				for (String pk_financeorg : pk_financeOrgs) {
					pk_accountingbook
					.add(AccountBookUtil
							.getAccountingbookVOByPk_OrgAndPk_Book(
									pk_financeorg, pk_setofbook));
				}
			}
		} 
		// When neither codes nor finance orgs are given, pk_accountingbook stays as the caller set
		// it. Arrays.asList returns a fixed-size list, so later code must not add to it.
		if (!isEmptyList(accbookCode)) {
			String[] accbookPks = DocTransferUtil.getAccountingbookPKs(toArray(
					String.class, accbookCode));
			pk_accountingbook = Arrays.asList(accbookPks);
		}
	}

	/**********  总账系统  *************
	 * 参数：SubjAssembleQryVO
	 **********/
	public SubjAssembleQryVO toSubjAssembleQryVO() throws BusinessException {
		// Only the first book and the first pk_unit are used, and unitCode is ignored. Multi-unit
		// combining is always switched off for this VO.
		checkParam();
		setAccountingbookPK();
		SubjAssembleQryVO qryVO = new SubjAssembleQryVO();
		qryVO.setPk_accountingbook(pk_accountingbook.get(0));
		String pk_unit = this.pk_unit.get(0);
		qryVO.setPk_unit(pk_unit);
		OrgVO org = GlOrgUtils.getOrgByPk(pk_unit);
		if (org != null) {
			qryVO.setUnitName(org.getName());
		}
		qryVO.setMultiBusi(false);
		qryVO.setBlnQueryByPeriod(queryByPeriod);
		qryVO.setYear(year);
		qryVO.setEndYear(endYear);

		qryVO.setStartPeriod(period);
		qryVO.setEndPeriod(endPeriod);

		// Dates are optional here. A null stays null instead of being expanded to the start or end
		// of its day.
		qryVO.setDate(date == null ? null : date.asBegin());
		qryVO.setEndDate(endDate == null ? null : endDate.asEnd());

		qryVO.setUseSubjVersion(useSubjVersion);
		// Without subject versioning, the version year and period come from the end year and end
		// period. The field subjVersion is overwritten with the standard date, and later calls on
		// this instance keep that value.
		if (!qryVO.isUseSubjVersion()) {
			qryVO.setSubjVersionYear(endYear);
			qryVO.setSubjVerisonPeriod(endPeriod);
			subjVersion = AccountCalendarUtils.getStdDate();
		}
		qryVO.setSubjVersion(subjVersion);
		// Explicit account pks are resolved through the thread cache, and codes and pks are taken
		// from the returned VOs in their returned order.
		if (!isEmptyList(pk_account)) {

			String[] pk_accasoa = toArray(String.class, pk_account);

			AccountVO[] accounts = AccountByPkThreadCache.getInstance()
					.getAccountVO(pk_accasoa, qryVO.getSubjVersion());
			String[] codes = new String[accounts.length];
			String[] pks = new String[accounts.length];
			for (int i = 0; i < accounts.length; i++) {
				codes[i] = accounts[i].getCode();
				pks[i] = accounts[i].getPk_accasoa();
			}
			qryVO.setPk_accounts(pks);
			qryVO.setSubjCodes(codes);
			
		}else{
			// Without account pks, the accounts in the code and level range of the single book are
			// enumerated. An empty result throws the same localized error as toGlQueryVO.
			AccountGLSimpleVO[] accvos = AccountUtilGL.querySimpleAccountVOs(
					new String[] { qryVO.getPk_accountingbook() }, startSubjCode,
					endSubjCode, String.valueOf(startSubjLevel),
					String.valueOf(endSubjLevel), allEndLevel, isOffChartAcc,
					DocTransferUtil.getPowerCond(), qryVO.getSubjVersion());
			if (accvos == null || accvos.length == 0) {
				throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000492"));
			}

			String[] codes = new String[accvos.length];
			String[] pks = new String[accvos.length];
			for (int i = 0; i < codes.length; i++) {
				codes[i] = accvos[i].getCode();
				pks[i] = accvos[i].getPk_accasoa();
			}
			qryVO.setPk_accounts(pks);
			qryVO.setSubjCodes(codes);
		}

		// A given voucher type is used alone. Otherwise DocTransferUtil.getPowerVouchertype
		// supplies the list. The raw value is stored as well, and it may be null.
		if (!StrTools.isEmptyStr(pk_voucherType)) {
			qryVO.setPk_vouchertype(new String[] { pk_voucherType });
		} else {
			qryVO.setPk_vouchertype(DocTransferUtil.getPowerVouchertype());
		}
		qryVO.setVoucherType(pk_voucherType);
		qryVO.setStartVoucherNO(startVoucherNO);
		qryVO.setEndVoucherNO(endVoucherNO);
		// The operator is set only when the first prepared-by entry is non-empty. Any further
		// entries are not used here.
		if(!isEmptyList(pk_prepared)&&!StrTools.isEmptyStr(pk_prepared.get(0))){
			qryVO.setOperator(pk_prepared.get(0));
		}

		qryVO.setTalliedScope(talliedScope);

		qryVO.setIncludeError(inclError);
		qryVO.setIncludeTranfer(inclTransfer);
		qryVO.setIncludeReclassify(inclReclassify);

		qryVO.setM_returnCurrtype(returnCurrType);
		qryVO.setCurrTypePlusSubj(currTypePlusSubj);

		// The user comes from the invocation context, not from any request field.
		qryVO.setPk_user(InvocationInfoProxy.getInstance().getUserId());
		
		
		return qryVO;
	}

	/**
	 * Needs no validation or book resolution. A missing balance range becomes ±9.9999999999999E11,
	 * and a bit count of 0 becomes 200.
	 */
	public DisplayDataVO toDisplayDataVO() {
		DisplayDataVO dspDataVO = new DisplayDataVO();
		dspDataVO
				.setBalanceStart(balanceFrom == null ? new UFDouble(-9.9999999999999E11)
						: balanceFrom);
		dspDataVO
				.setBalanceEnd(balanceTo == null ? new UFDouble(9.9999999999999E11)
						: balanceTo);
		dspDataVO
				.setBitCounter(bitCount == 0 ? 200 : bitCount);
		return dspDataVO;
	}
	
	
	/**********  多维分析 *************
	 * 参数：GlQueryVOEx
	 **********/
	public GlQueryVOEx toGlQueryVOEx() throws BusinessException {
		// checkParam runs here and again inside toGlQueryVO. The cast requires an appcode starting
		// with 20028005.
		checkParam();
		GlQueryVOEx qryvo = (GlQueryVOEx) toGlQueryVO();
				
		qryvo.setQueryType("multianalysis");
		qryvo.setPk_user(InvocationInfoProxy.getInstance().getUserId());
		qryvo.setDefaultAdjust(false);
		qryvo.getFormatVO().setQryByBaseOrgSubj(true);
		
		// An empty voucher type, or one equal to a localized label, means the full list from
		// getPowerVouchertype; any other value is used alone.
		if(!(StrTools.isEmptyStr(pk_voucherType)||pk_voucherType.equals(
				NCLangRes4VoTransl.getNCLangRes().getStrByID("20021005","UPP20021005-000278")))){
			qryvo.setPk_vouchertype(new String[] { pk_voucherType });
		}else {
			qryvo.setPk_vouchertype(DocTransferUtil.getPowerVouchertype());
		}
		
		qryvo.setVoucherNoFrom(StrTools.isEmptyStr(startVoucherNO) ? null : Integer.valueOf(startVoucherNO));
		qryvo.setVoucherNoTo(StrTools.isEmptyStr(endVoucherNO) ? null : Integer.valueOf(endVoucherNO));
		
		//摘要
		if(!StrTools.isEmptyStr(summary)){
			// '*' becomes the SQL wildcard '%' and commas split the text into alternatives. A part
			// with no % or ? is wrapped for a contains match. For example "rent,fee*" gives
			// "%rent%" and "fee%". One part is stored as the single explanation; several parts go
			// into the explanation array.
			String[] explanation = summary.replace('*', '%').split(",");
			if (explanation != null) {
				for (int i = 0; i < explanation.length; i++) {
					if (explanation[i].indexOf("%") < 0
							&& explanation[i].indexOf("?") < 0) {
						explanation[i] = "%" + explanation[i] + "%";
					}
				}
				if (explanation.length == 1) {
					qryvo.setExplanation(explanation[0]);
				} else {
					qryvo.setExplanations(explanation);
				}
			}
		}
		// Each list filter becomes an array, and toArray turns an empty list into null.
		qryvo.setPk_system(toArray(String.class,pk_system));
		qryvo.setOppsubjUseMin(UFBoolean.valueOf(oppAccLessAmt));
		qryvo.setIsOnlyAdjustPeriodData(onlyAdjustPeriodData);
		
		qryvo.setPk_prepared(toArray(String.class,pk_prepared));
		qryvo.setPk_casher(toArray(String.class,pk_casher));
		qryvo.setPk_checked(toArray(String.class,pk_checked));
		qryvo.setPk_tally(toArray(String.class,pk_manager));
		
		return qryvo;
	}
	
	/**********  总账系统  *************
	 *  期末余额表 查询条件
	 **********/
	public CondtionVO toCondtionVO () throws BusinessException {
		// Does not call checkParam. The first resolved book is the only one used, and it is passed
		// as pk_corp.
		setAccountingbookPK();
		CondtionVO condvo = new CondtionVO();
		condvo.setReturnCurrType(returnCurrType);
		condvo.setPk_extendreport(pk_extendreport);
		condvo.setBeginPeriod(period);
		condvo.setEndPeriod(endPeriod);
		condvo.setYear(year);
		
		// Slots are ordered init, debit, credit, end. For example init plus end gives
		// {"1","0","0","1"}.
		String[] statmodes =  new String[] { "0", "0", "0","0" };
		if(init){
			statmodes[0]="1";
		}
		if(debit){
			statmodes[1]="1";
		}
		if(credit){
			statmodes[2] ="1";
		}
		if(end){
			statmodes[3]="1";
		}
		condvo.setStatmode(statmodes);

		// Both flags are encoded as the strings "1" or "0".
		condvo.setIscontainVoucher(inclUntallyed?"1":"0");
		condvo.setIscontainErrVoucher(inclError?"1":"0");
		// Only pk_currtype is consulted here. The local-currency constant becomes "LOCAL" with the
		// constant kept as its name; any other value is treated as a real pk and its name is
		// looked up.
		if(CurrTypeConst.QUERY_LOC_CURRTYPE().equals(pk_currtype)){
			condvo.setCurrencyType("LOCAL");
			condvo.setCurrencyName(pk_currtype);
		}else{
			condvo.setCurrencyType(pk_currtype);
			condvo.setCurrencyName(Currency.getCurrNameByPk(pk_currtype));
		}
		// Both ends use year, not endYear. For example period 01 and end period 03 give
		// "<year>-01--<year>-03".
		condvo.setDateRange(year+"-"+period+"--"+year+"-"+endPeriod);
		condvo.setPk_corp(pk_accountingbook.get(0));
		
		//设置期末sql
		//结束期间为调整期时取同年的下一调整期，没有则取下一正常期间；年末则取下一年初
		String periodend = endPeriod;
		String lastperiod = null;
		try {
			AccountCalendar calendar = CalendarUtilGL.getAccountCalendarByAccountBook(pk_accountingbook.get(0));
			calendar.set(year, endPeriod.substring(0, 2));
			// A code that is not two characters long is treated as an adjustment period. Its
			// adjustment periods are looked up by its first two characters, and its position in
			// that list decides the bound.
			if (periodend.length() != 2) {
				AccperiodmonthVO[] adjustMonths = calendar
						.getAdjustMonthVOByMonth(periodend.substring(0, 2));
				for (int i = 0; i < adjustMonths.length; i++) {
					if (adjustMonths[i].getAccperiodmth().equals(periodend)) {
						if (i + 1 < adjustMonths.length) { // 同年的下一调整期间
							periodend = adjustMonths[i + 1].getAccperiodmth();
							break;
						} else { // 下一年
							if(calendar.getLastMonthOfCurrentYear().getAccperiodmth().equals(periodend.substring(0, 2))){
								// The next-year bound compares the concatenated year and period
								// against year+1 followed by "00". A non-numeric year throws here,
								// and the catch below wraps the exception.
								lastperiod=" year||period< '"+(Integer.valueOf(Integer.parseInt(year)+1).toString()+"00")+"' ";
								break;
							}
							int nextPeriod = 0;
							// Two-character increment. For example "09" has a leading zero, so
							// 9+1=10 gives "10", and "03" gives "04".
							if (periodend.charAt(0) == '0') {
								nextPeriod = Integer.valueOf(
										periodend.substring(1, 2)).intValue() + 1;
							} else {
								nextPeriod = Integer.valueOf(periodend).intValue() + 1;
							}
							periodend = nextPeriod < 10 ? "0" + nextPeriod
									: String.valueOf(nextPeriod);
							break;

						}
					}
				}
			} else {
				// For a normal two-character end period, the month's first adjustment period
				// becomes the bound if one exists. Otherwise the bound is the next month, or the
				// next-year bound when this is the last month of the year.
				AccperiodmonthVO[] adjustMonths = calendar
						.getAdjustMonthVOByMonth(periodend);
				if (adjustMonths != null && adjustMonths.length > 0) {
					periodend = adjustMonths[0].getAccperiodmth();
				} else {
					if(calendar.getLastMonthOfCurrentYear().getAccperiodmth().equals(periodend)){
						lastperiod=" year||period< '"+(Integer.valueOf(Integer.parseInt(year)+1).toString()+"00")+"' ";
					}else{
						int nextPeriod = 0;
						if (periodend.charAt(0) == '0') {
							nextPeriod = Integer.valueOf(
									periodend.substring(1, 2)).intValue() + 1;
						} else {
							nextPeriod = Integer.valueOf(periodend).intValue() + 1;
						}
						periodend = nextPeriod < 10 ? "0" + nextPeriod
								: String.valueOf(nextPeriod);
					}
					
				}
			}
			
		} catch (Exception e) {
			Logger.error(e);
			throw new BusinessException(e.getMessage(), e);
		}
		condvo.setLastPeriod(lastperiod);
		// The values are quote-escaped before being concatenated into SQL fragments. lastperiod
		// needs no escaping because it is built from a parsed integer.
		String yearLiteral = escapeSqlLiteral(year);
		String periodLiteral = escapeSqlLiteral(period);
		String periodendLiteral = escapeSqlLiteral(periodend);
		// The opening-balance fragment covers the periods of the year before the start period.
		String periodinitsqlstr = " year= '" + yearLiteral + "' and " + "period"
				+ "< '" + periodLiteral + "' ";
		
		//期末为年末时包含下一年初余额
		String debitsqlstr ="";
		String periodendsqlstr = "";
		// The end fragment covers everything below the bound. With the next-year bound it becomes
		// "year='Y' and year||period< '<Y+1>00'".
		if(lastperiod!=null&&lastperiod.trim().length()!=0){
			periodendsqlstr = " year= '" + yearLiteral + "' and " + lastperiod;
		}else{
			periodendsqlstr = " year= '" + yearLiteral + "' and " + "period"
					+ "< '" + periodendLiteral + "' ";
		}
		// The movement fragment runs from the start period inclusive to the bound exclusive. For
		// example period 01 with bound 04 gives "year='Y' and period>= '01' and period< '04'".
		if(lastperiod!=null&&lastperiod.trim().length()!=0){
			debitsqlstr=" year='"+yearLiteral+"' and " + "period"+">= '" + periodLiteral+"' and "+lastperiod;
		}else{
			debitsqlstr=" year='"+yearLiteral+"' and " + "period"+">= '" + periodLiteral+"' and " + "period" + "< '" + periodendLiteral+"'";
		}
		condvo.setPeriodendsqlstr(periodendsqlstr);
		condvo.setPeriodinitsqlstr(periodinitsqlstr);
		condvo.setDebitsqlstr(debitsqlstr);
		
		return condvo;
	}

	
	/**********  总账系统  *************
	 * 多栏账 封装GlQueryVO 返回 MultiQryVO 给后台相应接口调用
	 **********/
	public MultiQryVO toMultiQryVO()  throws BusinessException {
		// The cast requires an appcode starting with 2002305010. The multi-column format is
		// fetched remotely by pk_multiformat.
		MultiQryVO qryvo = (MultiQryVO) toGlQueryVO();
		MultiFormatVO formatVO = GLPubProxy.getRemoteMulti().queryByKey(pk_multiformat);
		qryvo.setMultiFormat(formatVO);
		qryvo.setCombineVoucher(combineVoucher);
		qryvo.setAnalyMode(analyMode);
		qryvo.setHideColWhenNoData(hideColWhenNoData);
		// queryObj must be non-null here. Each web object yields one AssBookVO, built from the
		// checktype pk that toGlQueryVO may already have resolved from a code.
		AssBookVO[] assvos = new AssBookVO[queryObj.size()];
		for (int i = 0; i < queryObj.size(); i++) {
			QueryWebObj qryobj = queryObj.get(i);
			String pk_checktype = qryobj.checktype.pk_checktype;
			AccAssItemVO assItemVO = AccAssGL.getAccAssItemVOByPk(pk_checktype);
			String checktypename = GLMultiLangUtil.getMultiName(assItemVO);
			String checktypecode = assItemVO.getCode();
			assvos[i]=new AssBookVO();
			assvos[i].setPk_Checktype(pk_checktype);
			assvos[i].setChecktypecode(checktypecode);
			assvos[i].setChecktypename(checktypename);
			assvos[i].setIncludeSub(qryobj.inclSub);
			List<String> pk_checkvalues = getPKCheckValues(pk_checktype,qryobj.checkvalue);
			// Selected pks are joined with commas, so pks a and b give "a,b" as one check value.
			if(!StrTools.isEmptyStr(pk_checktype)&&!isEmptyList(pk_checkvalues)){
				StringBuilder pk_checkvalue = new StringBuilder();
				for (String str : pk_checkvalues) {
					if(pk_checkvalue.length()>0){
						pk_checkvalue.append(",");
					}
					pk_checkvalue.append(str);
				}
				assvos[i].setPk_Checkvalue(pk_checkvalue.toString());
				
				String classid = AccAssGL.getClassidByCheckTypePk(pk_checktype);
				// For user-defined documents the joined pks also serve as code and name.
				if(FreeValueDefUtil.getInstance().isDefDoc(classid)){
					assvos[i].setCheckvaluecode(pk_checkvalue.toString());
					assvos[i].setCheckvaluename(pk_checkvalue.toString());
				}else{
					//科目银行账号取子编码
					String[] arrCheckvalue = toArray(String.class,pk_checkvalues);
					StringBuilder checkvaluecode = new StringBuilder();
					StringBuilder checkvaluename = new StringBuilder();
					// A single "~" value is kept literally as code and name, without any document
					// lookup.
					if(arrCheckvalue!=null&&arrCheckvalue.length==1&&"~".equals(arrCheckvalue[0])){
						checkvaluecode.append("~");
						checkvaluename.append("~");
					}else{
						IBDData[] datas = GeneralAccessorFactory.getAccessor(classid).getDocbyPks(arrCheckvalue);
						if(datas!=null){
							for (IBDData data : datas) {
								if(checkvaluecode.length()>0){
									checkvaluecode.append(",");
								}
								if(checkvaluename.length()>0){
									checkvaluename.append(",");
								}
								// For this class id each document is cast to BankaccsubBDDataVO
								// and its sub code and sub name are used. Codes and names are
								// joined in the order the documents are returned.
								if("cd1f9a1c-eb08-493f-88ff-bcd1c134dee1".equals(classid)){
									checkvaluecode.append(((BankaccsubBDDataVO)data).getSubcode());
									checkvaluename.append(((BankaccsubBDDataVO)data).getSubname().toString());
								}else{
									checkvaluecode.append(data.getCode());
									checkvaluename.append(data.getName().toString());
								}
							}
						}
					}
					assvos[i].setCheckvaluecode(checkvaluecode.toString());
					assvos[i].setCheckvaluename(checkvaluename.toString());
				}
			}
			
			// When sub-documents are included, the entry is rebuilt from
			// CAssTool.containSubDocsTackle using the base book's org. Any failure is logged and
			// wrapped in a BusinessException.
			if(assvos[i].isIncludeSub()){
				// 处理下级的问题
				try {
					String pk_accountingbook = qryvo.getBaseAccountingbook();
					String pk_org = AccountBookUtil.getPk_orgByAccountBookPk(pk_accountingbook);
					assvos[i] = new AssBookVO(CAssTool.containSubDocsTackle(assvos[i], pk_org));
				} catch (Exception e) {
					Logger.error("处理辅助核算下级出错"+e.getMessage(), e);
					throw new BusinessException(e.getMessage(),e);
				}
			}
		}
		
		qryvo.setAssVos(assvos);
		return qryvo;
	}
	
	
	/**********  check类  *************
	 * 校验输入数据合法性，只进行非空校验
	 **********/
	private void checkParam() throws BusinessException{
		// A null or empty message means every check passed. Otherwise the first message found is
		// thrown.
		String errorMsg = getCheckMsg();
		if(!StrTools.isEmptyStr(errorMsg)){
			throw new BusinessException(errorMsg);
		}
	}
	
	/**********  check类  *************
	 * 校验输入数据合法性
	 **********/
	private String getCheckMsg() {
		
		// Rules are checked in order and only the first failure is reported. A missing book source
		// is reported before a missing currency.
		if(isEmptyList(financeOrgCode)&&isEmptyList(pk_accountingbook)&&isEmptyList(accbookCode)){
			return NCLangRes4VoTransl.getNCLangRes().getStrByID("contrast_0","02002002-0078");/*会计主体,会计平台账簿,会计账簿至少输入一个!*/
		}
		if(StrTools.isEmptyStr(pk_currtype)&&StrTools.isEmptyStr(currtypeCode)){
			return NCLangRes4VoTransl.getNCLangRes().getStrByID("2002gl55","UPP2002gl55-000498");/*币种与币种编码不能同时为空!*/
		}
		return null;
	}
	
	/**
	 * 取辅助核算档案主键；按编码给出时，按编码查出主键
	 */
	private List<String> getPKCheckValues(String pk_checktype, List<QueryWebObj.CheckValue> list) throws BusinessException{
		// Returns null for a null or empty input. Null entries are skipped. Each other entry adds
		// its pk if present, otherwise its code to a separate list.
		if(!isEmptyList(list)){
			
			List<String> pk_checkvalues = new ArrayList<String>(list.size());
			
			List<String> checkvaluecodes = new ArrayList<String>(list.size());
			for (QueryWebObj.CheckValue checkvalue : list) {
				if(checkvalue!=null){
					if (!StrTools.isEmptyStr(checkvalue.pk_checkvalue)) {
						pk_checkvalues.add(checkvalue.pk_checkvalue);
					} else if (!StrTools.isEmptyStr(checkvalue.checkvaluecode)) {
						checkvaluecodes.add(checkvalue.checkvaluecode);
					}
				}
			}
			// Codes are resolved only when the first collected code is non-empty. A non-empty
			// lookup result replaces the collected list entirely, so pks given next to codes are
			// dropped. An empty result returns the pks as collected.
			if(!isEmptyList(checkvaluecodes)&&!StrTools.isEmptyStr(checkvaluecodes.get(0))){
				String MultiLang_Account = NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000031")/*会计科目*/;
				String MultiLang_OppoAccount = NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030","UPP20023030-000287")/*对方科目*/;
				if(MultiLang_Account.equals(pk_checktype)||
						MultiLang_OppoAccount.equals(pk_checktype)){
					
					// Account codes are looked up in the first accounting book for this instance's
					// subjVersion field.
					AccountVO[] datas = AccountByPkThreadCache.getInstance().getAccountVOByCodes(pk_accountingbook.get(0)
							,toArray(String.class,checkvaluecodes),subjVersion);
					
					if(datas!=null&&datas.length>0){
						pk_checkvalues = new ArrayList<String>();
						for (AccountVO data : datas) {
							if(data!=null){
								pk_checkvalues.add(data.getPk_accasoa());
							}
						}
					}
				}else{
					// Other auxiliary types resolve codes through the document accessor for the
					// type's class id, within the current group.
					String classid = AccAssGL.getClassidByCheckTypePk(pk_checktype);
					IGeneralAccessor accessor = new AssAccessorManager()
					.getDBAccess(classid);
					IBDData[] datas = accessor.getDocByCodes(InvocationInfoProxy
							.getInstance().getGroupId(), toArray(String.class,checkvaluecodes));
					if(datas!=null&&datas.length>0){
						pk_checkvalues = new ArrayList<String>();
						for (IBDData data : datas) {
							if(data!=null){
								pk_checkvalues.add(data.getPk());
							}
						}
					}
				}
			}
			return pk_checkvalues;
		}
		return null;
	}
	
	private boolean isEmptyList(List<?> list) {
		// Treats a null list and a list of size zero alike.
		return (list == null || list.size() == 0);
	}
	
	/**
	 * 字符串作为SQL字符常量时转义单引号
	 */
	private String escapeSqlLiteral(String value) {
		// Doubles each single quote so a value can sit inside a SQL string literal. For example
		// a'b becomes a''b, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 列表转数组，空列表返回null
	 */
	public  <T>T[] toArray(Class<T> type, List<T> list){
		// Returns null, not an empty array, for a null or empty list. Callers pass that null on to
		// the VOs as "no filter". Otherwise a typed array is created by reflection so the result
		// has the exact runtime element type.
		if(isEmptyList(list)){
			return null;
		}
		@SuppressWarnings("unchecked")
		T[] arr = (T[]) Array.newInstance(type, list.size());
		return list.toArray(arr);
	}

	public String getAppcode() {
		return appcode;
	}

	/**
	 * Must be set before toGlQueryVO, which calls startsWith on this value.
	 */
	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public List<String> getFinanceOrgCode() {
		return financeOrgCode;
	}

	public void setFinanceOrgCode(List<String> financeOrgCode) {
		this.financeOrgCode = financeOrgCode;
	}

	public String getSetOfBookCode() {
		return setOfBookCode;
	}

	public void setSetOfBookCode(String setOfBookCode) {
		this.setOfBookCode = setOfBookCode;
	}

	public List<String> getPk_accountingbook() {
		return pk_accountingbook;
	}

	/**
	 * The value set here is overwritten during conversion when financeOrgCode or accbookCode is
	 * given.
	 */
	public void setPk_accountingbook(List<String> pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public List<String> getAccbookCode() {
		return accbookCode;
	}

	public void setAccbookCode(List<String> accbookCode) {
		this.accbookCode = accbookCode;
	}

	public List<String> getPk_unit() {
		return pk_unit;
	}

	public void setPk_unit(List<String> pk_unit) {
		this.pk_unit = pk_unit;
	}

	public List<String> getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(List<String> unitCode) {
		this.unitCode = unitCode;
	}

	public boolean isCombineUnit() {
		return combineUnit;
	}

	public void setCombineUnit(boolean combineUnit) {
		this.combineUnit = combineUnit;
	}

	public List<String> getPk_account() {
		return pk_account;
	}

	public void setPk_account(List<String> pk_account) {
		this.pk_account = pk_account;
	}

	public List<String> getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(List<String> accountCode) {
		this.accountCode = accountCode;
	}

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public String getCurrtypeCode() {
		return currtypeCode;
	}

	public void setCurrtypeCode(String currtypeCode) {
		this.currtypeCode = currtypeCode;
	}

	public int getReturnCurrType() {
		return returnCurrType;
	}

	public void setReturnCurrType(int returnCurrType) {
		this.returnCurrType = returnCurrType;
	}

	public boolean isQueryByPeriod() {
		return queryByPeriod;
	}

	public void setQueryByPeriod(boolean queryByPeriod) {
		this.queryByPeriod = queryByPeriod;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getEndYear() {
		return endYear;
	}

	public void setEndYear(String endYear) {
		this.endYear = endYear;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getEndPeriod() {
		return endPeriod;
	}

	/**
	 * Only the first two characters select the month for dates, and toCondtionVO checks the length
	 * to tell adjustment periods from normal ones.
	 */
	public void setEndPeriod(String endPeriod) {
		this.endPeriod = endPeriod;
	}

	public UFDate getDate() {
		return date;
	}

	public void setDate(UFDate date) {
		this.date = date;
	}

	public UFDate getEndDate() {
		return endDate;
	}

	public void setEndDate(UFDate endDate) {
		this.endDate = endDate;
	}

	public boolean isInclUntallyed() {
		return inclUntallyed;
	}

	public void setInclUntallyed(boolean inclUntallyed) {
		this.inclUntallyed = inclUntallyed;
	}

	public boolean isInclError() {
		return inclError;
	}

	public void setInclError(boolean inclError) {
		this.inclError = inclError;
	}

	public boolean isInclTransfer() {
		return inclTransfer;
	}

	public void setInclTransfer(boolean inclTransfer) {
		this.inclTransfer = inclTransfer;
	}

	public boolean isInclReclassify() {
		return inclReclassify;
	}

	public void setInclReclassify(boolean inclReclassify) {
		this.inclReclassify = inclReclassify;
	}

	public boolean isNeedCheckData() {
		return needCheckData;
	}

	public void setNeedCheckData(boolean needCheckData) {
		this.needCheckData = needCheckData;
	}

	public UFBoolean isQueryBySignDate() {
		return queryBySignDate;
	}

	public void setQueryBySignDate(UFBoolean queryBySignDate) {
		this.queryBySignDate = queryBySignDate;
	}

	public boolean isUseSubjVersion() {
		return useSubjVersion;
	}

	public void setUseSubjVersion(boolean useSubjVersion) {
		this.useSubjVersion = useSubjVersion;
	}

	public String getSubjVersion() {
		return subjVersion;
	}

	/**
	 * toSubjAssembleQryVO overwrites a value set here whenever useSubjVersion is false.
	 */
	public void setSubjVersion(String subjVersion) {
		this.subjVersion = subjVersion;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public boolean isOnlyAdjustPeriodData() {
		return onlyAdjustPeriodData;
	}

	public void setOnlyAdjustPeriodData(boolean onlyAdjustPeriodData) {
		this.onlyAdjustPeriodData = onlyAdjustPeriodData;
	}

	public boolean isDispLocalCurrSum() {
		return dispLocalCurrSum;
	}

	public void setDispLocalCurrSum(boolean dispLocalCurrSum) {
		this.dispLocalCurrSum = dispLocalCurrSum;
	}

	public boolean isDispBusinessDate() {
		return dispBusinessDate;
	}

	public void setDispBusinessDate(boolean dispBusinessDate) {
		this.dispBusinessDate = dispBusinessDate;
	}

	public int getBalanceOrient() {
		return balanceOrient;
	}

	public void setBalanceOrient(int balanceOrient) {
		this.balanceOrient = balanceOrient;
	}

	public UFDouble getBalanceFrom() {
		return balanceFrom;
	}

	public void setBalanceFrom(UFDouble balanceFrom) {
		this.balanceFrom = balanceFrom;
	}

	public UFDouble getBalanceTo() {
		return balanceTo;
	}

	public void setBalanceTo(UFDouble balanceTo) {
		this.balanceTo = balanceTo;
	}

	public boolean isCombineVoucher() {
		return combineVoucher;
	}

	public void setCombineVoucher(boolean combineVoucher) {
		this.combineVoucher = combineVoucher;
	}

	public int getCorpDispLocation() {
		return corpDispLocation;
	}

	public void setCorpDispLocation(int corpDispLocation) {
		this.corpDispLocation = corpDispLocation;
	}

	public boolean isCurrTypePlusSubj() {
		return currTypePlusSubj;
	}

	public void setCurrTypePlusSubj(boolean currTypePlusSubj) {
		this.currTypePlusSubj = currTypePlusSubj;
	}

	public int getSortType() {
		return sortType;
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public boolean isCorpSubjDspBase() {
		return isCorpSubjDspBase;
	}

	public void setCorpSubjDspBase(boolean isCorpSubjDspBase) {
		this.isCorpSubjDspBase = isCorpSubjDspBase;
	}

	public boolean isQueryByCorpAss() {
		return queryByCorpAss;
	}

	public void setQueryByCorpAss(boolean queryByCorpAss) {
		this.queryByCorpAss = queryByCorpAss;
	}

	public boolean isCombineMultiCorp() {
		return CombineMultiCorp;
	}

	public void setCombineMultiCorp(boolean combineMultiCorp) {
		CombineMultiCorp = combineMultiCorp;
	}

	public boolean isCombineMultiOrg() {
		return CombineMultiOrg;
	}

	public void setCombineMultiOrg(boolean combineMultiOrg) {
		CombineMultiOrg = combineMultiOrg;
	}

	public boolean isDispYearSum() {
		return dispYearSum;
	}

	public void setDispYearSum(boolean dispYearSum) {
		this.dispYearSum = dispYearSum;
	}

	public boolean isDispDaySum() {
		return dispDaySum;
	}

	public void setDispDaySum(boolean dispDaySum) {
		this.dispDaySum = dispDaySum;
	}

	public boolean isDispZeroOccur() {
		return dispZeroOccur;
	}

	public void setDispZeroOccur(boolean dispZeroOccur) {
		this.dispZeroOccur = dispZeroOccur;
	}

	public boolean isDispZeroAmt() {
		return dispZeroAmt;
	}

	public void setDispZeroAmt(boolean dispZeroAmt) {
		this.dispZeroAmt = dispZeroAmt;
	}

	public boolean isDispSubjTypeSum() {
		return dispSubjTypeSum;
	}

	public void setDispSubjTypeSum(boolean dispSubjTypeSum) {
		this.dispSubjTypeSum = dispSubjTypeSum;
	}

	public boolean isQueryByBaseOrgSubj() {
		return queryByBaseOrgSubj;
	}

	public void setQueryByBaseOrgSubj(boolean queryByBaseOrgSubj) {
		this.queryByBaseOrgSubj = queryByBaseOrgSubj;
	}

	public boolean isTwoWayBalance() {
		return isTwoWayBalance;
	}

	public void setTwoWayBalance(boolean isTwoWayBalance) {
		this.isTwoWayBalance = isTwoWayBalance;
	}

	public String getStartSubjCode() {
		return startSubjCode;
	}

	public void setStartSubjCode(String startSubjCode) {
		this.startSubjCode = startSubjCode;
	}

	public String getEndSubjCode() {
		return endSubjCode;
	}

	public void setEndSubjCode(String endSubjCode) {
		this.endSubjCode = endSubjCode;
	}

	public int getStartSubjLevel() {
		return startSubjLevel;
	}

	public void setStartSubjLevel(int startSubjLevel) {
		this.startSubjLevel = startSubjLevel;
	}

	public int getEndSubjLevel() {
		return endSubjLevel;
	}

	public void setEndSubjLevel(int endSubjLevel) {
		this.endSubjLevel = endSubjLevel;
	}

	public boolean isAllEndLevel() {
		return allEndLevel;
	}

	public void setAllEndLevel(boolean allEndLevel) {
		this.allEndLevel = allEndLevel;
	}

	public boolean isOffChartAcc() {
		return isOffChartAcc;
	}

	public void setOffChartAcc(boolean isOffChartAcc) {
		this.isOffChartAcc = isOffChartAcc;
	}

	public boolean isDispUpSubj() {
		return dispUpSubj;
	}

	public void setDispUpSubj(boolean dispUpSubj) {
		this.dispUpSubj = dispUpSubj;
	}

	public int getBooksType() {
		return booksType;
	}

	public void setBooksType(int booksType) {
		this.booksType = booksType;
	}

	public String getPk_voucherType() {
		return pk_voucherType;
	}

	public void setPk_voucherType(String pk_voucherType) {
		this.pk_voucherType = pk_voucherType;
	}

	public String getStartVoucherNO() {
		return startVoucherNO;
	}

	/**
	 * Must be numeric, or empty, for toGlQueryVOEx, which parses it as an Integer.
	 */
	public void setStartVoucherNO(String startVoucherNO) {
		this.startVoucherNO = startVoucherNO;
	}

	public String getEndVoucherNO() {
		return endVoucherNO;
	}

	public void setEndVoucherNO(String endVoucherNO) {
		this.endVoucherNO = endVoucherNO;
	}

	public int getTalliedScope() {
		return talliedScope;
	}

	public void setTalliedScope(int talliedScope) {
		this.talliedScope = talliedScope;
	}

	public UFDouble getStartBalance() {
		return startBalance;
	}

	public void setStartBalance(UFDouble startBalance) {
		this.startBalance = startBalance;
	}

	public UFDouble getEndBalance() {
		return endBalance;
	}

	public void setEndBalance(UFDouble endBalance) {
		this.endBalance = endBalance;
	}

	public int getBitCount() {
		return bitCount;
	}

	/**
	 * A value of 0 makes toDisplayDataVO fall back to 200.
	 */
	public void setBitCount(int bitCount) {
		this.bitCount = bitCount;
	}

	public List<QueryWebObj> getQueryObj() {
		return queryObj;
	}

	/**
	 * toGlQueryVO may append an accounting-subject object to this list, and it writes resolved pks
	 * and names into its checktypes.
	 */
	public void setQueryObj(List<QueryWebObj> queryObj) {
		this.queryObj = queryObj;
	}

	public List<String> getPk_system() {
		return pk_system;
	}

	public void setPk_system(List<String> pk_system) {
		this.pk_system = pk_system;
	}

	public List<String> getPk_prepared() {
		return pk_prepared;
	}

	public void setPk_prepared(List<String> pk_prepared) {
		this.pk_prepared = pk_prepared;
	}

	public List<String> getPk_casher() {
		return pk_casher;
	}

	public void setPk_casher(List<String> pk_casher) {
		this.pk_casher = pk_casher;
	}

	public List<String> getPk_checked() {
		return pk_checked;
	}

	public void setPk_checked(List<String> pk_checked) {
		this.pk_checked = pk_checked;
	}

	public List<String> getPk_manager() {
		return pk_manager;
	}

	public void setPk_manager(List<String> pk_manager) {
		this.pk_manager = pk_manager;
	}

	public boolean isOppAccLessAmt() {
		return oppAccLessAmt;
	}

	public void setOppAccLessAmt(boolean oppAccLessAmt) {
		this.oppAccLessAmt = oppAccLessAmt;
	}

	public String getPk_extendreport() {
		return pk_extendreport;
	}

	public void setPk_extendreport(String pk_extendreport) {
		this.pk_extendreport = pk_extendreport;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public boolean isDebit() {
		return debit;
	}

	public void setDebit(boolean debit) {
		this.debit = debit;
	}

	public boolean isCredit() {
		return credit;
	}

	public void setCredit(boolean credit) {
		this.credit = credit;
	}

	public boolean isEnd() {
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}

	public String getPk_multiformat() {
		return pk_multiformat;
	}

	/**
	 * Primary key that toMultiQryVO uses to fetch the multi-column format remotely.
	 */
	public void setPk_multiformat(String pk_multiformat) {
		this.pk_multiformat = pk_multiformat;
	}

	public int getAnalyMode() {
		return analyMode;
	}

	public void setAnalyMode(int analyMode) {
		this.analyMode = analyMode;
	}

	public boolean isHideColWhenNoData() {
		return hideColWhenNoData;
	}

	public void setHideColWhenNoData(boolean hideColWhenNoData) {
		this.hideColWhenNoData = hideColWhenNoData;
	}
	
	
}
