// Stand-in for the host platform: a group of a policy account chart.
package nc.vo.bd.accchart;

public class AccPlyChartVO {
	private String pk_accplychart;
	private String pk_accchart;
	private String pk_group;
	private int status;

	public String getPk_accplychart() {
		return pk_accplychart;
	}

	public void setPk_accplychart(String pk_accplychart) {
		this.pk_accplychart = pk_accplychart;
	}

	public String getPk_accchart() {
		return pk_accchart;
	}

	public void setPk_accchart(String pk_accchart) {
		this.pk_accchart = pk_accchart;
	}

	public String getPk_group() {
		return pk_group;
	}

	public void setPk_group(String pk_group) {
		this.pk_group = pk_group;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
