package nc.impl.gl.api;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.gson.Gson;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.itf.fi.iuforeport.ResultVO;
import nc.itf.gl.api.IResourceService;
import nc.itf.gl.pub.IGlPeriod;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnListProcessor;
import nc.jdbc.framework.processor.MapListProcessor;
import nc.pub.gl.util.DocTransferUtil;
import nc.pubitf.accperiod.AccountCalendar;
import nc.ui.fi.uforeport.UFOFunNameTransfer;
import nc.vo.bd.accassitem.AccAssItemVO;
import nc.vo.bd.accessor.IBDData;
import nc.vo.bd.account.AccountVO;
import nc.vo.bd.account.pub.AccountGLSimpleVO;
import nc.vo.bd.vouchertype.VoucherTypeVO;
import nc.vo.fipub.freevalue.account.proxy.AccAssGL;
import nc.vo.fipub.utils.StrTools;
import nc.vo.gateway60.accountbook.AccountBookUtil;
import nc.vo.gateway60.accountbook.GlOrgUtils;
import nc.vo.gateway60.itfs.AccountByPkThreadCache;
import nc.vo.gateway60.itfs.AccountUtilGL;
import nc.vo.gateway60.itfs.CalendarUtilGL;
import nc.vo.gateway60.itfs.Currency;
import nc.vo.gateway60.itfs.VoucherTypeGL;
import nc.vo.gl.openapi.GLQueryWebVO;
import nc.vo.gl.pubvoucher.DetailVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.gl.squencebooks.SquenceVO;
import nc.vo.gl.voucherquery.VoucherQueryConditionVO;
import nc.vo.glcom.ass.AssAccessorManager;
import nc.vo.glcom.ass.AssVO;
import nc.vo.glcom.balance.GLQueryObj;
import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.glcom.balance.SubjAssembleQryVO;
import nc.vo.glcom.glperiod.GlPeriodVO;
import nc.vo.glcom.tools.GLPubProxy;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccountingBookVO;
import nc.vo.org.OrgVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

import nccloud.dto.gl.lightgl.VoucherQueryVO;
import nccloud.pubitf.gl.lightgl.voucher.IVoucherWebQryService;
import nccloud.pubitf.gl.lightgl.voucher.init.IInitWebService;

/**
 * 总账查询服务：余额表、辅助余额表、辅助明细账、序时账、三栏式总账、明细账、报表函数、关账状态与结账报告。
 * 数据取自凭证查询服务返回的凭证分录（作废凭证不计）与基础档案。
 */
public class ResourceServiceImpl implements IResourceService {

	/** 会计科目查询对象的类型标识（与 GLQueryWebVO 相同） */
	private static final String SUBJ = NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", "UPP20023030-000031");

	/** 一条凭证分录 */
	private static class Line {
		final VoucherVO v;
		final DetailVO d;
		final String ym;
		final String sortKey;

		Line(VoucherVO v, DetailVO d) {
			this.v = v;
			this.d = d;
			this.ym = v.getYear() + v.getPeriod();
			this.sortKey = ym + v.getPrepareddate() + String.format("%09d%05d", v.getNo() == null ? 0 : v.getNo(),
					d.getDetailindex() == null ? 0 : d.getDetailindex());
		}

		/** 借方：原币、本币、数量 */
		BigDecimal[] debit() {
			return new BigDecimal[] { bd(d.getDebitamount()), bd(d.getLocaldebitamount()), bd(d.getDebitquantity()) };
		}

		BigDecimal[] credit() {
			return new BigDecimal[] { bd(d.getCreditamount()), bd(d.getLocalcreditamount()), bd(d.getCreditquantity()) };
		}
	}

	/** 一个科目（及辅助值）的累计：期初净额（借减贷）、范围内借方、贷方，以及范围内的分录 */
	private static class Sum {
		final BigDecimal[] init = zero(), debit = zero(), credit = zero();
		final List<Line> in = new ArrayList<Line>();
		final List<AssVO> ass;

		Sum(List<AssVO> ass) {
			this.ass = ass;
		}

		void add(Line l, boolean before) {
			if (before) {
				addTo(init, l.debit(), l.credit());
			} else {
				addTo(debit, l.debit(), null);
				addTo(credit, l.credit(), null);
				in.add(l);
			}
		}

		BigDecimal[] end() {
			BigDecimal[] end = init.clone();
			addTo(end, debit, credit);
			return end;
		}
	}

	@Override
	public List<Map<String, Object>> queryAccountBalance(Map<String, Object> params) throws Exception {
		Gson gson = new Gson();
		return queryAccountBalanceByVO(gson.fromJson(gson.toJson(params), GLQueryWebVO.class));
	}

	@Override
	public List<Map<String, Object>> queryAccountBalanceByVO(GLQueryWebVO queryWebVO) throws Exception {
		return balance(toQuery(queryWebVO, "20023005"), false);
	}

	@Override
	public List<Map<String, Object>> queryAssBalance(Map<String, Object> params) throws Exception {
		Gson gson = new Gson();
		return queryAssBalanceByVO(gson.fromJson(gson.toJson(params), GLQueryWebVO.class));
	}

	@Override
	public List<Map<String, Object>> queryAssBalanceByVO(GLQueryWebVO queryWebVO) throws Exception {
		return balance(toQuery(queryWebVO, "20023055"), true);
	}

	/** 未给 appcode 时用余额表的 appcode；转换后校验 */
	private GlQueryVO toQuery(GLQueryWebVO queryWebVO, String appcode) throws BusinessException {
		if (StrTools.isEmptyStr(queryWebVO.getAppcode())) {
			queryWebVO.setAppcode(appcode);
		}
		GlQueryVO qryVO = queryWebVO.toGlQueryVO();
		GlQueryVOValidator(qryVO);
		return qryVO;
	}

	/**
	 * 余额表：每个账簿、科目一行（辅助余额表再按查询对象的辅助值分行），期初、借方、贷方、期末。
	 */
	private List<Map<String, Object>> balance(GlQueryVO qryVO, boolean byAss) throws BusinessException {
		GLQueryObj[] objs = byAss ? qryObjs(qryVO) : null;
		boolean orig = qryVO.getPk_currtype() != null;
		List<Line> lines = lines(qryVO);
		AccountVO[] accounts = accounts(qryVO);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (String book : qryVO.getpk_accountingbook()) {
			AccountingBookVO bookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(book);
			for (AccountVO acc : accounts) {
				Map<String, Sum> groups = groups(qryVO, lines, book, acc, objs);
				if (!byAss && groups.isEmpty()) {
					groups.put("", new Sum(null));
				}
				for (Sum sum : groups.values()) {
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("pk_accountingbook", book);
					row.put("accbookcode", bookVO == null ? null : bookVO.getCode());
					row.put("accbookname", bookVO == null ? null : bookVO.getName());
					row.put("pk_accasoa", acc.getPk_accasoa());
					row.put("acccode", acc.getCode());
					row.put("accname", acc.getName());
					row.put("accorient", Integer.valueOf(1).equals(acc.getBalanorient()) ? "credit" : "debit");
					if (orig) {
						row.put("pk_currtype", qryVO.getPk_currtype());
						row.put("currtypename", Currency.getCurrNameByPk(qryVO.getPk_currtype()));
					}
					putBal(row, "init", sum.init, orig);
					putAmt(row, "debit", sum.debit, orig);
					putAmt(row, "credit", sum.credit, orig);
					putBal(row, "end", sum.end(), orig);
					if (byAss) {
						List<Map<String, Object>> ass = new ArrayList<Map<String, Object>>();
						for (AssVO assVO : sum.ass) {
							if (!SUBJ.equals(assVO.getChecktypecode())) {
								ass.add(assMap(assVO, ""));
							}
						}
						row.put("ass", ass);
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	/**
	 * 报表函数 QC（期初）、FS（发生额）、QM（期末）。参数依次为：账簿编码,科目编码,年,期间[,方向][,币种编码][,Y 含未记账]；
	 * 方向 debit/credit（或 借/贷），缺省为科目方向；给币种时取原币，否则取本币。
	 */
	@Override
	public ResultVO[] callFunc(String funcCode, String params) throws Exception {
		String[] p = params == null ? new String[0] : params.split(",", -1);
		for (int i = 0; i < p.length; i++) {
			p[i] = p[i].trim();
		}
		if (!Arrays.asList(UFOFunNameTransfer.FUNC_OPENBAL, UFOFunNameTransfer.FUNC_AMT, UFOFunNameTransfer.FUNC_CLOSEBAL)
				.contains(funcCode)) {
			throw new BusinessException("unknown function: " + funcCode);
		}
		if (p.length < 4 || StrTools.isEmptyStr(p[0]) || StrTools.isEmptyStr(p[1]) || StrTools.isEmptyStr(p[2])
				|| StrTools.isEmptyStr(p[3])) {
			throw new BusinessException("expected parameters: accbookCode,accountCode,year,period[,direction][,currtypeCode][,Y]");
		}
		String book = DocTransferUtil.getAccountingbookPK(p[0]);
		AccountVO acc = AccountByPkThreadCache.getInstance().getAccountVOByCode(book, p[1], null);
		if (acc == null) {
			throw new BusinessException("unknown account code: " + p[1]);
		}
		GlQueryVO qryVO = new GlQueryVO();
		qryVO.setpk_accountingbook(new String[] { book });
		qryVO.setBaseAccountingbook(book);
		qryVO.setPk_account(new String[] { acc.getPk_accasoa() });
		qryVO.setQueryByPeriod(true);
		qryVO.setYear(p[2]);
		qryVO.setEndYear(p[2]);
		qryVO.setPeriod(p[3]);
		qryVO.setEndPeriod(p[3]);
		String dir = p.length > 4 ? p[4] : "";
		boolean credit = StrTools.isEmptyStr(dir) ? Integer.valueOf(1).equals(acc.getBalanorient())
				: dir.equalsIgnoreCase("credit") || dir.equalsIgnoreCase("C") || dir.equals("贷");
		if (p.length > 5 && !StrTools.isEmptyStr(p[5])) {
			qryVO.setPk_currtype(DocTransferUtil.getCurrtypePKByCode(new String[] { p[5] })[0]);
		}
		qryVO.setIncludeUnTallyed(p.length > 6 && "Y".equalsIgnoreCase(p[6]));
		Sum sum = groups(qryVO, lines(qryVO), book, acc, null).get("");
		if (sum == null) {
			sum = new Sum(null);
		}
		int i = qryVO.getPk_currtype() == null ? 1 : 0;
		BigDecimal value;
		if (UFOFunNameTransfer.FUNC_AMT.equals(funcCode)) {
			value = credit ? sum.credit[i] : sum.debit[i];
		} else {
			value = (UFOFunNameTransfer.FUNC_OPENBAL.equals(funcCode) ? sum.init : sum.end())[i];
			value = credit ? value.negate() : value;
		}
		ResultVO result = new ResultVO();
		result.setValue(new BigDecimal(new UFDouble(value).toString()));
		return new ResultVO[] { result };
	}

	@Override
	public void GlQueryVOValidator(GlQueryVO queryVO) throws BusinessException {
		if (isEmpty(queryVO.getpk_accountingbook())) {
			throw new BusinessException(msg("UPP20023030-000447"));
		}
		if (isEmpty(queryVO.getPk_account()) && !queryVO.isAllSubj()) {
			queryVO.setPk_account(accountPks(queryVO));
		}
		if (queryVO.isAllSubj() || isEmpty(queryVO.getPk_account())) {
			throw new BusinessException(msg("UPP20023030-000448"));
		}
		checkRange(queryVO.getYear(), queryVO.getPeriod(), queryVO.getEndYear(), queryVO.getEndPeriod(),
				queryVO.getDate(), queryVO.getEndDate());
	}

	@Override
	public void SubjAssembleQryVOValidator(SubjAssembleQryVO queryVO) throws BusinessException {
		if (StrTools.isEmptyStr(queryVO.getPk_accountingbook())) {
			throw new BusinessException(msg("UPP20023030-000447"));
		}
		if (isEmpty(queryVO.getPk_accounts())) {
			throw new BusinessException(msg("UPP20023030-000448"));
		}
		checkRange(queryVO.getYear(), queryVO.getStartPeriod(), queryVO.getEndYear(), queryVO.getEndPeriod(),
				queryVO.getDate(), queryVO.getEndDate());
	}

	@Override
	public void SummaryListValidator(GlQueryVO queryVO) throws BusinessException {
		GlQueryVOValidator(queryVO);
	}

	/** 科目编码、科目查询对象或辅助查询对象给出的科目 */
	private String[] accountPks(GlQueryVO qryVO) throws BusinessException {
		String[] codes = isEmpty(qryVO.getAccountCode()) ? qryVO.getAccountCodes() : qryVO.getAccountCode();
		List<String> pks = new ArrayList<String>();
		List<String> types = new ArrayList<String>();
		if (!isEmpty(codes)) {
			for (AccountVO acc : AccountByPkThreadCache.getInstance().getAccountVOByCodes(qryVO.getBaseAccountingbook(), codes,
					qryVO.getSubjVersion())) {
				pks.add(acc.getPk_accasoa());
			}
			return pks.toArray(new String[0]);
		}
		for (GLQueryObj obj : qryObjs(qryVO)) {
			if (!SUBJ.equals(obj.getType())) {
				types.add(obj.getType());
			} else if (obj.getValueRange() != null) {
				for (AssVO assVO : obj.getValueRange()) {
					pks.add(assVO.getPk_Checkvalue());
				}
			}
		}
		if (pks.isEmpty() && !types.isEmpty()) {
			for (AccountGLSimpleVO acc : AccountUtilGL.queryAccByAss(types.toArray(new String[0]),
					qryVO.getBaseAccountingbook(), qryVO.getSubjVersion())) {
				pks.add(acc.getPk_accasoa());
			}
		}
		return pks.toArray(new String[0]);
	}

	/** 起始期间（或日期）不得晚于结束期间（或日期） */
	private void checkRange(String year, String period, String endYear, String endPeriod, UFDate date, UFDate endDate)
			throws BusinessException {
		boolean after = !StrTools.isEmptyStr(year) && !StrTools.isEmptyStr(period) && !StrTools.isEmptyStr(endYear)
				&& !StrTools.isEmptyStr(endPeriod) ? (year + period).compareTo(endYear + endPeriod) > 0
				: date != null && endDate != null && date.after(endDate);
		if (after) {
			throw new BusinessException(msg("UPP20023030-001161"));
		}
	}

	/**
	 * 辅助明细账：按科目、辅助值分组，组内按日期、凭证号排序，每条分录一行并带滚动余额（自期初起）。
	 */
	@Override
	public List<Map<String, Object>> queryAssDetail(GlQueryVO queryVO) throws Exception {
		GLQueryObj[] objs = qryObjs(queryVO);
		List<Line> lines = lines(queryVO);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (AccountVO acc : accounts(queryVO)) {
			for (Sum sum : groups(queryVO, lines, null, acc, objs).values()) {
				BigDecimal[] bal = sum.init.clone();
				for (Line l : sum.in) {
					Map<String, Object> row = lineRow(l, acc, bal, queryVO.getPk_currtype() != null);
					for (int i = 0; i < sum.ass.size(); i++) {
						row.putAll(assMap(sum.ass.get(i), String.valueOf(i)));
					}
					rows.add(row);
				}
			}
		}
		return rows;
	}

	/**
	 * 序时账：符合条件的凭证（不含作废）的每条分录，按期间、日期、凭证号排序。
	 */
	@Override
	public List<SquenceVO> querySequenceBook(VoucherQueryConditionVO cond) throws Exception {
		VoucherQueryVO qryVO = new VoucherQueryVO();
		qryVO.setPk_accountingbook(cond.getPk_accountingbook());
		qryVO.setNum_start(cond.getNum_start());
		qryVO.setNum_end(cond.getNum_end());
		qryVO.setYear_start(cond.getYear_start());
		qryVO.setYear_end(cond.getYear_end());
		qryVO.setPeriod_start(cond.getPeriod_start());
		qryVO.setPeriod_end(cond.getPeriod_end());
		qryVO.setPk_vouchertype(cond.getPk_vouchertype());
		qryVO.setAccountingcode(cond.getAccountingcode());
		qryVO.setPrepareddate_start(cond.getPrepareddate_start());
		qryVO.setPrepareddate_end(cond.getPrepareddate_end());
		qryVO.setExplanation(cond.getExplanation());
		qryVO.setPk_currtype(cond.getPk_currtype());
		qryVO.setOriamount(cond.getOriamount());
		qryVO.setAmountType(cond.getAmountType());
		qryVO.setAmount(cond.getAmount());
		List<String> codes = cond.getAccountingcode() == null ? null : Arrays.asList(cond.getAccountingcode());
		List<String> currs = cond.getPk_currtype() == null ? null : Arrays.asList(cond.getPk_currtype());
		List<SquenceVO> result = new ArrayList<SquenceVO>();
		for (Line l : fetch(qryVO, true)) {
			AccountVO acc = AccountByPkThreadCache.getInstance().getAccountVO(l.d.getPk_accasoa());
			if (acc == null || codes != null && !codes.contains(acc.getCode())
					|| currs != null && !currs.contains(l.d.getPk_currtype())) {
				continue;
			}
			AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(l.v.getPk_accountingbook());
			SquenceVO vo = new SquenceVO();
			vo.setGlorgbookCode(book == null ? null : book.getCode());
			vo.setGlorgbookName(book == null ? null : book.getName());
			Object[] values = { 1, l.v.getPeriod(), 3, l.v.getNo(), 4, explanation(l), 5, acc.getCode(), 6,
					acc.getName(), 8, l.d.getDebitquantity(), 9, l.d.getDebitamount(), 11, l.d.getLocaldebitamount(), 12,
					l.d.getCreditquantity(), 13, l.d.getCreditamount(), 15, l.d.getLocalcreditamount(), 16,
					l.v.getPk_accountingbook(), 17, unit(l), 22, l.d.getPk_currtype(), 30, l.v.getPk_vouchertype(), 31,
					l.d.getDetailindex(), 41, l.v.getPrepareddate(), 43, named(l.d.getAss()), 50, l.v.getYear(), 53,
					l.v.getPk_prepared(), 61, l.d.getGroupdebitamount(), 62, l.d.getGroupcreditamount(), 63,
					l.d.getGlobaldebitamount(), 64, l.d.getGlobalcreditamount(), 65, l.d.getBusidate() };
			for (int i = 0; i < values.length; i += 2) {
				vo.setValue((Integer) values[i], values[i + 1]);
			}
			result.add(vo);
		}
		return result;
	}

	/**
	 * 三栏式总账：每个科目（以主键为键）在查询范围内每个期间一行：期初、借方、贷方、期末；无分录的科目不列。
	 */
	@Override
	public Map<String, List<Map<String, Object>>> queryTriAccBook(GlQueryVO queryVO) throws Exception {
		return ledger(queryVO, false);
	}

	/**
	 * 明细账：每个科目一行期初，查询范围内每条分录一行（带滚动余额），每个期间一行合计；无分录的科目不列。
	 */
	@Override
	public Map<String, List<Map<String, Object>>> queryDetailBook(GlQueryVO queryVO) throws Exception {
		return ledger(queryVO, true);
	}

	private Map<String, List<Map<String, Object>>> ledger(GlQueryVO qryVO, boolean detail) throws BusinessException {
		boolean orig = qryVO.getPk_currtype() != null;
		List<String[]> periods = periods(qryVO);
		List<Line> lines = lines(qryVO);
		Map<String, List<Map<String, Object>>> result = new HashMap<String, List<Map<String, Object>>>();
		for (AccountVO acc : accounts(qryVO)) {
			Sum sum = groups(qryVO, lines, null, acc, null).get("");
			if (sum == null) {
				continue;
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			BigDecimal[] bal = sum.init.clone();
			if (detail) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("rowtype", "init");
				row.put("year", qryVO.getYear());
				row.put("period", qryVO.getPeriod());
				putBal(row, "balance", bal, orig);
				rows.add(row);
			}
			for (String[] period : periods) {
				BigDecimal[] debit = zero(), credit = zero(), init = bal.clone();
				for (Line l : sum.in) {
					if (l.ym.equals(period[0] + period[1])) {
						addTo(debit, l.debit(), null);
						addTo(credit, l.credit(), null);
						if (detail) {
							rows.add(lineRow(l, acc, bal, orig));
						}
					}
				}
				if (!detail) {
					addTo(bal, debit, credit);
				}
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("rowtype", detail ? "total" : "period");
				row.put("year", period[0]);
				row.put("period", period[1]);
				if (!detail) {
					putBal(row, "init", init, orig);
				}
				putAmt(row, "debit", debit, orig);
				putAmt(row, "credit", credit, orig);
				putBal(row, "balance", bal, orig);
				rows.add(row);
			}
			result.put(acc.getPk_accasoa(), rows);
		}
		return result;
	}

	/** 明细行：凭证信息、本行借贷、加上本行后的余额（bal 随之更新；原币余额仅 orig 即单一币种查询时） */
	private Map<String, Object> lineRow(Line l, AccountVO acc, BigDecimal[] bal, boolean orig) throws BusinessException {
		addTo(bal, l.debit(), l.credit());
		AccountingBookVO book = AccountBookUtil.getAccountingBookVOByPrimaryKey(l.v.getPk_accountingbook());
		OrgVO org = GlOrgUtils.getOrgByPk(unit(l));
		VoucherTypeVO type = VoucherTypeGL.findByPrimaryKey(l.v.getPk_vouchertype());
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("rowtype", "detail");
		row.put("bookname", book == null ? null : book.getName());
		row.put("unitname", org == null ? null : org.getName());
		row.put("prepareddate", l.v.getPrepareddate());
		row.put("businessdate", l.d.getBusidate());
		row.put("year", l.v.getYear());
		row.put("period", l.v.getPeriod());
		row.put("vouchertype", type == null ? null : type.getName());
		row.put("vouchernum", l.v.getNo());
		row.put("detailindex", l.d.getDetailindex());
		row.put("explanation", explanation(l));
		row.put("accsubjcode", acc.getCode());
		row.put("accsubjname", acc.getName());
		row.put("currtypename", Currency.getCurrNameByPk(l.d.getPk_currtype()));
		putAmt(row, "debit", l.debit(), true);
		putAmt(row, "credit", l.credit(), true);
		putBal(row, "balance", bal, orig);
		row.put("balancequant", new UFDouble(bal[2].abs()));
		row.put("averageprice", bal[2].signum() == 0 ? null : new UFDouble(bal[1].abs()).div(new UFDouble(bal[2].abs())));
		row.put("radio2", l.d.getExcrate2());
		row.put("price", l.d.getPrice());
		return row;
	}

	@Override
	public String[] getPowerUnits(String key) throws Exception {
		return DocTransferUtil.getPowerUnits(key);
	}

	/**
	 * 关账状态：账簿（accbookCode）在期间（year、period，缺省为业务日期所在期间）的总账结账标志（sealed），
	 * 该年度末期间的结账标志（yearEnd），以及最后结账期间（settledYear、settledPeriod）。
	 */
	@Override
	public Map<String, Object> queryClosedStatus(Map<String, Object> params) throws Exception {
		String book = DocTransferUtil.getAccountingbookPK((String) params.get("accbookCode"));
		String[] period = period(book, params, false);
		String[] settled = GLPubProxy.getRemoteSysSettle().querySettledPeriod(book, "2002");
		String last = settled == null || StrTools.isEmptyStr(settled[0]) ? "" : settled[0] + settled[1];
		AccountCalendar calendar = CalendarUtilGL.getAccountCalendarByAccountBook(book);
		calendar.set(period[0], period[1]);
		Map<String, Object> result = bookHead(book, period);
		result.put("sealed", (period[0] + period[1]).compareTo(last) <= 0);
		result.put("yearEnd", (period[0] + calendar.getLastMonthOfCurrentYear().getAccperiodmth()).compareTo(last) <= 0);
		result.put("settledYear", last.isEmpty() ? null : settled[0]);
		result.put("settledPeriod", last.isEmpty() ? null : settled[1]);
		return result;
	}

	/**
	 * 结账报告：账簿（accbookCode）的期间（year、period，缺省为第一个未结账期间）是否已结账、期初是否已建账、
	 * 未记账凭证、更早的未结账期间，以及能否结账（canClose）。
	 */
	@Override
	public Map<String, Object> closeReport(Map<String, Object> params) throws Exception {
		String book = DocTransferUtil.getAccountingbookPK((String) params.get("accbookCode"));
		String[] period = period(book, params, true);
		String[] settled = GLPubProxy.getRemoteSysSettle().querySettledPeriod(book, "2002");
		String last = settled == null || StrTools.isEmptyStr(settled[0]) ? "" : settled[0] + settled[1];
		String[] first = firstOpen(book);
		Map<String, Object> result = bookHead(book, period);
		boolean closed = (period[0] + period[1]).compareTo(last) <= 0;
		String earlier = !closed && (first[0] + first[1]).compareTo(period[0] + period[1]) < 0 ? first[0] + "-" + first[1] : null;
		Object built = NCLocator.getInstance().lookup(IInitWebService.class).queryAccountingBook(book, null).get("isInitBuild");
		boolean initBuilt = "true".equals(String.valueOf(built)) || "Y".equals(String.valueOf(built));
		VoucherQueryVO cond = new VoucherQueryVO();
		cond.setPk_accountingbook(new String[] { book });
		List<Map<String, Object>> untallied = new ArrayList<Map<String, Object>>();
		Set<String> seen = new HashSet<String>();
		for (Line l : fetch(cond, true)) {
			if (l.ym.equals(period[0] + period[1]) && StrTools.isEmptyStr(l.v.getPk_manager()) && seen.add(l.v.getPk_voucher())) {
				VoucherTypeVO type = VoucherTypeGL.findByPrimaryKey(l.v.getPk_vouchertype());
				Map<String, Object> voucher = new LinkedHashMap<String, Object>();
				voucher.put("pk_voucher", l.v.getPk_voucher());
				voucher.put("vouchertype", type == null ? null : type.getName());
				voucher.put("num", l.v.getNo());
				voucher.put("prepareddate", l.v.getPrepareddate());
				untallied.add(voucher);
			}
		}
		result.put("closed", closed);
		result.put("initBuilt", initBuilt);
		result.put("untallyedVouchers", untallied);
		result.put("openEarlierPeriod", earlier);
		result.put("canClose", !closed && initBuilt && untallied.isEmpty() && earlier == null);
		return result;
	}

	/** 参数中的年度、期间；缺省时为第一个未结账期间（firstOpen）或业务日期所在期间 */
	private String[] period(String book, Map<String, Object> params, boolean firstOpen) throws BusinessException {
		String year = (String) params.get("year"), period = (String) params.get("period");
		if (!StrTools.isEmptyStr(year) && !StrTools.isEmptyStr(period)) {
			CalendarUtilGL.getAccountCalendarByAccountBook(book).set(year, period);
			return new String[] { year, period };
		}
		if (firstOpen) {
			String[] first = firstOpen(book);
			if (first == null) {
				throw new BusinessException("no open period in book: " + params.get("accbookCode"));
			}
			return first;
		}
		AccountCalendar calendar = CalendarUtilGL.getAccountCalendarByAccountBook(book);
		calendar.setDate(new UFDate(InvocationInfoProxy.getInstance().getBizDateTime()));
		return new String[] { calendar.getYearVO().getPeriodyear(), calendar.getMonthVO().getAccperiodmth() };
	}

	/** 第一个未结账期间（最后可录入日期所在期间）；全部已结账时为 null */
	private String[] firstOpen(String book) throws BusinessException {
		IGlPeriod periods = NCLocator.getInstance().lookup(IGlPeriod.class);
		UFDate date = periods.getLastValuableDate(book);
		if (date == null) {
			return null;
		}
		GlPeriodVO period = periods.getPeriod(book, date);
		return new String[] { period.getYear(), period.getMonth() };
	}

	private Map<String, Object> bookHead(String book, String[] period) throws BusinessException {
		AccountingBookVO bookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(book);
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("accbookCode", bookVO.getCode());
		result.put("accbookName", bookVO.getName());
		result.put("year", period[0]);
		result.put("period", period[1]);
		return result;
	}

	/** 查询条件下的分录：账簿、业务单元、币种、是否含未记账，止于查询范围末 */
	private List<Line> lines(GlQueryVO qryVO) throws BusinessException {
		Set<String> units = qryVO.getPk_unis() == null ? null : new HashSet<String>(Arrays.asList(qryVO.getPk_unis()));
		// 未指定业务单元时 toGlQueryVO 只取基准账簿的业务单元：各账簿的业务单元都计入
		if (units != null && Arrays.equals(qryVO.getPk_unis(), DocTransferUtil.getPowerUnits(qryVO.getBaseAccountingbook()))) {
			for (String book : qryVO.getpk_accountingbook()) {
				String[] own = DocTransferUtil.getPowerUnits(book);
				units.addAll(Arrays.asList(own == null ? new String[0] : own));
			}
		}
		VoucherQueryVO cond = new VoucherQueryVO();
		cond.setPk_accountingbook(qryVO.getpk_accountingbook());
		List<Line> lines = new ArrayList<Line>();
		for (Line l : fetch(cond, qryVO.isIncludeUnTallyed())) {
			if ((units == null || units.contains(unit(l)))
					&& (qryVO.getPk_currtype() == null || qryVO.getPk_currtype().equals(l.d.getPk_currtype()))
					&& pos(qryVO, l) <= 0) {
				lines.add(l);
			}
		}
		return lines;
	}

	/** 凭证查询服务取出的凭证分录，不含作废凭证，未记账凭证按需；按期间、日期、凭证号、分录号排序 */
	private List<Line> fetch(VoucherQueryVO cond, boolean untallied) throws BusinessException {
		VoucherVO[] vos = NCLocator.getInstance().lookup(IVoucherWebQryService.class).queryVoucherByCondition(cond, true);
		List<Line> lines = new ArrayList<Line>();
		for (VoucherVO v : vos == null ? new VoucherVO[0] : vos) {
			boolean discarded = v.getDiscardflag() != null && v.getDiscardflag().booleanValue();
			if (discarded || !untallied && StrTools.isEmptyStr(v.getPk_manager()) || v.getDetails() == null) {
				continue;
			}
			for (DetailVO d : v.getDetails()) {
				lines.add(new Line(v, d));
			}
		}
		lines.sort((a, b) -> a.sortKey.compareTo(b.sortKey));
		return lines;
	}

	/** 分录相对查询范围的位置：-1 之前，0 之内，1 之后 */
	private int pos(GlQueryVO qryVO, Line l) {
		String at, from, to;
		if (qryVO.isQueryByPeriod() || qryVO.getDate() == null || qryVO.getEndDate() == null) {
			at = l.ym;
			from = StrTools.isEmptyStr(qryVO.getYear()) || StrTools.isEmptyStr(qryVO.getPeriod()) ? ""
					: qryVO.getYear() + qryVO.getPeriod();
			to = StrTools.isEmptyStr(qryVO.getEndYear()) || StrTools.isEmptyStr(qryVO.getEndPeriod()) ? "~"
					: qryVO.getEndYear() + qryVO.getEndPeriod().substring(0, 2);
		} else {
			at = String.valueOf(l.v.getPrepareddate());
			from = qryVO.getDate().toString();
			to = qryVO.getEndDate().toString();
		}
		return at.compareTo(from) < 0 ? -1 : at.compareTo(to) > 0 ? 1 : 0;
	}

	/**
	 * 一个账簿（null 为查询的全部账簿）、科目下的累计，按查询对象的辅助值分组（objs 为 null 时不分组，键为空串）。
	 * 不分组时计入期初余额表中不晚于查询起始年度的最近年度的期初，且只计该年度起的分录；期初余额表无辅助值，辅助分组只计分录。
	 */
	private Map<String, Sum> groups(GlQueryVO qryVO, List<Line> lines, String book, AccountVO acc, GLQueryObj[] objs)
			throws BusinessException {
		Map<String, Sum> groups = new TreeMap<String, Sum>();
		Map<String, String> initYears = new HashMap<String, String>();
		for (String pk : objs != null || StrTools.isEmptyStr(qryVO.getYear()) ? new String[0]
				: book == null ? qryVO.getpk_accountingbook() : new String[] { book }) {
			SQLParameter param = new SQLParameter();
			param.addParam(pk);
			param.addParam(qryVO.getYear());
			List<?> years = (List<?>) new BaseDAO().executeQuery(
					"select max(year) from gl_initbalance where pk_accountingbook = ? and year <= ?", param,
					new ColumnListProcessor());
			String year = years.isEmpty() || years.get(0) == null ? null : years.get(0).toString();
			AccountingBookVO bookVO = AccountBookUtil.getAccountingBookVOByPrimaryKey(pk);
			if (year == null || qryVO.getPk_currtype() != null && !qryVO.getPk_currtype().equals(bookVO.getPk_currtype())) {
				continue;
			}
			initYears.put(pk, year);
			param = new SQLParameter();
			param.addParam(pk);
			param.addParam(year);
			param.addParam(acc.getPk_accasoa());
			List<Map<String, Object>> rows = (List<Map<String, Object>>) new BaseDAO().executeQuery(
					"select debitamount, creditamount from gl_initbalance where pk_accountingbook = ? and year = ? and pk_accasoa = ?",
					param, new MapListProcessor());
			for (Map<String, Object> row : rows) {
				BigDecimal net = num(row.get("debitamount")).subtract(num(row.get("creditamount")));
				Sum sum = groups.get("");
				if (sum == null) {
					groups.put("", sum = new Sum(null));
				}
				addTo(sum.init, new BigDecimal[] { net, net, BigDecimal.ZERO }, null);
			}
		}
		for (Line l : lines) {
			String initYear = initYears.get(l.v.getPk_accountingbook());
			if (book != null && !book.equals(l.v.getPk_accountingbook()) || !acc.getPk_accasoa().equals(l.d.getPk_accasoa())
					|| initYear != null && l.v.getYear().compareTo(initYear) < 0) {
				continue;
			}
			List<AssVO> ass = objs == null ? null : assOf(l, objs, acc);
			if (objs != null && ass == null) {
				continue;
			}
			StringBuilder key = new StringBuilder();
			for (AssVO assVO : ass == null ? new ArrayList<AssVO>() : ass) {
				key.append(assVO.getCheckvaluecode()).append('\u0001').append(assVO.getPk_Checkvalue()).append('\u0002');
			}
			Sum sum = groups.get(key.toString());
			if (sum == null) {
				groups.put(key.toString(), sum = new Sum(ass));
			}
			sum.add(l, pos(qryVO, l) < 0);
		}
		return groups;
	}

	/** 分录在各查询对象上的辅助值（科目对象取科目本身）；缺少或不在取值范围内时为 null */
	private List<AssVO> assOf(Line l, GLQueryObj[] objs, AccountVO acc) throws BusinessException {
		List<AssVO> result = new ArrayList<AssVO>(objs.length);
		for (GLQueryObj obj : objs) {
			AssVO found = null;
			if (SUBJ.equals(obj.getType())) {
				found = new AssVO();
				found.setChecktypecode(SUBJ);
				found.setChecktypename(SUBJ);
				found.setPk_Checkvalue(acc.getPk_accasoa());
				found.setCheckvaluecode(acc.getCode());
				found.setCheckvaluename(acc.getName());
			} else if (l.d.getAss() != null) {
				for (AssVO assVO : l.d.getAss()) {
					if (obj.getType() != null && obj.getType().equals(assVO.getPk_Checktype())) {
						found = named(new AssVO[] { assVO })[0];
					}
				}
			}
			if (found == null || !inRange(obj, found.getPk_Checkvalue())) {
				return null;
			}
			result.add(found);
		}
		return result;
	}

	/** 取值范围未列出具体值（“ALL”）时全部在内 */
	private boolean inRange(GLQueryObj obj, String pk) {
		boolean all = true;
		for (AssVO assVO : obj.getValueRange() == null ? new AssVO[0] : obj.getValueRange()) {
			if (assVO.getPk_Checkvalue() != null) {
				all = false;
				if (assVO.getPk_Checkvalue().equals(pk)) {
					return true;
				}
			}
		}
		return all;
	}

	/** 补齐辅助项的类型编码、名称与档案编码、名称 */
	private AssVO[] named(AssVO[] ass) throws BusinessException {
		if (ass == null) {
			return null;
		}
		AssVO[] result = new AssVO[ass.length];
		for (int i = 0; i < ass.length; i++) {
			AssVO a = ass[i];
			result[i] = a;
			if (a.getCheckvaluename() == null && a.getPk_Checktype() != null) {
				AccAssItemVO item = AccAssGL.getAccAssItemVOByPk(a.getPk_Checktype());
				IBDData doc = new AssAccessorManager().getDBAccess(item.getClassid()).getDocByPk(a.getPk_Checkvalue());
				result[i] = new AssVO();
				result[i].setPk_Checktype(a.getPk_Checktype());
				result[i].setChecktypecode(item.getCode());
				result[i].setChecktypename(item.getName());
				result[i].setM_classid(item.getClassid());
				result[i].setPk_Checkvalue(a.getPk_Checkvalue());
				result[i].setCheckvaluecode(doc == null ? a.getPk_Checkvalue() : doc.getCode());
				result[i].setCheckvaluename(doc == null ? a.getPk_Checkvalue() : doc.getName().toString());
			}
		}
		return result;
	}

	private Map<String, Object> assMap(AssVO assVO, String suffix) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("checktypecode" + suffix, assVO.getChecktypecode());
		map.put("checktypename" + suffix, assVO.getChecktypename());
		map.put("checkvaluecode" + suffix, assVO.getCheckvaluecode());
		map.put("checkvaluename" + suffix, assVO.getCheckvaluename());
		return map;
	}

	/** 查询的科目（校验已补齐科目主键） */
	private AccountVO[] accounts(GlQueryVO qryVO) throws BusinessException {
		return AccountByPkThreadCache.getInstance().getAccountVO(qryVO.getPk_account(), qryVO.getSubjVersion());
	}

	private GLQueryObj[] qryObjs(GlQueryVO qryVO) {
		GLQueryObj[] objs = qryVO.getFormatVO() == null ? null : qryVO.getFormatVO().getQryObjs();
		return objs == null ? new GLQueryObj[0] : objs;
	}

	/** 查询范围内的会计期间 {年, 期间} */
	private List<String[]> periods(GlQueryVO qryVO) throws BusinessException {
		List<String[]> periods = new ArrayList<String[]>();
		AccountCalendar calendar = CalendarUtilGL.getAccountCalendarByAccountBook(qryVO.getBaseAccountingbook());
		String year = qryVO.getYear(), period = qryVO.getPeriod();
		String end = qryVO.getEndYear() + qryVO.getEndPeriod().substring(0, 2);
		while ((year + period).compareTo(end) <= 0) {
			periods.add(new String[] { year, period });
			calendar.set(year, period);
			if (period.equals(calendar.getLastMonthOfCurrentYear().getAccperiodmth())) {
				year = String.valueOf(Integer.parseInt(year) + 1);
				period = "01";
			} else {
				period = String.format("%02d", Integer.parseInt(period) + 1);
			}
		}
		return periods;
	}

	private String unit(Line l) {
		return StrTools.isEmptyStr(l.d.getPk_unit()) ? l.v.getPk_org() : l.d.getPk_unit();
	}

	private String explanation(Line l) {
		return StrTools.isEmptyStr(l.d.getExplanation()) ? l.v.getExplanation() : l.d.getExplanation();
	}

	/** 借贷金额：prefix + amount（原币，orig 时）/ locamount（本币） */
	private static void putAmt(Map<String, Object> row, String prefix, BigDecimal[] amt, boolean orig) {
		if (orig) {
			row.put(prefix + "amount", new UFDouble(amt[0]));
		}
		row.put(prefix + "locamount", new UFDouble(amt[1]));
	}

	/** 余额：prefix + orient（debit / credit / flat，由借减贷的符号定），金额取绝对值 */
	private static void putBal(Map<String, Object> row, String prefix, BigDecimal[] bal, boolean orig) {
		int sign = bal[1].signum() != 0 ? bal[1].signum() : bal[0].signum();
		row.put(prefix + "orient", sign > 0 ? "debit" : sign < 0 ? "credit" : "flat");
		putAmt(row, prefix, new BigDecimal[] { bal[0].abs(), bal[1].abs() }, orig);
	}

	/** to += plus - minus（逐项） */
	private static void addTo(BigDecimal[] to, BigDecimal[] plus, BigDecimal[] minus) {
		for (int i = 0; i < to.length; i++) {
			to[i] = to[i].add(plus[i]).subtract(minus == null ? BigDecimal.ZERO : minus[i]);
		}
	}

	private static BigDecimal[] zero() {
		return new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
	}

	private static BigDecimal num(Object value) {
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	private static BigDecimal bd(UFDouble value) {
		return value == null ? BigDecimal.ZERO : value.toBigDecimal();
	}

	private static boolean isEmpty(String[] values) {
		return values == null || values.length == 0 || StrTools.isEmptyStr(values[0]);
	}

	private static String msg(String id) {
		return NCLangRes4VoTransl.getNCLangRes().getStrByID("20023030", id);
	}
}
