// Stand-in for the host platform: multi-dimensional analysis query condition.
package nc.vo.gl.analysis;

import nc.vo.glcom.balance.GlQueryVO;
import nc.vo.pub.lang.UFBoolean;

public class GlQueryVOEx extends GlQueryVO {

	private String queryType;
	private String pk_user;
	private boolean defaultAdjust;
	private String[] pk_vouchertype;
	private Integer voucherNoFrom;
	private Integer voucherNoTo;
	private String[] explanations;
	private String[] pk_system;
	private UFBoolean oppsubjUseMin;
	private String[] pk_prepared;
	private String[] pk_casher;
	private String[] pk_checked;
	private String[] pk_tally;

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getPk_user() {
		return pk_user;
	}

	public void setPk_user(String pk_user) {
		this.pk_user = pk_user;
	}

	public boolean isDefaultAdjust() {
		return defaultAdjust;
	}

	public void setDefaultAdjust(boolean defaultAdjust) {
		this.defaultAdjust = defaultAdjust;
	}

	public String[] getPk_vouchertype() {
		return pk_vouchertype;
	}

	public void setPk_vouchertype(String[] pk_vouchertype) {
		this.pk_vouchertype = pk_vouchertype;
	}

	public Integer getVoucherNoFrom() {
		return voucherNoFrom;
	}

	public void setVoucherNoFrom(Integer voucherNoFrom) {
		this.voucherNoFrom = voucherNoFrom;
	}

	public Integer getVoucherNoTo() {
		return voucherNoTo;
	}

	public void setVoucherNoTo(Integer voucherNoTo) {
		this.voucherNoTo = voucherNoTo;
	}

	public String[] getExplanations() {
		return explanations;
	}

	public void setExplanations(String[] explanations) {
		this.explanations = explanations;
	}

	public String[] getPk_system() {
		return pk_system;
	}

	public void setPk_system(String[] pk_system) {
		this.pk_system = pk_system;
	}

	public UFBoolean getOppsubjUseMin() {
		return oppsubjUseMin;
	}

	public void setOppsubjUseMin(UFBoolean oppsubjUseMin) {
		this.oppsubjUseMin = oppsubjUseMin;
	}

	public String[] getPk_prepared() {
		return pk_prepared;
	}

	public void setPk_prepared(String[] pk_prepared) {
		this.pk_prepared = pk_prepared;
	}

	public String[] getPk_casher() {
		return pk_casher;
	}

	public void setPk_casher(String[] pk_casher) {
		this.pk_casher = pk_casher;
	}

	public String[] getPk_checked() {
		return pk_checked;
	}

	public void setPk_checked(String[] pk_checked) {
		this.pk_checked = pk_checked;
	}

	public String[] getPk_tally() {
		return pk_tally;
	}

	public void setPk_tally(String[] pk_tally) {
		this.pk_tally = pk_tally;
	}
}
