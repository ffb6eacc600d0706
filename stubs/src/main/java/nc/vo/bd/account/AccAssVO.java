// Stand-in for the host platform: an assist item attached to an account.
package nc.vo.bd.account;

public class AccAssVO {
	private String pk_accass;
	private String pk_accasoa;
	private String pk_entity;
	private Integer num;
	private int status;

	public String getPk_accass() {
		return pk_accass;
	}

	public void setPk_accass(String pk_accass) {
		this.pk_accass = pk_accass;
	}

	public String getPk_accasoa() {
		return pk_accasoa;
	}

	public void setPk_accasoa(String pk_accasoa) {
		this.pk_accasoa = pk_accasoa;
	}

	public String getPk_entity() {
		return pk_entity;
	}

	public void setPk_entity(String pk_entity) {
		this.pk_entity = pk_entity;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
