/*
 * Exercises insert, update and delete of assist items, voucher types, account systems, charts and
 * accounts through the API. Each test checks which codes a call resolves to keys and which inputs
 * it refuses. Two helpers wrap every call: one asserts success and takes the first record of data,
 * the other asserts failure and returns the message. Charts and accounts refer to earlier records
 * by code, so a chart needs its system inserted first and an account needs both.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Jobs 43-47: base-data sync (assist items, voucher types, account systems, charts, accounts). */
public class BaseDocSyncTest extends ApiTestBase {
	/**
	 * JSON fragment of two account types, spliced into system inserts and updates so that an
	 * updated system still has two types.
	 */
	private static final String TYPES = "\"acctype\":[{\"code\":1,\"name\":\"Assets\",\"type\":1,\"balangroup\":false},"
			+ "{\"code\":2,\"name\":\"Debts\",\"type\":2,\"balangroup\":true}]";

	/**
	 * Wraps one record in an args array, as the base-data endpoints take a list, and returns the
	 * first record of the answer.
	 */
	private static JSONObject first(String path, String args) throws Exception {
		return ok(path, "{\"args\":[" + args + "]}").getJSONArray("data").getJSONObject(0);
	}

	private static String fails(String path, String body) throws Exception {
		JSONObject answer = post(path, body);
		assertFalse(answer.getBoolean("success"), answer.toString());
		return answer.getString("message");
	}

	@Test
	public void assistItems() throws Exception {
		// The data name "Customer" is stored as class id CLS_CUSTOMER, and an update to "Supplier"
		// switches it to CLS_SUPPLIER.
		JSONObject item = first("/gl/accassitem/insert", "{\"code\":\"BDI1\",\"name\":\"Item\",\"data\":\"Customer\"}");
		assertEquals("CLS_CUSTOMER", item.getString("classid"));
		String pk = item.getString("pk_accassitem");
		item = first("/gl/accassitem/update", "{\"pk\":\"" + pk + "\",\"code\":\"BDI1\",\"name\":\"Item b\",\"data\":\"Supplier\"}");
		assertEquals("CLS_SUPPLIER", item.getString("classid"));
		assertEquals("Invalid data: Nowhere", fails("/gl/accassitem/insert", "{\"args\":[{\"code\":\"BDI2\",\"data\":\"Nowhere\"}]}"));
		// Reusing code BDI1 while it still exists is refused, with the code in the message.
		assertTrue(fails("/gl/accassitem/insert", "{\"args\":[{\"code\":\"BDI1\",\"name\":\"Again\"}]}").contains("BDI1"));
		ok("/gl/accassitem/delete", "{\"pk\":[\"" + pk + "\"]}");
		// A second delete of the same key fails and names that key.
		assertTrue(fails("/gl/accassitem/delete", "{\"pk\":[\"" + pk + "\"]}").contains(pk));
	}

	@Test
	public void voucherTypes() throws Exception {
		JSONObject type = first("/gl/vouchertype/insert",
				"{\"code\":\"BD1\",\"name\":\"Transfer\",\"accbookCode\":\"BK01\",\"currtype\":\"USD\"}");
		// Book code BK01 is resolved to its key BOOK01 as the owning organisation.
		assertEquals("BOOK01", type.getString("pk_org"));
		assertEquals("USD", type.getString("pk_currtype"));
		String pk = type.getString("pk_vouchertype");
		type = first("/gl/vouchertype/update", "{\"pk\":\"" + pk + "\",\"code\":\"BD1\",\"name\":\"Moves\",\"accbookCode\":\"BK01\"}");
		assertEquals("Moves", type.getString("name"));
		assertTrue(fails("/gl/vouchertype/update", "{\"args\":[{\"pk\":\"NOPK\",\"code\":\"BD2\"}]}").contains("NOPK"));
		ok("/gl/vouchertype/delete", "{\"pk\":[\"" + pk + "\"]}");
	}

	private static String system(String code) throws Exception {
		// Creates a system with code rule 4/2/2 and both account types, and returns its key.
		return first("/gl/accsystem/insert", "{\"code\":\"" + code + "\",\"name\":\"Sys\",\"rule\":\"4/2/2\"," + TYPES + "}")
				.getString("pk_accsystem");
	}

	@Test
	public void accountSystems() throws Exception {
		String pk = system("BDS1");
		JSONObject sys = first("/gl/accsystem/update", "{\"pk\":\"" + pk + "\",\"code\":\"BDS1\",\"name\":\"Sys b\",\"rule\":\"4/2\","
				+ TYPES + "}");
		assertEquals("4/2", sys.getString("acccoderule"));
		assertEquals(2, sys.getJSONArray("acctypes").length());
		// A rule with a zero-length level, 4/0/2, is refused with this message code.
		assertEquals("010140accsb0022", fails("/gl/accsystem/insert", "{\"args\":[{\"code\":\"BDS2\",\"rule\":\"4/0/2\"}]}"));
		// Two account types with the same name are refused; only the start of the message is
		// fixed.
		assertTrue(fails("/gl/accsystem/insert", "{\"args\":[{\"code\":\"BDS2\",\"rule\":\"4/2\",\"acctype\":["
				+ "{\"name\":\"A\",\"type\":1,\"balangroup\":false},{\"name\":\"A\",\"type\":1,\"balangroup\":false}]}]}")
				.startsWith("010140accsb0026"));
		assertTrue(fails("/gl/accsystem/update", "{\"args\":[{\"pk\":\"NOPK\",\"code\":\"BDS3\",\"rule\":\"4\"}]}").contains("NOPK"));
		ok("/gl/accsystem/delete", "{\"pk\":[\"" + pk + "\"]}");
	}

	@Test
	public void chartsAndAccounts() throws Exception {
		system("BDS4");
		// Needs system BDS4 from the line above, since the chart names it by code; control rule
		// R01 is resolved to ACR01.
		JSONObject chart = first("/gl/accchart/insert",
				"{\"code\":\"BDC1\",\"name\":\"Chart\",\"accSystemCode\":\"BDS4\",\"accCtrlRuleCode\":\"R01\",\"dataScope\":1}");
		assertEquals("ACR01", chart.getString("pk_accctrlrule"));
		String pkChart = chart.getString("pk_accchart");
		assertEquals("Chart b", first("/gl/accchart/update", "{\"pk\":\"" + pkChart + "\",\"name\":\"Chart b\"}").getString("name"));
		assertEquals("Invalid pk for accchart!", fails("/gl/accchart/update", "{\"args\":[{\"pk\":\"NOPK\"}]}"));

		// Shared fields naming system BDS4, chart BDC1 and account type 2.
		String account = "\"accSystemCode\":\"BDS4\",\"accChartCode\":\"BDC1\",\"accTypeCode\":\"2\"";
		JSONObject acc = first("/gl/account/insert", "{" + account + ",\"code\":\"2001\",\"name\":\"Loans\",\"assitem\":[\"CUST\"]}");
		assertEquals(pkChart, acc.getString("pk_accchart"));
		// The account's own key is also used as its pk_accasoa.
		assertEquals(acc.getString("pk_account"), acc.getString("pk_accasoa"));
		JSONArray ass = acc.getJSONArray("accass");
		assertEquals("ASS_CUST", ass.getJSONObject(0).getString("pk_entity"));
		String pk = acc.getString("pk_account");
		assertTrue(fails("/gl/account/insert", "{\"args\":[{" + account + ",\"code\":\"2001\"}]}").contains("2001"));
		// Updating only the name keeps the one assist item set at insert.
		acc = first("/gl/account/update", "{\"pk\":\"" + pk + "\",\"name\":\"Short loans\"}");
		assertEquals("Short loans", acc.getString("name"));
		assertEquals(1, acc.getJSONArray("accass").length());
		assertEquals("Invalid pk for account!", fails("/gl/account/update", "{\"args\":[{\"pk\":\"NOPK\"}]}"));
		// The account is deleted before its chart.
		ok("/gl/account/delete", "{\"pk\":[\"" + pk + "\"]}");
		ok("/gl/accchart/delete", "{\"pk\":[\"" + pkChart + "\"]}");
	}

	@Test
	public void accountNeedsItsChart() throws Exception {
		// An account naming chart code NOCHART is refused.
		fails("/gl/account/insert", "{\"args\":[{\"accSystemCode\":\"AS01\",\"accChartCode\":\"NOCHART\",\"accTypeCode\":\"1\","
				+ "\"code\":\"1901\",\"name\":\"Nowhere\"}]}");
	}
}
