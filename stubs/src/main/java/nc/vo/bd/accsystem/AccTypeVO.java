// Stand-in for the host platform: an account type of an account system.
package nc.vo.bd.accsystem;

import nc.vo.pub.lang.UFBoolean;

public class AccTypeVO {
	private String pk_acctype;
	private String pk_accsystem;
	private String ccode;
	private Integer code;
	private String name;
	private Integer type;
	private Integer balanorient;
	private Integer balanposition;
	private UFBoolean balangroup;
	private int status;

	public String getPk_acctype() {
		return pk_acctype;
	}

	public void setPk_acctype(String pk_acctype) {
		this.pk_acctype = pk_acctype;
	}

	public String getPk_accsystem() {
		return pk_accsystem;
	}

	public void setPk_accsystem(String pk_accsystem) {
		this.pk_accsystem = pk_accsystem;
	}

	public String getCcode() {
		return ccode;
	}

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getBalanorient() {
		return balanorient;
	}

	public void setBalanorient(Integer balanorient) {
		this.balanorient = balanorient;
	}

	public Integer getBalanposition() {
		return balanposition;
	}

	public void setBalanposition(Integer balanposition) {
		this.balanposition = balanposition;
	}

	public UFBoolean getBalangroup() {
		return balangroup;
	}

	public void setBalangroup(UFBoolean balangroup) {
		this.balangroup = balangroup;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
