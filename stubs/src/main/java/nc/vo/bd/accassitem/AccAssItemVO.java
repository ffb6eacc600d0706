// Stand-in for the host platform: an assist (check) item of the accounts.
package nc.vo.bd.accassitem;

public class AccAssItemVO {
	private String pk_accassitem;
	private String code;
	private String name;
	private String classid;
	private Integer dataoriginflag;
	private Integer digits;
	private Integer inputlength;
	private String refnodename;

	public String getPk_accassitem() {
		return pk_accassitem;
	}

	public void setPk_accassitem(String pk_accassitem) {
		this.pk_accassitem = pk_accassitem;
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

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public Integer getDataoriginflag() {
		return dataoriginflag;
	}

	public void setDataoriginflag(Integer dataoriginflag) {
		this.dataoriginflag = dataoriginflag;
	}

	public Integer getDigits() {
		return digits;
	}

	public void setDigits(Integer digits) {
		this.digits = digits;
	}

	public Integer getInputlength() {
		return inputlength;
	}

	public void setInputlength(Integer inputlength) {
		this.inputlength = inputlength;
	}

	public String getRefnodename() {
		return refnodename;
	}

	public void setRefnodename(String refnodename) {
		this.refnodename = refnodename;
	}
}
