// Stand-in for the host platform: builds the store and serves the ledger's REST resources under /nccloud/api.
package nccloud.ws.rest.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.json.JSONString;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import nc.api.gl.resource.AccountingBookResources;
import nc.api.gl.resource.BalanceBookResources;
import nc.api.gl.resource.BaseDocSyncResources;
import nc.api.gl.resource.CommonVoucherResources;
import nc.api.gl.resource.GLFunctionResources;
import nc.api.gl.resource.InitResources;
import nc.api.gl.resource.PeriodResources;
import nc.api.gl.resource.ReckoningResources;
import nc.api.gl.resource.VoucherResources;
import nc.bs.dao.BaseDAO;
import nccloud.api.rest.utils.NCCRestUtils;

public class HostServer {
	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("port", 8080);
		start(port);
		System.out.println("serving http://127.0.0.1:" + port + "/nccloud/api");
	}

	/** Builds a fresh store and serves the resources on 127.0.0.1:port (0: a free port). */
	public static HttpServer start(int port) throws Exception {
		BaseDAO.createStore();
		ResourceConfig config = new ResourceConfig(AccountingBookResources.class, BalanceBookResources.class,
				BaseDocSyncResources.class, CommonVoucherResources.class, GLFunctionResources.class,
				InitResources.class, PeriodResources.class, ReckoningResources.class, VoucherResources.class,
				HeaderFilter.class, JsonReader.class, JsonWriter.class);
		return JdkHttpServerFactory.createHttpServer(URI.create("http://127.0.0.1:" + port + "/nccloud/api"), config);
	}

	/** Keeps the request's headers for the thread that runs the resource. */
	public static class HeaderFilter implements ContainerRequestFilter {
		@Override
		public void filter(ContainerRequestContext request) {
			Map<String, String> headers = new HashMap<String, String>();
			for (Map.Entry<String, List<String>> e : request.getHeaders().entrySet()) {
				headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
			}
			NCCRestUtils.setRequestHeaders(headers);
		}
	}

	/** Parses a request body into a fastjson JSONObject, which is also a Map. */
	public static class JsonReader implements MessageBodyReader<Object> {
		@Override
		public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
			return type.isAssignableFrom(JSONObject.class);
		}

		@Override
		public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
				MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
			String body = new String(entityStream.readAllBytes(), StandardCharsets.UTF_8);
			return body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
		}
	}

	/** Writes an org.json JSONString answer. */
	public static class JsonWriter implements MessageBodyWriter<JSONString> {
		@Override
		public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
			return JSONString.class.isAssignableFrom(type);
		}

		@Override
		public void writeTo(JSONString t, Class<?> type, Type genericType, Annotation[] annotations,
				MediaType mediaType, MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream)
				throws IOException {
			entityStream.write(t.toJSONString().getBytes(StandardCharsets.UTF_8));
		}
	}
}
