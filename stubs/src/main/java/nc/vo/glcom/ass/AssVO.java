// Stand-in for the host platform: assist (check type + check value) entry.
package nc.vo.glcom.ass;

public class AssVO {

	private String pk_Checktype;
	private String checktypecode;
	private String checktypename;
	private String m_classid;
	private String pk_Checkvalue;
	private String checkvaluecode;
	private String checkvaluename;

	public String getPk_Checktype() {
		return pk_Checktype;
	}

	public void setPk_Checktype(String pk_Checktype) {
		this.pk_Checktype = pk_Checktype;
	}

	public String getChecktypecode() {
		return checktypecode;
	}

	public void setChecktypecode(String checktypecode) {
		this.checktypecode = checktypecode;
	}

	public String getChecktypename() {
		return checktypename;
	}

	public void setChecktypename(String checktypename) {
		this.checktypename = checktypename;
	}

	public String getM_classid() {
		return m_classid;
	}

	public void setM_classid(String m_classid) {
		this.m_classid = m_classid;
	}

	public String getPk_Checkvalue() {
		return pk_Checkvalue;
	}

	public void setPk_Checkvalue(String pk_Checkvalue) {
		this.pk_Checkvalue = pk_Checkvalue;
	}

	public String getCheckvaluecode() {
		return checkvaluecode;
	}

	public void setCheckvaluecode(String checkvaluecode) {
		this.checkvaluecode = checkvaluecode;
	}

	public String getCheckvaluename() {
		return checkvaluename;
	}

	public void setCheckvaluename(String checkvaluename) {
		this.checkvaluename = checkvaluename;
	}
}
