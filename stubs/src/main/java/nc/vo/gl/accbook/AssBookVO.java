// Stand-in for the host platform: assist entry of a ledger query (check type, joined check values).
package nc.vo.gl.accbook;

import nc.vo.glcom.ass.AssVO;

public class AssBookVO extends AssVO {

	private boolean includeSub;

	public AssBookVO() {
	}

	public AssBookVO(AssVO other) {
		if (other == null) {
			return;
		}
		setPk_Checktype(other.getPk_Checktype());
		setChecktypecode(other.getChecktypecode());
		setChecktypename(other.getChecktypename());
		setM_classid(other.getM_classid());
		setPk_Checkvalue(other.getPk_Checkvalue());
		setCheckvaluecode(other.getCheckvaluecode());
		setCheckvaluename(other.getCheckvaluename());
		if (other instanceof AssBookVO) {
			includeSub = ((AssBookVO) other).isIncludeSub();
		}
	}

	public boolean isIncludeSub() {
		return includeSub;
	}

	public void setIncludeSub(boolean includeSub) {
		this.includeSub = includeSub;
	}
}
