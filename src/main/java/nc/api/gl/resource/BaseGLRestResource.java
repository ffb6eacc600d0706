/*
 * Gives the ledger REST resources a JSON-to-VO binder, a uniform exception-to-JSON reply and the
 * gl module name.
 */
package nc.api.gl.resource;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import nccloud.api.rest.utils.ResultMessageUtil;
import nccloud.ws.rest.resource.AbstractNCCRestResource;

import org.json.JSONString;

public class BaseGLRestResource extends AbstractNCCRestResource {
	protected <T> T toClass(JSONObject json, Type clazz) {
		// The fastjson object is re-serialized and parsed by Gson, so Gson's field mapping decides
		// how keys bind.
		return new Gson().fromJson(json.toJSONString(), clazz);
	}

	protected JSONString wrapException(Exception e) {
		return ResultMessageUtil.exceptionToJSON(e);
	}

	@Override
	public String getModule() {
		return "gl";
	}
}
