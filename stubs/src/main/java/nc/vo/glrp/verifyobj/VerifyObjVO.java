// Stand-in for the host platform: verify object of an account (its header).
package nc.vo.glrp.verifyobj;

public class VerifyObjVO {

	private VerifyObjHeaderVO parentVO;

	public VerifyObjHeaderVO getParentVO() {
		return parentVO;
	}

	public void setParentVO(VerifyObjHeaderVO parentVO) {
		this.parentVO = parentVO;
	}
}
