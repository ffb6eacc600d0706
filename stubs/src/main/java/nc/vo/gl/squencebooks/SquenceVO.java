// Stand-in for the host platform: one row of the sequence (journal) book, read by column index.
package nc.vo.gl.squencebooks;

public class SquenceVO {
	private Object[] values = new Object[66];
	private String glorgbookCode;
	private String glorgbookName;

	public Object getValue(int index) {
		return index >= 0 && index < values.length ? values[index] : null;
	}

	public void setValue(int index, Object value) {
		if (index >= values.length) {
			Object[] grown = new Object[index + 1];
			System.arraycopy(values, 0, grown, 0, values.length);
			values = grown;
		}
		values[index] = value;
	}

	public String getGlorgbookCode() {
		return glorgbookCode;
	}

	public void setGlorgbookCode(String glorgbookCode) {
		this.glorgbookCode = glorgbookCode;
	}

	public String getGlorgbookName() {
		return glorgbookName;
	}

	public void setGlorgbookName(String glorgbookName) {
		this.glorgbookName = glorgbookName;
	}
}
