// Stand-in for the host platform: an account chart.
package nc.vo.bd.accchart;

import nc.vo.pub.lang.UFBoolean;

public class AccChartVO {
	private String pk_accchart;
	private String code;
	private String name;
	private String pk_accsystem;
	private String pk_accctrlrule;
	private String pk_group;
	private String pk_org;
	private String beginperiod;
	private String endperiod;
	private String memo;
	private Integer ctrllevel;
	private Integer dispnamemodel;
	private UFBoolean accpolicychart;
	private int status;
	private AccObligateVO[] obligaterule;
	private AccPlyChartVO[] policygroups;
	private UsedAccBookVO[] usedaccbook;

	public String getPk_accchart() {
		return pk_accchart;
	}

	public void setPk_accchart(String pk_accchart) {
		this.pk_accchart = pk_accchart;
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

	public String getPk_accsystem() {
		return pk_accsystem;
	}

	public void setPk_accsystem(String pk_accsystem) {
		this.pk_accsystem = pk_accsystem;
	}

	public String getPk_accctrlrule() {
		return pk_accctrlrule;
	}

	public void setPk_accctrlrule(String pk_accctrlrule) {
		this.pk_accctrlrule = pk_accctrlrule;
	}

	public String getPk_group() {
		return pk_group;
	}

	public void setPk_group(String pk_group) {
		this.pk_group = pk_group;
	}

	public String getPk_org() {
		return pk_org;
	}

	public void setPk_org(String pk_org) {
		this.pk_org = pk_org;
	}

	public String getBeginperiod() {
		return beginperiod;
	}

	public void setBeginperiod(String beginperiod) {
		this.beginperiod = beginperiod;
	}

	public String getEndperiod() {
		return endperiod;
	}

	public void setEndperiod(String endperiod) {
		this.endperiod = endperiod;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getCtrllevel() {
		return ctrllevel;
	}

	public void setCtrllevel(Integer ctrllevel) {
		this.ctrllevel = ctrllevel;
	}

	public Integer getDispnamemodel() {
		return dispnamemodel;
	}

	public void setDispnamemodel(Integer dispnamemodel) {
		this.dispnamemodel = dispnamemodel;
	}

	public UFBoolean getAccpolicychart() {
		return accpolicychart;
	}

	public void setAccpolicychart(UFBoolean accpolicychart) {
		this.accpolicychart = accpolicychart;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public AccObligateVO[] getObligaterule() {
		return obligaterule;
	}

	public void setObligaterule(AccObligateVO[] obligaterule) {
		this.obligaterule = obligaterule;
	}

	public AccPlyChartVO[] getPolicygroups() {
		return policygroups;
	}

	public void setPolicygroups(AccPlyChartVO[] policygroups) {
		this.policygroups = policygroups;
	}

	public UsedAccBookVO[] getUsedaccbook() {
		return usedaccbook;
	}

	public void setUsedaccbook(UsedAccBookVO[] usedaccbook) {
		this.usedaccbook = usedaccbook;
	}
}
