/*
 * Tests common-voucher classes per book (insert, list, delete by name and flag or by key) and the
 * queries of common vouchers, partly against rows already present for BK01. Every successful call
 * goes through one helper that returns the data field. A second helper finds a class by name in a
 * book's list.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Jobs 12-16: common-voucher classes and common vouchers. */
public class CommonVoucherTest extends ApiTestBase {
	private static final String C = "/gl/commnv/";

	/**
	 * Asserts success; opt gives null when the answer has no data.
	 */
	private static Object data(String path, String body) throws Exception {
		return ok(C + path, body).opt("data");
	}

	/** The class of the book with this name, or null. */
	private static JSONObject find(String book, String name) throws Exception {
		// Returns the first class of the book whose name matches exactly, or null; the loop stops
		// at the first match.
		JSONArray list = (JSONArray) data("queryCommonClass", "{\"accbookCode\":\"" + book + "\"}");
		for (int i = 0; i < list.length(); i++) {
			if (name.equals(list.getJSONObject(i).getString("name")))
				return list.getJSONObject(i);
		}
		return null;
	}

	@Test
	public void insertAndListClassesWithTheirFlag() throws Exception {
		data("insertCommonClass", "{\"accbookCode\":\"BK02\",\"name\":\"Rent\",\"iscommon\":true}");
		data("insertCommonClass", "{\"accbookCode\":\"BK02\",\"name\":\"Mine\",\"iscommon\":false}");
		assertTrue(find("BK02", "Rent").getBoolean("iscommon"));
		assertFalse(find("BK02", "Mine").getBoolean("iscommon"));
		// Classes belong to their book, so BK03 does not see BK02's class.
		assertNull(find("BK03", "Rent"));
	}

	@Test
	public void emptyNameIsRefused() throws Exception {
		JSONObject answer = post(C + "insertCommonClass", "{\"accbookCode\":\"BK02\",\"name\":\"\"}");
		assertFalse(answer.getBoolean("success"));
		// An empty name is refused with this message code.
		assertEquals("UPP2002gl55-000340", answer.getString("message"));
	}

	@Test
	public void deleteByPkAndByNameAndFlag() throws Exception {
		data("insertCommonClass", "{\"accbookCode\":\"BK03\",\"name\":\"Tax\",\"iscommon\":true}");
		// The two classes named Tax differ only by flag, so the delete below shows that the flag
		// is matched.
		data("insertCommonClass", "{\"accbookCode\":\"BK03\",\"name\":\"Tax\",\"iscommon\":false}");
		data("insertCommonClass", "{\"accbookCode\":\"BK03\",\"name\":\"Fees(x)\",\"iscommon\":false}");
		data("deleteCommonClass", "{\"accbookCode\":\"BK03\",\"name\":\"Tax\",\"iscommon\":\"N\"}");
		// Only the personal Tax is gone; the one left is the shared one.
		assertTrue(find("BK03", "Tax").getBoolean("iscommon"));
		data("deleteCommonClass", "{\"accbookCode\":\"BK03\",\"name\":\"Fees\",\"iscommon\":\"N\"}");
		// Deleting by the name Fees also removed Fees(x), so deletion by name is not limited to an
		// exact match.
		assertNull(find("BK03", "Fees(x)"));
		data("deleteCommonClassByPK", "{\"pk\":\"" + find("BK03", "Tax").getString("pk") + "\"}");
		assertNull(find("BK03", "Tax"));
		// An unknown key is refused.
		assertFalse(post(C + "deleteCommonClassByPK", "{\"pk\":\"NOCLASS\"}").getBoolean("success"));
	}

	@Test
	public void queryAllListsTheBooksVouchersWithoutTheirClass() throws Exception {
		JSONArray all = (JSONArray) data("queryAll", "{\"accbookCode\":\"BK01\"}");
		JSONObject first = all.getJSONObject(0);
		assertEquals("ME01", first.getString("commoncode"));
		// Listed vouchers carry no commnvclass key, yet keep their two detail lines.
		assertFalse(first.has("commnvclass"));
		assertEquals(2, first.getJSONArray("details").length());
	}

	@Test
	public void vouchersOfAClassByNameAndByPk() throws Exception {
		JSONArray byName = (JSONArray) data("queryByCommonClass",
				"{\"accbookCode\":\"BK01\",\"name\":\"Month end\",\"iscommon\":\"Y\"}");
		assertEquals(2, byName.length());
		assertEquals("ME01", byName.getJSONObject(0).getString("code"));
		assertEquals("Accrue expenses", byName.getJSONObject(0).getString("name"));
		JSONArray byPk = (JSONArray) data("queryByCommonClassByPK", "{\"pk\":\"CVC01\"}");
		// Looking up the same class by key gives the same JSON as looking it up by name and flag.
		assertEquals(byName.toString(), byPk.toString());
		// the iscommon filter keeps shared and personal classes apart
		assertNull(data("queryByCommonClass",
				"{\"accbookCode\":\"BK01\",\"name\":\"Month end\",\"iscommon\":\"N\"}"));
		// The personal class of BK01 holds voucher MY01.
		assertEquals("MY01", ((JSONArray) data("queryByCommonClass",
				"{\"accbookCode\":\"BK01\",\"name\":\"My entries\",\"iscommon\":\"N\"}")).getJSONObject(0).getString("code"));
	}
}
