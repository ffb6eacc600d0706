// Stand-in for the host platform: one web form value (display text and value).
package nccloud.dto.gl.lightgl;

public class ValueObject {
	private String display;
	private Object value;
	private int flag;

	public ValueObject() {
	}

	public ValueObject(String display, Object value, int flag) {
		this.display = display;
		this.value = value;
		this.flag = flag;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
