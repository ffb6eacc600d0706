// Stand-in for the host platform: a currency.
package nc.vo.bd.currtype;

public class CurrtypeVO {
	private String pk_currtype;
	private String code;
	private String name;
	private Integer currdigit;

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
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

	public Integer getCurrdigit() {
		return currdigit;
	}

	public void setCurrdigit(Integer currdigit) {
		this.currdigit = currdigit;
	}
}
