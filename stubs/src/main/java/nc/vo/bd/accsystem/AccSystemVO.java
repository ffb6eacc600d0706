// Stand-in for the host platform: an account system.
package nc.vo.bd.accsystem;

public class AccSystemVO {
	private String pk_accsystem;
	private String code;
	private String name;
	private String acccoderule;
	private String memo;
	private Integer dataoriginflag;
	private String pk_group;
	private String pk_org;
	private AccTypeVO[] acctypes;

	public String getPk_accsystem() {
		return pk_accsystem;
	}

	public void setPk_accsystem(String pk_accsystem) {
		this.pk_accsystem = pk_accsystem;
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

	public String getAcccoderule() {
		return acccoderule;
	}

	public void setAcccoderule(String acccoderule) {
		this.acccoderule = acccoderule;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataoriginflag() {
		return dataoriginflag;
	}

	public void setDataoriginflag(Integer dataoriginflag) {
		this.dataoriginflag = dataoriginflag;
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

	public AccTypeVO[] getAcctypes() {
		return acctypes;
	}

	public void setAcctypes(AccTypeVO[] acctypes) {
		this.acctypes = acctypes;
	}
}
