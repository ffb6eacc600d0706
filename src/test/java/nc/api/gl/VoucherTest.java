/*
 * Exercises the voucher endpoints end to end. Each test builds JSON bodies with the small helpers
 * below, posts them to "/gl/voucher/<action>" through post from ApiTestBase, and asserts on the
 * reply's success flag, message and data. Many replies split their data into "success" and "fail"
 * arrays, each fail entry carrying a reason. Each test works in its own period, so the voucher
 * counts and numbers it asserts (1, 2, 3) count only the vouchers that test inserted into that
 * period.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Jobs 30-42 on book BK03, voucher type 02, one 2025 period per test. */
public class VoucherTest extends ApiTestBase {

	/**
	 * The reply is read as JSON. The casher_code and manager_code checks below expect "admin" as
	 * the operator of these calls; only checkTallyAndQuickTally passes another user, through the
	 * three-argument post.
	 */
	private static JSONObject call(String path, String body) throws Exception {
		return post("/gl/voucher/" + path, body);
	}

	/**
	 * Builds a two-line voucher: a debit on account 1122 carrying customer assist CUST/C001 and a
	 * credit on 6001, with the prepared date on the 10th of the period. The debit figure doubles
	 * as that line's amount. voucher("03", "bad", 100, 90) leaves the two sides 10 apart, which
	 * refusedVouchers expects the service to reject.
	 */
	private static String voucher(String period, String text, int debit, int credit) {
		return "{\"accbookCode\":\"BK03\",\"prepareddate\":\"2025-" + period + "-10\",\"year\":\"2025\",\"period\":\""
				+ period + "\",\"vouchertype\":\"02\",\"prepared\":\"admin\",\"detail\":[{\"explanation\":\"" + text
				+ "\",\"accountCode\":\"1122\",\"currtypeCode\":\"CNY\",\"amount\":" + debit + ",\"localdebitamount\":"
				+ debit + ",\"ass\":[{\"checktypecode\":\"CUST\",\"checkvaluecode\":\"C001\"}]},{\"explanation\":\""
				+ text + "\",\"accountCode\":\"6001\",\"currtypeCode\":\"CNY\",\"amount\":" + credit
				+ ",\"localcreditamount\":" + credit + "}]}";
	}

	/**
	 * Stores a balanced 100/100 voucher and returns its pk_voucher. If the reply has no "data",
	 * org.json throws JSONException and the test fails at this call.
	 */
	private static String insert(String period) throws Exception {
		return call("insert", voucher(period, "sale", 100, 100)).getJSONObject("data").getString("pk_voucher");
	}

	/**
	 * The text in more is pasted right after the period value, so it must start with a comma:
	 * cond("04", ",\"num\":\"2\"") ends in "period":"04","num":"2"}. Here accbookCode is an array,
	 * unlike in voucher.
	 */
	private static String cond(String period, String more) {
		return "{\"accbookCode\":[\"BK03\"],\"vouchertypeCode\":\"02\",\"year\":\"2025\",\"period\":\"" + period + "\""
				+ more + "}";
	}

	private static String pks(String pk) {
		return "{\"pk_voucher\":[\"" + pk + "\"]}";
	}

	private static JSONArray list(String period) throws Exception {
		JSONObject answer = call("list", cond(period, ""));
		// A reply with no "data" counts as an empty list, so refusedVouchers can assert a length
		// of 0.
		return answer.has("data") ? answer.getJSONArray("data") : new JSONArray();
	}

	@Test
	public void insertQueryAndFindByNumber() throws Exception {
		// The first two inserts into period 01 are numbered 1 and 2 in the reply.
		assertEquals(1, call("insert", voucher("01", "first", 100, 100)).getJSONObject("data").getInt("num"));
		assertEquals(2, call("insert", voucher("01", "second", 100, 100)).getJSONObject("data").getInt("num"));
		// insert2 takes another body shape: every field is wrapped as {"value": ...}, and book,
		// voucher type and accounts are given in pk_ fields instead of codes. The two lines
		// balance at 5 and 5.
		String web = "{\"pk_accountingbook\":{\"value\":\"BOOK03\"},\"prepareddate\":{\"value\":\"2025-01-11\"},"
				+ "\"year\":{\"value\":\"2025\"},\"period\":{\"value\":\"01\"},\"pk_vouchertype\":{\"value\":\"VT02\"},"
				+ "\"details\":[{\"pk_accasoa\":{\"value\":\"ACC1001\"},\"localdebitamount\":{\"value\":5},\"amount\":{\"value\":5}},"
				+ "{\"pk_accasoa\":{\"value\":\"ACC6001\"},\"localcreditamount\":{\"value\":5},\"amount\":{\"value\":5}}]}";
		assertEquals("success", call("insert2", web).getJSONObject("data").getString("result"));
		// 3 = the two insert vouchers plus the insert2 one, which lands in the same book, type and
		// period.
		assertEquals(3, list("01").length());
		JSONObject first = call("detail", cond("01", ",\"num\":\"1\"")).getJSONArray("data").getJSONObject(0);
		// C001 comes from the assist that voucher puts on the debit line.
		assertEquals("C001", first.getJSONArray("details").getJSONObject(0).getJSONArray("ass").getJSONObject(0)
				.getString("checkvaluecode"));
		// This endpoint spells its keys in lower case (accbookcode, voucherno); voucher number 2
		// is the one stored with the text "second".
		JSONObject second = call("byvoucherno", "{\"accbookcode\":\"BK03\",\"voucherno\":\"2\",\"year\":\"2025\",\"period\":\"01\"}")
				.getJSONObject("data");
		assertEquals("second", second.getString("explanation"));
		JSONObject byPk = call("getVoucherByPK", "{\"pk_voucher\":\"" + second.getString("pk_voucher") + "\"}");
		assertEquals(2, byPk.getJSONObject("data").getInt("num"));
	}

	@Test
	public void updateAndInsertCheck() throws Exception {
		String pk = insert("02");
		// Inserts pk_voucher ahead of accbookCode by text replacement, so the update body matches
		// the stored voucher apart from its text. The number stays 1.
		String changed = voucher("02", "changed", 100, 100).replace("{\"accbookCode\"", "{\"pk_voucher\":\"" + pk + "\",\"accbookCode\"");
		assertEquals(1, call("update", changed).getJSONObject("data").getInt("num"));
		assertEquals("changed", list("02").getJSONObject(0).getString("explanation"));
		// insertCheck answers true but stores nothing: the period still holds only the one
		// voucher.
		assertTrue(call("insertCheck", voucher("02", "try", 100, 100)).getJSONObject("data").getBoolean("result"));
		assertEquals(1, list("02").length());
	}

	@Test
	public void refusedVouchers() throws Exception {
		JSONObject unbalanced = call("insert", voucher("03", "bad", 100, 90));
		// Debit 100 against credit 90 gives success false, a message containing "differs", and no
		// stored voucher.
		assertFalse(unbalanced.getBoolean("success"));
		assertTrue(unbalanced.getString("message").contains("differs"));
		assertEquals(0, list("03").length());
	}

	@Test
	public void deleteByPkAndCondition() throws Exception {
		// The three vouchers are numbered 1 to 3. Number 1 is deleted by pk and number 2 by
		// condition. Number 3 is checked, and its deletion is refused, so one voucher remains.
		String pk = insert("04");
		insert("04");
		String checked = insert("04");
		assertTrue(call("deleteByPK", pks(pk)).getBoolean("success"));
		assertTrue(call("deleteByCondition", cond("04", ",\"num\":\"2\"")).getBoolean("success"));
		// The reply is ignored; the call only sets up the checked state.
		call("checkByPK", pks(checked));
		JSONObject refused = call("deleteByPK", pks(checked));
		assertFalse(refused.getBoolean("success"));
		assertTrue(refused.getString("message").contains("checked"));
		assertEquals(1, list("04").length());
	}

	@Test
	public void abandonAndSign() throws Exception {
		String pk = insert("05");
		assertTrue(call("abandonByPK", pks(pk)).getBoolean("success"));
		assertEquals("Y", list("05").getJSONObject(0).getString("discardflag"));
		JSONObject sign = call("signByPK", pks(pk)).getJSONObject("data");
		// A failed sign still comes back under "data", with the voucher listed in "fail".
		assertEquals("it is abandoned", sign.getJSONArray("fail").getJSONObject(0).getString("reason"));
		assertTrue(call("unabandonByCondition", cond("05", ",\"num\":\"1\"")).getBoolean("success"));
		JSONObject signed = call("signByPK", pks(pk)).getJSONObject("data").getJSONArray("success").getJSONObject(0);
		assertEquals("admin", signed.getString("casher_code"));
		// Unsigning clears the cashier, so the listed row no longer has the pk_casher key.
		call("unsignByPK", pks(pk));
		assertFalse(list("05").getJSONObject(0).has("pk_casher"));
	}

	@Test
	public void checkTallyAndQuickTally() throws Exception {
		String pk = insert("06");
		insert("06");
		// Voucher 1 has not been checked yet, so tallying it fails.
		JSONObject refused = call("tallyByCondition", cond("06", ",\"num\":\"1\"")).getJSONObject("data");
		assertEquals("it is not checked", refused.getJSONArray("fail").getJSONObject(0).getString("reason"));
		JSONObject checked = post("/gl/voucher/checkByPK", pks(pk), "user02").getJSONObject("data");
		assertEquals("user02", checked.getJSONArray("success").getJSONObject(0).getString("checked_code"));
		JSONObject tallied = call("tallyByCondition", cond("06", ",\"num\":\"1\"")).getJSONObject("data");
		assertEquals("admin", tallied.getJSONArray("success").getJSONObject(0).getString("manager_code"));
		// A tallied voucher cannot be unchecked. After untally, voucher 1 stays checked while
		// voucher 2 was never checked.
		JSONObject uncheck = call("uncheckByPK", pks(pk)).getJSONObject("data");
		assertEquals("it is tallied", uncheck.getJSONArray("fail").getJSONObject(0).getString("reason"));
		assertEquals(1, call("untallyByPK", pks(pk)).getJSONObject("data").getJSONArray("success").length());
		JSONArray quick = call("quickTally", "{\"accbookCode\":\"BK03\",\"year\":\"2025\",\"period\":\"06\",\"operator\":\"admin\"}")
				.getJSONArray("data");
		// So quickTally over the period gives result 0 for voucher 1, and result 2 with a "not
		// checked" description for voucher 2.
		assertEquals(0, quick.getJSONObject(0).getInt("result"));
		assertEquals(2, quick.getJSONObject(1).getInt("result"));
		assertTrue(quick.getJSONObject(1).getString("descp").contains("not checked"));
	}

	@Test
	public void offset() throws Exception {
		String pk = insert("07");
		assertFalse(call("isOffsetByPK", pks(pk)).getBoolean("data"));
		// Offsetting voucher 1 creates voucher 2 in the same period. That new voucher points back
		// to the original's pk and repeats its amounts negated: the 100 debit becomes -100.
		JSONObject made = call("offset", "{\"accbookCode\":\"BK03\",\"voucherTypeCode\":\"02\",\"year\":\"2025\",\"period\":\"07\",\"nums\":[\"1\"]}")
				.getJSONArray("data").getJSONObject(0);
		assertEquals(2, made.getInt("offset_num"));
		assertEquals(pk, made.getString("offset_offervoucher"));
		JSONObject reverse = call("getVoucherByPK", "{\"pk_voucher\":\"" + made.getString("offset_pk_voucher") + "\"}")
				.getJSONObject("data");
		assertEquals(-100, reverse.getJSONArray("details").getJSONObject(0).getInt("localdebitamount"));
		assertTrue(call("isOffsetByCondition", cond("07", ",\"num\":\"1\"")).getBoolean("data"));
	}

	@Test
	public void numberBreaks() throws Exception {
		// Vouchers 1 to 3 are stored and number 2 is deleted, so the only gap reported is 2 while
		// the highest number stays 3.
		insert("08");
		String second = insert("08");
		insert("08");
		call("deleteByPK", pks(second));
		JSONObject breaks = call("breakno", "{\"accbookCode\":\"BK03\",\"voucherTypeCode\":\"02\",\"year\":\"2025\",\"period\":\"08\"}")
				.getJSONObject("data");
		assertEquals("[2]", breaks.getJSONArray("breakno").toString());
		assertEquals(3, breaks.getInt("maxno"));
	}
}
