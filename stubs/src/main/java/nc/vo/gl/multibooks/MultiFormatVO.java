// Stand-in for the host platform: multi-column ledger format.
package nc.vo.gl.multibooks;

public class MultiFormatVO {
	private String pk_multiformat;
	private String code;
	private String name;

	public String getPk_multiformat() {
		return pk_multiformat;
	}

	public void setPk_multiformat(String pk_multiformat) {
		this.pk_multiformat = pk_multiformat;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
