// Stand-in for the host platform: verify-object header.
package nc.vo.glrp.verifyobj;

public class VerifyObjHeaderVO {

	private String pk_accsubj;
	private String accSubjCode;
	private String accSubjName;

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
