/*
 * Checks the account-age report end to end: each test posts JSON to the running host and reads the
 * parsed answer. The main test inserts two vouchers on book BK02, then checks and tallies each
 * one. It then asks for the ages of account 1122 for customer C002, first by voucher date and then
 * by business date. The other test confirms that an unknown time-control scheme is refused.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Job 27: account age analysis on BK02, customer C002, in the last quarter of 2025 (no other test uses it). */
class AgeAnalysisTest extends ApiTestBase {

	private static final String AGE = "/gl/accountrep/analysisAccountAge";

	/**
	 * Builds an insert body with a debit to 1122 that carries the customer and a matching credit
	 * to 6001, so each voucher balances. The period is cut from the date, so "2025-10-05" gives
	 * "10".
	 */
	private static String voucher(String date, String busidate, int amount) {
		String ass = ",\"ass\":[{\"checktypecode\":\"CUST\",\"checkvaluecode\":\"C002\"}]";
		return "{\"accbookCode\":\"BK02\",\"prepareddate\":\"" + date + "\",\"year\":\"2025\",\"period\":\""
				+ date.substring(5, 7) + "\",\"vouchertype\":\"01\",\"prepared\":\"admin\",\"detail\":["
				+ detail(1, "1122", "localdebitamount", amount, busidate, ass) + ","
				+ detail(2, "6001", "localcreditamount", amount, busidate, "") + "]}";
	}

	/**
	 * The amount is written both as amount and on the chosen side, with locRate 1, so the local
	 * figure equals the original one.
	 */
	private static String detail(int index, String account, String side, int amount, String busidate, String ass) {
		return "{\"detailindex\":" + index + ",\"explanation\":\"age\",\"accountCode\":\"" + account
				+ "\",\"currtypeCode\":\"CNY\",\"amount\":" + amount + ",\"locRate\":1,\"" + side + "\":" + amount
				+ ",\"busidate\":\"" + busidate + "\"" + ass + "}";
	}

	/**
	 * dateType is passed through unchanged; the main test expects 0 to age by voucher date and 1
	 * by business date. The scheme goes in as timectrlCode.
	 */
	private static String query(int dateType, String scheme) {
		return "{\"accbookCode\":[\"BK02\"],\"accountCode\":[\"1122\"],\"analysisType\":0,\"range\":0,"
				+ "\"date_start\":\"2025-10-01\",\"date_end\":\"2025-12-31\",\"currtypeCode\":[\"CNY\"],\"dateType\":"
				+ dateType + ",\"orient\":0,\"timectrlCode\":\"" + scheme + "\",\"inclUntallyed\":false,"
				+ "\"ass\":[{\"checktypecode\":\"CUST\",\"checkvaluecode\":[\"C002\"]}]}";
	}

	/**
	 * Checks the voucher as user02 before tallying it as the default user, and each step must
	 * report success.
	 */
	private static void tally(String pk) throws Exception {
		String body = "{\"pk_voucher\":[\"" + pk + "\"]}";
		assertTrue(post("/gl/voucher/checkByPK", body, "user02").getBoolean("success"));
		assertTrue(post("/gl/voucher/tallyByPK", body).getBoolean("success"));
	}

	@Test
	void analysisAccountAge() throws Exception {
		for (String v : new String[] { voucher("2025-10-05", "2025-12-20", 100), voucher("2025-12-10", "2025-12-10", 50) }) {
			JSONObject inserted = post("/gl/voucher/insert", v);
			tally(inserted.getJSONObject("data").getString("pk_voucher"));
		}
		// Ages are counted back from date_end 2025-12-31. The voucher of 12-10 is 21 days old and
		// lands in 0-30; the one of 10-05 is 87 days old and lands in 61-90. Both sit in one row
		// because they share account and customer.
		JSONArray rows = post(AGE, query(0, "AGE01")).getJSONArray("data");
		assertEquals(1, rows.length());
		JSONObject row = rows.getJSONObject(0);
		assertEquals("1122", row.getString("accountcode"));
		assertEquals("C002", row.getString("checkvaluecode"));
		assertEquals("50", row.getString("0-30"));
		assertEquals("0", row.getString("31-60"));
		assertEquals("100", row.getString("61-90"));
		assertEquals("150", row.getString("total"));
		assertFalse(row.has("link"));
		// by business date both entries are within 30 days
		row = post(AGE, query(1, "AGE01")).getJSONArray("data").getJSONObject(0);
		assertEquals("150", row.getString("0-30"));
		assertEquals("0", row.getString("61-90"));
	}

	@Test
	void unknownSchemeRefused() throws Exception {
		JSONObject answer = post(AGE, query(0, "NOSUCH"));
		assertFalse(answer.getBoolean("success"));
		// The refusal message must name the unknown scheme code.
		assertTrue(answer.getString("message").contains("NOSUCH"));
	}
}
