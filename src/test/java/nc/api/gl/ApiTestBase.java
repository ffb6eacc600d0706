package nc.api.gl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

import nccloud.ws.rest.server.HostServer;

/**
 * Starts the host stand-in once on a free port; tests POST JSON to it as a client does.
 */
public abstract class ApiTestBase {
	private static HttpServer server;

	protected static synchronized String base() throws Exception {
		if (server == null) {
			server = HostServer.start(0);
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/nccloud/api";
	}

	/** POSTs the body as the given user (null: the default user) and returns the parsed answer. */
	protected static JSONObject post(String path, String body, String usercode) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base() + path))
				.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body));
		if (usercode != null) {
			request.header("usercode", usercode);
		}
		HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(),
				HttpResponse.BodyHandlers.ofString());
		return new JSONObject(response.body());
	}

	protected static JSONObject post(String path, String body) throws Exception {
		return post(path, body, null);
	}

	/** POSTs the body as the default user, asserts success and returns the answer. */
	protected static JSONObject ok(String path, String body) throws Exception {
		JSONObject answer = post(path, body);
		assertTrue(answer.getBoolean("success"), answer.toString());
		return answer;
	}
}
