// Stand-in for the host platform: a display text (one language here).
package nc.vo.pub.lang;

public class MultiLangText {
	private final String text;

	public MultiLangText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
