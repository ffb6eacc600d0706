// Stand-in for the host platform: one query object (check type and value range) of a ledger query.
package nc.vo.glcom.balance;

import nc.vo.glcom.ass.AssVO;

public class GLQueryObj {

	private String type;
	private String typeName;
	private boolean accEle;
	private boolean headEle;
	private boolean includeSub;
	private AssVO[] valueRange;
	private AttrsValueVO[] attrsValues;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public boolean isAccEle() {
		return accEle;
	}

	public void setAccEle(boolean accEle) {
		this.accEle = accEle;
	}

	public boolean isHeadEle() {
		return headEle;
	}

	public void setHeadEle(boolean headEle) {
		this.headEle = headEle;
	}

	public boolean isIncludeSub() {
		return includeSub;
	}

	public void setIncludeSub(boolean includeSub) {
		this.includeSub = includeSub;
	}

	public AssVO[] getValueRange() {
		return valueRange;
	}

	public void setValueRange(AssVO[] valueRange) {
		this.valueRange = valueRange;
	}

	public AttrsValueVO[] getAttrsValues() {
		return attrsValues;
	}

	public void setAttrsValues(AttrsValueVO[] attrsValues) {
		this.attrsValues = attrsValues;
	}
}
