/*
 * Tests building, cancelling, resetting and batch-building opening balances, closing and reopening
 * periods with their status queries, and the console programs for the init test cases. Books
 * BOOKT1 to BOOKT5 (codes CT1 to CT5) and their initial balances are written straight to the store
 * once, before all tests. Each test then drives one or two of these books through the API. Build
 * endpoints take the book key with year 2024, while closing endpoints take the book code.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import nc.api.gl.testcase.init.GLInitBatchBuildTestCase;
import nc.api.gl.testcase.init.GLInitBuildTestCase;
import nc.api.gl.testcase.init.GLInitCancelBuildTestCase;
import nc.api.gl.testcase.init.GLInitIsBuildTestCase;
import nc.bs.dao.BaseDAO;

/** Opening balances (jobs 2-6), period closing (17-20) and the init test-case programs (48), on books of their own. */
public class ClosingTest extends ApiTestBase {

	@BeforeAll
	static void books() throws Exception {
		// Starts the host before any row is written; the rows below are then read back through its
		// API.
		base();
		BaseDAO dao = new BaseDAO();
		// Each entry is "suffix,set of books"; T5 alone is on SOB02.
		for (String b : new String[] { "T1,SOB01", "T2,SOB01", "T3,SOB01", "T4,SOB01", "T5,SOB02" }) {
			String[] v = b.split(",");
			dao.executeUpdate("insert into accountingbookvo (pk_accountingbook, code, name, pk_group, pk_relorg, pk_setofbook,"
					+ " pk_curraccchart, pk_currtype, accounttype, beginperiod) values ('BOOK" + v[0] + "', 'C" + v[0]
					+ "', 'Book " + v[0] + "', 'GROUP01', 'ORG01', '" + v[1] + "', 'CH01', 'CNY', 2, '2024-01')");
		}
		// BOOKT1 has 10 debit against 10 credit, BOOKT5 has 100 debit against 90 credit, and the
		// other books have no rows.
		dao.executeUpdate("insert into gl_initbalance values ('IBT1', 'BOOKT1', '2024', 'ACC1001', 10, 0),"
				+ " ('IBT1C', 'BOOKT1', '2024', 'ACC2202', 0, 10), ('IBT5', 'BOOKT5', '2024', 'ACC1001', 100, 90)");
	}

	private static JSONObject init(String op, String book) throws Exception {
		return post("/gl/init/" + op, "{\"pk_accountingbook\":\"" + book + "\",\"year\":\"2024\"}");
	}

	private static JSONObject reck(String op, String body) throws Exception {
		return post("/gl/reckoning/" + op, body);
	}

	@Test
	void buildCancelResetIsBuild() throws Exception {
		assertFalse(init("isBuild", "BOOKT1").getBoolean("data"));
		assertTrue(init("build", "BOOKT1").getBoolean("success"));
		assertTrue(init("isBuild", "BOOKT1").getBoolean("data"));
		// Building twice is refused, and reset is refused while the book is built.
		assertTrue(init("build", "BOOKT1").getString("message").contains("already built"));
		assertTrue(init("reset", "BOOKT1").getString("message").contains("built"));
		assertTrue(init("cancelBuild", "BOOKT1").getBoolean("success"));
		assertTrue(init("cancelBuild", "BOOKT1").getString("message").contains("not built"));
		assertFalse(init("isBuild", "BOOKT1").getBoolean("data"));
		// After cancelling, reset succeeds and removes every initial balance of BOOKT1.
		assertTrue(init("reset", "BOOKT1").getBoolean("success"));
		assertEquals("[]", new BaseDAO().executeQuery("select * from gl_initbalance where pk_accountingbook = 'BOOKT1'",
				new nc.jdbc.framework.processor.MapListProcessor()).toString());
		// BOOKT5's 100 debit against 90 credit is refused as not equal.
		assertTrue(init("build", "BOOKT5").getString("message").contains("not equal"));
	}

	@Test
	void batchBuild() throws Exception {
		JSONArray data = post("/gl/init/batchBuild", "{\"pk_accountingbook\":[\"BOOKT2\",\"BOOKT5\"],\"year\":\"2024\"}")
				.getJSONArray("data");
		// One result comes back per book, in request order: BOOKT2, with no balances, builds,
		// while BOOKT5 is refused.
		assertEquals(2, data.length());
		assertTrue(data.getJSONObject(0).getBoolean("success"));
		assertFalse(data.getJSONObject(1).getBoolean("success"));
		assertTrue(data.getJSONObject(1).getString("message").contains("not equal"));
	}

	@Test
	void reckoningUnreckoningSettledPeriod() throws Exception {
		String t2 = "{\"accbookCode\":\"CT2\"}";
		// The answer is not checked, since batchBuild may already have built BOOKT2.
		init("build", "BOOKT2");
		assertFalse(reck("settledPeriod", t2).getBoolean("success"));
		// A voucher written without pk_manager counts as untallied and blocks closing.
		new BaseDAO().executeUpdate("insert into gl_voucher (pk_voucher, pk_accountingbook, year, period, no, discardflag)"
				+ " values ('VT2', 'BOOKT2', '2024', '01', 1, 'N')");
		assertTrue(reck("reckoning", t2).getString("message").contains("not tallied"));
		// Setting pk_manager marks the voucher tallied, so closing then goes through and reports
		// period 01 of 2024.
		new BaseDAO().executeUpdate("update gl_voucher set pk_manager = 'USER01' where pk_voucher = 'VT2'");
		JSONObject done = reck("reckoning", t2).getJSONObject("data");
		assertEquals("2024", done.getString("reckedInfo"));
		assertEquals("01", done.getString("reckingPeriod"));
		assertEquals("01", reck("settledPeriod", t2).getJSONObject("data").getString("period"));
		// Reopening returns the reopened period; after that no period is settled and a second
		// reopen is refused.
		assertEquals("01", reck("unreckoning", t2).getJSONObject("data").getString("reckingPeriod"));
		assertFalse(reck("settledPeriod", t2).getBoolean("success"));
		assertTrue(reck("unreckoning", t2).getString("message").contains("no settled period"));
		assertTrue(reck("reckoning", "{\"accbookCode\":\"CT5\"}").getString("message").contains("not built"));
	}

	@Test
	void batchAndStatus() throws Exception {
		init("build", "BOOKT3");
		init("build", "BOOKT4");
		// Left without a closing brace so the same fields serve both batch calls.
		String books = "{\"accbookCode\":[\"CT3\",\"CT4\"],\"year\":\"2024\",\"period\":\"01\"";
		JSONArray data = reck("batchReckoning", books + "}").getJSONArray("data");
		// Batch results report success as the string "true".
		assertEquals("true", data.getJSONObject(0).getString("success"));
		assertEquals("true", data.getJSONObject(1).getString("success"));
		assertEquals("Y", reck("glReckonStatus", "{\"accbookCode\":\"CT4\",\"year\":\"2024\",\"period\":\"01\"}").getString("data"));
		JSONArray modules = reck("moduleReckonStatus", "{\"accbookCode\":\"CT3\",\"year\":\"2024\",\"period\":\"01\","
				+ "\"modules\":\"General ledger,Receivables\"}").getJSONArray("data");
		assertEquals(2, modules.length());
		for (int i = 0; i < 2; i++) {
			JSONObject m = modules.getJSONObject(i);
			// Only the entry with moduleid "2002" is expected to be settled.
			assertEquals("2002".equals(m.getString("moduleid")) ? "Y" : "N", m.getString("issettled"));
		}
		data = reck("batchUnreckoning", books + "}").getJSONArray("data");
		assertEquals("true", data.getJSONObject(1).getString("success"));
		assertEquals("N", reck("glReckonStatus", "{\"accbookCode\":\"CT4\",\"year\":\"2024\",\"period\":\"01\"}").getString("data"));
		// A batch that includes the unbuilt CT5 fails as a whole with this message code.
		assertEquals("UPP2002gl55-000299", reck("batchReckoning",
				"{\"accbookCode\":[\"CT3\",\"CT5\"],\"year\":\"2024\",\"period\":\"01\"}").getString("message"));
	}

	@Test
	void initTestCasePrograms() throws Exception {
		// The host root, without the API suffix, is passed in the server property.
		System.setProperty("server", base().replace("/nccloud/api", ""));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures what the programs print so it can be checked after System.out is restored.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			GLInitBuildTestCase.main(null);
			GLInitCancelBuildTestCase.main(null);
			GLInitBatchBuildTestCase.main(null);
			GLInitIsBuildTestCase.main(null);
		} finally {
			System.setOut(out);
			// Cancels the builds left on BOOK01 and BOOK02, even if one of the programs throws.
			init("cancelBuild", "BOOK01");
			init("cancelBuild", "BOOK02");
		}
		String text = printed.toString("UTF-8");
		// The output must contain none of the failure markers.
		assertFalse(text.contains("不相等") || text.contains("failed") || text.contains("compareFlag=false"), text);
		// Splitting with limit -1 keeps empty trailing parts, so the part count minus one is the
		// number of markers: four programs, four passes.
		assertEquals(4, text.split("compareFlag=true", -1).length - 1, text);
	}

	@Test
	void testCaseCompareOfAnotherJsonType() {
		// compare is given both answers directly; an array against a null data must clear the
		// compare flag.
		GLInitBuildTestCase testCase = new GLInitBuildTestCase(null);
		testCase.compare("{\"data\":[1]}", "{\"data\":null}");
		assertFalse(testCase.getCompareFlag());
	}
}
