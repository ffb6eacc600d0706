/*
 * Tests the general-ledger reports, the GL formula functions, closing reports and the conversion
 * of web query objects into query value objects. Before all tests, books BOOKR1 to BOOKR3 (codes
 * CR1 to CR3, first period 2025-07) get initial balances written straight to the store. Vouchers
 * are then inserted through the API, some marked tallied, and the expected figures below are
 * traced from them. Most tests post a query built by one helper and compare amounts through
 * another that normalises number formats. Some tests change shared state by closing CR2 and CR3
 * and tallying every voucher of BOOKR2.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.common.InvocationInfoProxy;
import nc.bs.framework.common.NCLocator;
import nc.itf.gl.api.IResourceService;
import nc.pub.gl.util.DocTransferUtil;
import nc.vo.gl.openapi.GLQueryWebVO;
import nc.vo.gl.querymodel.CondtionVO;
import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.glcom.balance.SubjAssembleQryVO;
import nc.vo.pub.BusinessException;

/** Reports (jobs 7, 21-26, 28, 29 and the query part of 49), on books of their own. */
public class ReportTest extends ApiTestBase {

	@BeforeAll
	static void data() throws Exception {
		// Starts the host before any row is written.
		base();
		BaseDAO dao = new BaseDAO();
		for (String b : new String[] { "R1", "R2", "R3" }) {
			dao.executeUpdate("insert into accountingbookvo (pk_accountingbook, code, name, pk_group, pk_relorg, pk_setofbook,"
					+ " pk_curraccchart, pk_currtype, accounttype, beginperiod) values ('BOOK" + b + "', 'C" + b + "', 'Book "
					+ b + "', 'GROUP01', '" + (b.equals("R2") ? "ORG02" : "ORG01") + "', 'SOB01', 'CH01', 'CNY', 2, '2025-07')");
		}
		// Opening balances: CR1 holds 1000 on cash 1001 against 1000 on 2202, CR2 holds 5 against
		// 5, and CR3 has none.
		dao.executeUpdate("insert into gl_initbalance values ('IBR1', 'BOOKR1', '2025', 'ACC1001', 1000, 0),"
				+ " ('IBR1C', 'BOOKR1', '2025', 'ACC2202', 0, 1000), ('IBR2', 'BOOKR2', '2025', 'ACC1001', 5, 0),"
				+ " ('IBR2C', 'BOOKR2', '2025', 'ACC2202', 0, 5)");
		// In 2025-07, CR1 gets tallied lines of 100, 30, 50 and 20 plus an untallied 7. In
		// 2025-08, a tallied 40 moves from C001's 1122 to cash. CR2 gets one untallied line of 1.
		voucher("CR1", "07", true, "1001,100,0", "6001,0,100");
		voucher("CR1", "07", true, "6602,30,0", "1001,0,30");
		voucher("CR1", "07", true, "1122,50,0,C001", "6001,0,50");
		voucher("CR1", "07", true, "1122,20,0,C002", "6001,0,20");
		voucher("CR1", "07", false, "1001,7,0", "6001,0,7");
		voucher("CR1", "08", true, "1001,40,0", "1122,0,40,C001");
		voucher("CR2", "07", false, "1001,1,0", "6001,0,1");
	}

	/** Inserts a voucher of 2025 through the API (lines "account,debit,credit[,customer]"), tallied by the store. */
	private static void voucher(String book, String period, boolean tallied, String... lines) throws Exception {
		JSONArray detail = new JSONArray();
		for (String line : lines) {
			// Each line is "account,debit,credit" with an optional customer code. The unused side
			// is 0, so amount is the sum of both: "6001,0,100" gives amount 100.
			String[] v = line.split(",");
			JSONObject d = new JSONObject().put("accountCode", v[0]).put("currtypeCode", "CNY").put("explanation", "r " + v[0])
					.put("amount", Double.parseDouble(v[1]) + Double.parseDouble(v[2]))
					.put("localdebitamount", Double.parseDouble(v[1])).put("localcreditamount", Double.parseDouble(v[2]));
			if (v.length > 3) {
				d.put("ass", new JSONArray().put(new JSONObject().put("checktypecode", "CUST").put("checkvaluecode", v[3])));
			}
			detail.put(d);
		}
		// The prepared date is the tenth of the given period.
		JSONObject body = new JSONObject().put("accbookCode", book).put("year", "2025").put("period", period)
				.put("prepareddate", "2025-" + period + "-10").put("vouchertype", "01").put("prepared", "admin")
				.put("detail", detail);
		JSONObject answer = ok("/gl/voucher/insert", body.toString());
		if (tallied) {
			new BaseDAO().executeUpdate("update gl_voucher set pk_manager = 'USER01' where pk_voucher = '"
					+ answer.getJSONObject("data").getString("pk_voucher") + "'");
		}
	}

	/**
	 * Queries book CR1 in CNY from 2025-07 to the given end period. accounts is a raw list of
	 * quoted codes, and more is spliced in verbatim, so it must be empty or start with a comma.
	 */
	private static String query(String accounts, String endPeriod, String more) {
		return "{\"accbookCode\":[\"CR1\"],\"accountCode\":[" + accounts + "],\"currtypeCode\":\"CNY\",\"year\":\"2025\","
				+ "\"period\":\"07\",\"endYear\":\"2025\",\"endPeriod\":\"" + endPeriod + "\"" + more + "}";
	}

	/**
	 * Reads the value as text and normalises it, so 1070.00 and 1070 both give "1070";
	 * toPlainString keeps 1000 from showing as 1E+3.
	 */
	private static String num(JSONObject row, String key) {
		return new BigDecimal(row.get(key).toString()).stripTrailingZeros().toPlainString();
	}

	/**
	 * Posts the expression and returns the data object that holds result.
	 */
	private static JSONObject fn(String name, String expression) throws Exception {
		return post("/gl/function/" + name, new JSONObject().put("expression", expression).toString()).getJSONObject("data");
	}

	@Test
	void accountBalanceAndFunctions() throws Exception {
		JSONArray rows = post("/gl/accountrep/accountbalance", query("\"1001\",\"6001\"", "07", "")).getJSONArray("data");
		JSONObject cash = rows.getJSONObject(0), revenue = rows.getJSONObject(1);
		assertEquals("1001", cash.get("acccode"));
		// Cash closes at 1000 + 100 - 30 = 1070 on the debit side, and revenue 6001 takes 100 + 50
		// + 20 = 170 on the credit side.
		assertEquals("1000", num(cash, "initlocamount"));
		assertEquals("100", num(cash, "debitlocamount"));
		assertEquals("30", num(cash, "creditlocamount"));
		assertEquals("debit", cash.get("endorient"));
		assertEquals("1070", num(cash, "endlocamount"));
		assertEquals("170", num(revenue, "endlocamount"));
		assertEquals("credit", revenue.get("endorient"));
		// Including untallied vouchers adds the 7 to cash debits, giving 107.
		JSONObject untallied = post("/gl/accountrep/accountbalance", query("\"1001\"", "07", ",\"inclUntallyed\":true"))
				.getJSONArray("data").getJSONObject(0);
		assertEquals("107", num(untallied, "debitlocamount"));
		// Arguments may be quoted or bare; GLAmt gives debits unless the fifth argument asks for
		// credit.
		assertEquals("1000", num(fn("GLOpenBal", "'CR1','1001','2025','07'"), "result"));
		assertEquals("100", num(fn("GLAmt", "'CR1','1001','2025','07'"), "result"));
		assertEquals("30", num(fn("GLAmt", "CR1,1001,2025,07,credit"), "result"));
		assertEquals("1070", num(fn("GLCloseBal", "CR1,1001,2025,07"), "result"));
		assertEquals("170", num(fn("GLCloseBal", "CR1,6001,2025,07"), "result"));
		// The trailing Y includes untallied vouchers: 170 + 7 = 177.
		assertEquals("177", num(fn("GLCloseBal", "CR1,6001,2025,07,,CNY,Y"), "result"));
	}

	@Test
	void twoBooksCountTheirOwnUnits() throws Exception {
		JSONArray rows = post("/gl/accountrep/accountbalance", query("\"1001\"", "07", ",\"inclUntallyed\":true")
				.replace("[\"CR1\"]", "[\"CR1\",\"CR2\"]")).getJSONArray("data");
		assertEquals("107", num(rows.getJSONObject(0), "debitlocamount"));
		assertEquals("1", num(rows.getJSONObject(1), "debitlocamount"));
		assertEquals("6", num(rows.getJSONObject(1), "endlocamount"));
	}

	@Test
	void assistBalanceAndDetail() throws Exception {
		String obj = ",\"queryObj\":[{\"checktype\":{\"checktypecode\":\"CUST\"}}]";
		// One row per customer on 1122: C001 with 50, then C002 with 20.
		JSONArray rows = post("/gl/accountrep/assbalance", query("\"1122\"", "07", obj)).getJSONArray("data");
		assertEquals(2, rows.length());
		assertEquals("C001", rows.getJSONObject(0).getJSONArray("ass").getJSONObject(0).get("checkvaluecode"));
		assertEquals("50", num(rows.getJSONObject(0), "endlocamount"));
		assertEquals("20", num(rows.getJSONObject(1), "endlocamount"));
		String c001 = ",\"queryObj\":[{\"checktype\":{\"checktypecode\":\"CUST\"},\"checkvalue\":[{\"checkvaluecode\":\"C001\"}]}]";
		// Through 2025-08, C001 has its 50 and then a credit of 40, so the second row closes at
		// 10.
		rows = post("/gl/accountrep/assdetail", query("\"1122\"", "08", c001)).getJSONArray("data");
		assertEquals(2, rows.length());
		JSONObject second = rows.getJSONObject(1);
		assertEquals("Customer one", second.getJSONArray("ass").getJSONObject(0).get("checkvaluename"));
		assertEquals("40", num(second, "creditlocamount"));
		assertEquals("10", num(second, "balancelocamount"));
		assertEquals("08", second.get("period"));
		// Limited to 2025-08, C002 has no lines, so the data is null.
		assertTrue(post("/gl/accountrep/assdetail", query("\"1122\"", "08", c001.replace("C001", "C002"))
				.replace("\"period\":\"07\"", "\"period\":\"08\"")).isNull("data"));
	}

	@Test
	void journal() throws Exception {
		JSONArray rows = post("/gl/accountrep/journal", "{\"accbookCode\":[\"CR1\"],\"year\":\"2025\",\"period\":\"07\"}")
				.getJSONArray("data");
		// CR1's five vouchers in 2025-07, the untallied one included, give ten lines.
		assertEquals(10, rows.length());
		JSONObject row = rows.getJSONObject(0);
		assertEquals("CR1", row.get("accbook_code"));
		assertEquals("U01", row.get("unit_code"));
		assertEquals("01", row.get("vouchertype_code"));
		assertEquals("admin", row.get("prepared_code"));
		assertEquals("1001", row.get("accountCode"));
		assertEquals("CNY", row.get("currtype_code"));
		assertEquals("100", num(row, "debitLocAmount"));
		// A period without vouchers gives null data.
		assertTrue(post("/gl/accountrep/journal", "{\"accbookCode\":[\"CR1\"],\"year\":\"2025\",\"period\":\"09\"}")
				.isNull("data"));
	}

	@Test
	void ledgers() throws Exception {
		String range = query("\"1001\",\"1122\",\"2202\"", "08", "");
		JSONArray tri = post("/gl/accountrep/triaccbook", range).getJSONArray("data");
		// One entry per account, each with a data array of period rows.
		assertEquals(3, tri.length());
		JSONArray cash = tri.getJSONObject(0).getJSONArray("data");
		assertEquals("1001", tri.getJSONObject(0).get("account_code"));
		assertEquals(2, cash.length());
		// Cash closes 2025-07 at 1070 and opens 2025-08 there; the 40 received brings it to 1110.
		assertEquals("1070", num(cash.getJSONObject(0), "balancelocamount"));
		assertEquals("1070", num(cash.getJSONObject(1), "initlocamount"));
		assertEquals("1110", num(cash.getJSONObject(1), "balancelocamount"));
		JSONArray detail = post("/gl/accountrep/detailbook", range.replace("\"2202\"", "\"6602\",\"2202\""))
				.getJSONArray("data");
		// Four accounts are requested and four entries come back.
		assertEquals(4, detail.length());
		// Receivable 1122 is the second entry: its 2025-07 total closes at 50 + 20 = 70 and its
		// later row at 70 - 40 = 30.
		JSONArray receivable = detail.getJSONObject(1).getJSONArray("data");
		assertEquals("init", receivable.getJSONObject(0).get("rowtype"));
		assertEquals("70", num(receivable.getJSONObject(3), "balancelocamount"));
		assertEquals("total", receivable.getJSONObject(3).get("rowtype"));
		assertEquals("30", num(receivable.getJSONObject(5), "balancelocamount"));
		JSONArray r2 = post("/gl/accountrep/detailbook", range.replace("\"1001\",\"1122\"", "\"6602\"").replace("CR1", "CR2"))
				.getJSONArray("data");
		// CR2 has no line on 6602, so only 2202, with its opening 5, remains.
		assertEquals(1, r2.length(), "an account with no lines is left out");
		assertEquals("2202", r2.getJSONObject(0).get("account_code"));
	}

	@Test
	void localDetailLinesHaveNoOriginalBalance() throws Exception {
		// With LOCAL_CURRTYPE in place of CNY, the first detail row closes at 1000 + 100 = 1100
		// and carries no balanceamount.
		JSONArray rows = post("/gl/accountrep/detailbook", query("\"1001\"", "07", "").replace("\"CNY\"", "\"LOCAL_CURRTYPE\""))
				.getJSONArray("data").getJSONObject(0).getJSONArray("data");
		assertEquals("detail", rows.getJSONObject(1).get("rowtype"));
		assertEquals("1100", num(rows.getJSONObject(1), "balancelocamount"));
		assertFalse(rows.getJSONObject(1).has("balanceamount"));
	}

	@Test
	void closeReportOfAClosedCalendar() throws Exception {
		post("/gl/init/build", "{\"pk_accountingbook\":\"BOOKR3\",\"year\":\"2025\"}");
		// BOOKR3 starts at 2025-07, so six closings take it through 2025-12.
		for (int i = 0; i < 6; i++) {
			assertTrue(post("/gl/reckoning/reckoning", "{\"accbookCode\":\"CR3\"}").getBoolean("success"));
		}
		JSONObject report = post("/gl/reckoning/closeReport", "{\"accbookCode\":\"CR3\",\"year\":\"2025\",\"period\":\"12\"}")
				.getJSONObject("data");
		assertTrue(report.getBoolean("closed"));
		assertFalse(report.getBoolean("canClose"));
		assertFalse(report.has("openEarlierPeriod"));
		// With every period closed, a request without year and period is refused.
		assertFalse(post("/gl/reckoning/closeReport", "{\"accbookCode\":\"CR3\"}").getBoolean("success"));
	}

	@Test
	void closedStatusAndCloseReport() throws Exception {
		String r2 = "{\"accbookCode\":\"CR2\",\"year\":\"2025\",\"period\":\"07\"}";
		// Before tallying and building, CR2 cannot close: its balances are not built and its one
		// untallied voucher is listed.
		JSONObject report = post("/gl/reckoning/closeReport", r2).getJSONObject("data");
		assertFalse(report.getBoolean("canClose"));
		assertFalse(report.getBoolean("initBuilt"));
		assertEquals(1, report.getJSONArray("untallyedVouchers").length());
		assertFalse(post("/gl/reckoning/closedStatus", r2).getJSONObject("data").getBoolean("sealed"));
		// Tallies every BOOKR2 voucher through the store and builds its balances; after that,
		// closing without a period is allowed.
		new BaseDAO().executeUpdate("update gl_voucher set pk_manager = 'USER01' where pk_accountingbook = 'BOOKR2'");
		post("/gl/init/build", "{\"pk_accountingbook\":\"BOOKR2\",\"year\":\"2025\"}");
		assertTrue(post("/gl/reckoning/closeReport", "{\"accbookCode\":\"CR2\"}").getJSONObject("data").getBoolean("canClose"));
		assertTrue(post("/gl/reckoning/reckoning", "{\"accbookCode\":\"CR2\"}").getBoolean("success"));
		JSONObject status = post("/gl/reckoning/closedStatus", r2).getJSONObject("data");
		assertTrue(status.getBoolean("sealed"));
		assertFalse(status.getBoolean("yearEnd"));
		assertTrue(post("/gl/reckoning/closeReport", r2).getJSONObject("data").getBoolean("closed"));
		// Only 2025-07 has been closed, so a report for 2025-09 names 2025-08 as the earlier open
		// period.
		report = post("/gl/reckoning/closeReport", r2.replace("07", "09")).getJSONObject("data");
		assertEquals("2025-08", report.get("openEarlierPeriod"));
	}

	@Test
	void refusals() throws Exception {
		// A query with no accounts, and one whose start period 09 follows its end period 07, are
		// each refused with their own message code.
		assertEquals("UPP20023030-000448", post("/gl/accountrep/accountbalance", query("", "07", "")).getString("message"));
		assertEquals("UPP20023030-001161", post("/gl/accountrep/accountbalance",
				query("\"1001\"", "07", "").replace("\"period\":\"07\"", "\"period\":\"09\"")).getString("message"));
		IResourceService service = NCLocator.getInstance().lookup(IResourceService.class);
		// The validators throw directly: one for an empty query, one for a summary query that
		// names only a book.
		assertEquals("UPP20023030-000447", assertThrows(BusinessException.class,
				() -> service.GlQueryVOValidator(new GlQueryVO())).getMessage());
		SubjAssembleQryVO subj = new SubjAssembleQryVO();
		subj.setPk_accountingbook("BOOKR1");
		assertEquals("UPP20023030-000448", assertThrows(BusinessException.class,
				() -> service.SubjAssembleQryVOValidator(subj)).getMessage());
	}

	@Test
	void conversions() throws Exception {
		InvocationInfoProxy.getInstance().setGroupId("GROUP01");
		// The %s is the appcode, filled in by String.format, so any other % added to this text
		// would break the formatting.
		String json = query("\"1001\"", "07", ",\"appcode\":\"%s\",\"pk_unit\":[\"ORG01\"],\"startVoucherNO\":\"1\","
				+ "\"endVoucherNO\":\"9\",\"pk_multiformat\":\"MF01\",\"queryObj\":[{\"checktype\":{\"checktypecode\":\"CUST\"}}]");
		GLQueryWebVO web = new Gson().fromJson(String.format(json, "20023005"), GLQueryWebVO.class);
		GlQueryVO qryVO = web.toGlQueryVO();
		assertEquals("BOOKR1", qryVO.getBaseAccountingbook());
		assertEquals("ASS_CUST", qryVO.getFormatVO().getQryObjs()[0].getType());
		// End period 07 of 2025 becomes its last day, 2025-07-31.
		assertEquals("2025-07-31", qryVO.getEndDate().toString());
		SubjAssembleQryVO subj = new Gson().fromJson(String.format(json, "20023005"), GLQueryWebVO.class).toSubjAssembleQryVO();
		assertEquals("BOOKR1", subj.getPk_accountingbook());
		assertEquals("ORG01", subj.getPk_unit());
		assertEquals(200, web.toDisplayDataVO().getBitCounter());
		// Appcode 20028005 gives a multianalysis query; without voucher numbers, its voucherNoFrom
		// stays null.
		assertEquals("multianalysis", new Gson().fromJson(String.format(json, "20028005"), GLQueryWebVO.class)
				.toGlQueryVOEx().getQueryType());
		assertNull(new Gson().fromJson(query("\"1001\"", "07", ",\"appcode\":\"20028005\""), GLQueryWebVO.class)
				.toGlQueryVOEx().getVoucherNoFrom());
		// Appcode 2002305010 carries pk_multiformat MF01 into the multi-format query.
		assertEquals("MF01", new Gson().fromJson(String.format(json, "2002305010"), GLQueryWebVO.class).toMultiQryVO()
				.getMultiFormat().getPk_multiformat());
	}

	@Test
	void moduleLookupAndConditionByBookCode() throws Exception {
		// Module codes map to module ids, and an unknown code gives null.
		assertEquals("2002", DocTransferUtil.getModuleVO("GL").getModuleid());
		assertEquals("2008", DocTransferUtil.getModuleVO("AP").getModuleid());
		assertNull(DocTransferUtil.getModuleVO("XX"));
		CondtionVO cond = new Gson().fromJson("{\"accbookCode\":[\"BK02\"],\"year\":\"2024\",\"period\":\"01\","
				+ "\"endPeriod\":\"03\"}", GLQueryWebVO.class).toCondtionVO();
		assertEquals("BOOK02", cond.getPk_corp());
		// End period 03 becomes the exclusive bound period < '04' within year 2024.
		assertEquals(" year= '2024' and period< '04' ", cond.getPeriodendsqlstr());
		// Year 2030 is refused while building the condition.
		assertThrows(BusinessException.class, () -> new Gson().fromJson("{\"accbookCode\":[\"BK02\"],\"year\":\"2030\","
				+ "\"period\":\"01\",\"endPeriod\":\"03\"}", GLQueryWebVO.class).toCondtionVO());
	}
}
