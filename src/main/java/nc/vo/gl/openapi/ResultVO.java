/*
 * Holds the answer code and message of an API call as a plain bean with getters and setters.
 */
package nc.vo.gl.openapi;

/**
 * 接口返回结果：code 与提示信息
 */
public class ResultVO {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
