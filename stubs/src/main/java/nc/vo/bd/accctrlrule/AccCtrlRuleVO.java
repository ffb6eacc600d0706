// Stand-in for the host platform: an account control rule.
package nc.vo.bd.accctrlrule;

public class AccCtrlRuleVO {
	private String pk_accctrlrule;
	private String code;
	private String name;
	private String pk_group;
	private String pk_org;

	public static String getDefaultTableName() {
		return "bd_accctrlrule";
	}

	public String getPk_accctrlrule() {
		return pk_accctrlrule;
	}

	public void setPk_accctrlrule(String pk_accctrlrule) {
		this.pk_accctrlrule = pk_accctrlrule;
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

	public String getPk_group() {
		return pk_group;
	}

	public void setPk_group(String pk_group) {
		this.pk_group = pk_group;
	}

	public String getPk_org() {
		return pk_org;
	}

	public void setPk_org(String pk_org) {
		this.pk_org = pk_org;
	}
}
