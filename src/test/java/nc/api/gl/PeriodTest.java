/*
 * Checks the period and organisation lookups against the books already present: units of books,
 * first period, last usable date, period start and end dates, the period of a date, and refusal of
 * an unknown book. Most lookups are read through a helper that asserts success and returns the
 * data object.
 */
package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Jobs 1 and 8-11: business units of books and the period lookups, on the seed. */
public class PeriodTest extends ApiTestBase {

	private static JSONObject data(String path, String body) throws Exception {
		return ok(path, body).getJSONObject("data");
	}

	@Test
	public void queryOrgListsTheUnitsOfTheBooks() throws Exception {
		JSONObject answer = post("/gl/accountingbook/queryOrg", "{\"accbookCode\":[\"BK01\",\"BK02\"]}");
		// Units come back in the order of the requested books.
		assertEquals("U01", answer.getJSONArray("data").getJSONObject(0).getString("code"));
		assertEquals("ORG02", answer.getJSONArray("data").getJSONObject(1).getString("pk_org"));
	}

	@Test
	public void startPeriodIsTheBooksFirstPeriod() throws Exception {
		JSONObject period = data("/gl/period/startPeriod", "{\"accbookCode\":\"BK03\"}");
		assertEquals("2024", period.getString("year"));
		assertEquals("01", period.getString("period"));
	}

	@Test
	public void lastValuableDateEndsTheFirstUnsettledPeriod() throws Exception {
		// For BK03, whose first period is 2024-01, the answer is 31 January 2024.
		assertEquals("2024-01-31", data("/gl/period/lastValuableDate", "{\"accbookCode\":\"BK03\"}").getString("lastdate"));
	}

	@Test
	public void startAndEndDateFollowTheCalendar() throws Exception {
		String body = "{\"accbookCode\":\"BK01\",\"year\":\"2024\",\"period\":\"02\"}";
		assertEquals("2024-02-01", data("/gl/period/startDate", body).getString("date"));
		// 2024 is a leap year, so February ends on the 29th.
		assertEquals("2024-02-29", data("/gl/period/endDate", body).getString("date"));
		// For February 2030 the call still succeeds, but its data holds no date.
		assertFalse(data("/gl/period/endDate", "{\"accbookCode\":\"BK01\",\"year\":\"2030\",\"period\":\"02\"}").has("date"));
	}

	@Test
	public void getPeriodFindsThePeriodOfADate() throws Exception {
		JSONObject period = data("/gl/period/getPeriod", "{\"accbookCode\":\"BK01\",\"date\":\"2025-03-15\"}");
		assertEquals("2025", period.getString("year"));
		assertEquals("03", period.getString("period"));
	}

	@Test
	public void unknownBookCodeIsRefused() throws Exception {
		JSONObject answer = post("/gl/period/startPeriod", "{\"accbookCode\":\"NOBOOK\"}");
		assertFalse(answer.getBoolean("success"));
		assertTrue(answer.getString("message").contains("NOBOOK"), answer.toString());
		// The message starts with a fixed code and names the unknown book code.
		assertTrue(answer.getString("message").startsWith("02002003-"), answer.toString());
	}
}
