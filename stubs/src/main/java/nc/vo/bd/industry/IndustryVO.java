// Stand-in for the host platform: an industry.
package nc.vo.bd.industry;

public class IndustryVO {
	private String pk_industry;
	private String code;
	private String name;

	public String getPk_industry() {
		return pk_industry;
	}

	public void setPk_industry(String pk_industry) {
		this.pk_industry = pk_industry;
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
