package nc.api.gl.testcase.base;

import java.util.Map;

import nc.bs.logging.Logger;

import nccloud.api.testcase.base.AbstractAPITestCase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * gl外部接口抽象类
 *
 */
public abstract class GLBaseApiTestCase extends AbstractAPITestCase {
	/**
	 * This field is only ever set to false, so after one parse failure every later compare on this
	 * instance also reports false.
	 */
	private boolean compareFlag = true;

	public GLBaseApiTestCase(Map<String, String> token) {
		super(token);
	}

	/**
	 * 比较返回值
	 * @param preJson 预置值
	 * @param rtnJson 返回结果
	 */
	public StringBuilder compare(String preJson, String rtnJson) {
		StringBuilder sbmsg = null;
		try {
			// nextValue yields a JSONObject, a JSONArray or a scalar, and compareObject dispatches
			// on that type.
			Object preData = new JSONTokener(preJson).nextValue();
			Object outData = new JSONTokener(rtnJson).nextValue();
			// On a parse failure or a returned value of another JSON type, sbmsg stays null and
			// null is returned.
			sbmsg = compareObject("ResultVO", preData, outData);
		} catch (JSONException | ClassCastException e) {
			this.compareFlag = false;
			Logger.error(e.getMessage(), e);
		}
		super.setCompareFlag(compareFlag);
		return sbmsg;
	}
	
	public String getModule(){
		return "gl";
	}
	
	/**
	 * 输出一行
	 * @param sbmsg
	 * @param key
	 * @param prevalue
	 * @param rtnvalue
	 */
	private void setRowInfo(StringBuilder sbmsg,String key,Object prevalue,Object rtnvalue){
		// Builds one HTML table row. prevalue must not be Java null, because equals is called on
		// it; a JSON null arrives as JSONObject.NULL.
		sbmsg.append("<tr>").append("<td>").append(key).append("</td><td>")
				.append(prevalue).append("</td><td>").append(rtnvalue).append("</td><td>")
				.append((prevalue.equals(rtnvalue)) ? "<font color=\"green\">相等</font>"
						: "<font color=\"red\">不相等</font>").append("</td></tr>");
	}
	
	/**
	 * 比较数组
	 * @param title
	 * @param preData
	 * @param outputData
	 * @return
	 * @throws JSONException
	 */
	private StringBuilder compareArray(String title, JSONArray preData, JSONArray outputData) throws JSONException {
		StringBuilder msg = new StringBuilder();
		// The expected array sets the length. Extra returned elements are ignored, and a shorter
		// returned array makes get(i) throw JSONException. Element titles are the title plus the
		// index, such as "ResultVO0".
		int length = preData.length();
		for (int i = 0; i < length; i++) {
			Object preObj = preData.get(i);
			Object outObj = outputData.get(i);
			StringBuilder subMsg = compareObject(title + i, preObj, outObj);
			msg.append(subMsg);
		}
		return msg;
	}
	

	/**
	 * 比较对象
	 * @param title
	 * @param preObj
	 * @param outObj
	 * @return
	 * @throws JSONException
	 */
	private StringBuilder compareObject(String title, JSONObject preObj, JSONObject outObj) throws JSONException {
		StringBuilder msg = new StringBuilder();
		msg.append("<div >比较实体:").append(title).append("</div>");
		msg.append("<table border=1><tr bgcolor=\"#FFFF00\"><td>比较属性名称</td><td>期望值</td><td>目的值</td><td>是否相等</td></tr>");

		// Keys named "ts" are skipped at every level. Scalar keys fill this object's table first,
		// and nested arrays or objects are appended after "</table>" as tables of their own.
		String[] keys = JSONObject.getNames(preObj);
		if (keys != null && keys.length > 0) {
			// 输出基本类型
			for (String key : keys) {
				if (!key.equals("ts")) {
					Object preKeyObj =preObj.get(key);
					if ((!(preKeyObj instanceof JSONArray)) && (!(preKeyObj instanceof JSONObject))) {
						// A key missing from the returned object makes get throw JSONException,
						// which compare catches and records as a failed comparison.
						StringBuilder subMsg = compareObject(key, preObj.get(key), outObj.get(key));
						msg.append(subMsg);
					}
				}
			}
			msg.append("</table>");
			// 输出数组或对象类型
			for (String key : keys) {
				if (!key.equals("ts")) {
					Object preKeyObj =preObj.get(key);
					if ((preKeyObj instanceof JSONArray) || (preKeyObj instanceof JSONObject)) {
						StringBuilder subMsg = compareObject(key, preObj.get(key), outObj.get(key));
						msg.append(subMsg);
					}
				}
			}
		}
		return msg;
	}
	

	/**
	 * 比较对象
	 * @param title
	 * @param preObj
	 * @param outObj
	 * @return
	 * @throws JSONException
	 */
	private StringBuilder compareObject(String title, Object preObj, Object outObj) throws JSONException {
		StringBuilder msg = new StringBuilder();
		if (preObj instanceof JSONArray) {
			// The cast assumes the returned value has the expected JSON type. A mismatch throws
			// ClassCastException, which compare records as a failed comparison.
			StringBuilder subMsg = compareArray(title, (JSONArray) preObj, (JSONArray) outObj);
			msg.append(subMsg);
		} else if (preObj instanceof JSONObject) {
			StringBuilder subMsg = compareObject(title, (JSONObject) preObj, (JSONObject) outObj);
			msg.append(subMsg);
		} else { // 其他类型数值
			setRowInfo(msg,title,preObj,outObj);
		}
		return msg;
	}
}
