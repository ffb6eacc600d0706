// Stand-in for the host platform: a short form of an account for ledger queries.
package nc.vo.bd.account.pub;

public class AccountGLSimpleVO {
	private String pk_accasoa;
	private String code;
	private String name;

	public String getPk_accasoa() {
		return pk_accasoa;
	}

	public void setPk_accasoa(String pk_accasoa) {
		this.pk_accasoa = pk_accasoa;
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
