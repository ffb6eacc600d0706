// Stand-in for the host platform: the JSON answer envelope of the REST resources.
package nccloud.api.rest.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONString;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import nc.vo.pub.lang.UFBoolean;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;

public class ResultMessageUtil {
	private static final SerializeConfig CONFIG = new SerializeConfig();

	static {
		CONFIG.put(UFDate.class, ToStringSerializer.instance);
		CONFIG.put(UFDouble.class, ToStringSerializer.instance);
		CONFIG.put(UFBoolean.class, ToStringSerializer.instance);
	}

	public static JSONString toJSON(Object data) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("success", true);
		result.put("data", data);
		return write(result);
	}

	public static JSONString exceptionToJSON(Exception e) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("success", false);
		result.put("message", e.getMessage());
		return write(result);
	}

	private static JSONString write(Object result) {
		final String text = JSON.toJSONString(result, CONFIG, SerializerFeature.DisableCircularReferenceDetect);
		return () -> text;
	}
}
