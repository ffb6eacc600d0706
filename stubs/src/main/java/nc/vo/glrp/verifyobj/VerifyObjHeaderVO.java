// Stand-in for the host platform: verify-object header.
package nc.vo.glrp.verifyobj;

public class VerifyObjHeaderVO {

	private String pk_verifyobj;
	private String pk_glorgbook;
	private String pk_accsubj;
	private String accSubjCode;
	private String accSubjName;

	public static String getDefaultTableName() {
		return "gl_verifyobj";
	}

	public String getPk_verifyobj() {
		return pk_verifyobj;
	}

	public void setPk_verifyobj(String pk_verifyobj) {
		this.pk_verifyobj = pk_verifyobj;
	}

	public String getPk_glorgbook() {
		return pk_glorgbook;
	}

	public void setPk_glorgbook(String pk_glorgbook) {
		this.pk_glorgbook = pk_glorgbook;
	}

	public String getPk_accsubj() {
		return pk_accsubj;
	}

	public void setPk_accsubj(String pk_accsubj) {
		this.pk_accsubj = pk_accsubj;
	}

	public String getAccSubjCode() {
		return accSubjCode;
	}

	public void setAccSubjCode(String accSubjCode) {
		this.accSubjCode = accSubjCode;
	}

	public String getAccSubjName() {
		return accSubjName;
	}

	public void setAccSubjName(String accSubjName) {
		this.accSubjName = accSubjName;
	}
}
