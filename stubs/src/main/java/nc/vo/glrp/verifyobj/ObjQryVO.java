// Stand-in for the host platform: verify-object query condition.
package nc.vo.glrp.verifyobj;

public class ObjQryVO {

	private String pk_glorgbook;
	private String pk_corp;
	private String pk_sob;
	private String[] pk_accSubjs;

	public String getPk_glorgbook() {
		return pk_glorgbook;
	}

	public void setPk_glorgbook(String pk_glorgbook) {
		this.pk_glorgbook = pk_glorgbook;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getPk_sob() {
		return pk_sob;
	}

	public void setPk_sob(String pk_sob) {
		this.pk_sob = pk_sob;
	}

	public String[] getPk_accSubjs() {
		return pk_accSubjs;
	}

	public void setPk_accSubjs(String[] pk_accSubjs) {
		this.pk_accSubjs = pk_accSubjs;
	}
}
