// Stand-in for the host platform: runs one API test case (request and expected answer from its data file) against the server.
package nccloud.api.testcase.base;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractAPITestCase {
	private final Map<String, String> token;
	private boolean compareFlag;

	public AbstractAPITestCase(Map<String, String> token) {
		this.token = token;
	}

	public abstract String getAPIURL();

	public abstract String getTestcaseCode();

	public abstract String getModule();

	public abstract StringBuilder compare(String preJson, String rtnJson);

	public void setCompareFlag(boolean compareFlag) {
		this.compareFlag = compareFlag;
	}

	public boolean getCompareFlag() {
		return compareFlag;
	}

	/** POSTs the case's request to the server (-Dserver) and compares the answer with the expected one. */
	public void testAPI() {
		String file = "/testcase/" + getModule() + "/" + getTestcaseCode() + ".json";
		try (InputStream in = getClass().getResourceAsStream(file)) {
			if (in == null) {
				throw new IllegalStateException("no test-case data " + file);
			}
			JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			String server = System.getProperty("server", "http://127.0.0.1:8080");
			HttpURLConnection con = (HttpURLConnection) new URL(server + getAPIURL()).openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json");
			if (token != null) {
				for (Map.Entry<String, String> e : token.entrySet()) {
					con.setRequestProperty(e.getKey(), e.getValue());
				}
			}
			try (OutputStream out = con.getOutputStream()) {
				out.write(data.get("request").toString().getBytes(StandardCharsets.UTF_8));
			}
			String answer;
			try (InputStream body = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
				answer = new String(body.readAllBytes(), StandardCharsets.UTF_8);
			}
			setCompareFlag(true);
			StringBuilder result = compare(data.get("expected").toString(), answer);
			System.out.println(getTestcaseCode() + ": " + answer);
			System.out.println(result);
			System.out.println("compareFlag=" + compareFlag);
		} catch (Exception e) {
			setCompareFlag(false);
			System.out.println(getTestcaseCode() + " failed: " + e);
			System.out.println("compareFlag=" + compareFlag);
		}
	}
}
