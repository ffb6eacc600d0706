// Stand-in for the host platform: attribute-of-assist-document query condition.
package nc.vo.glcom.balance;

import nc.md.model.IAttribute;
import nc.vo.glcom.ass.AssVO;

public class AttrsValueVO {

	private String queryName;
	private String pkAssDoc;
	private String name;
	private Integer attributeType;
	private String classId;
	private String attrBdpk;
	private AssVO[] attrValues;
	private IAttribute arrtibute;

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public String getPkAssDoc() {
		return pkAssDoc;
	}

	public void setPkAssDoc(String pkAssDoc) {
		this.pkAssDoc = pkAssDoc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(Integer attributeType) {
		this.attributeType = attributeType;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getAttrBdpk() {
		return attrBdpk;
	}

	public void setAttrBdpk(String attrBdpk) {
		this.attrBdpk = attrBdpk;
	}

	public AssVO[] getAttrValues() {
		return attrValues;
	}

	public void setAttrValues(AssVO[] attrValues) {
		this.attrValues = attrValues;
	}

	public IAttribute getArrtibute() {
		return arrtibute;
	}

	public void setArrtibute(IAttribute arrtibute) {
		this.arrtibute = arrtibute;
	}
}
