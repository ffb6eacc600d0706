// Stand-in for the host platform: age-period (time control) scheme.
package nc.vo.fipub.timecontrol;

public class TimeCtrlVO {

	private String pk_timectrl;
	private Object[] items;

	public String getPk_timectrl() {
		return pk_timectrl;
	}

	public void setPk_timectrl(String pk_timectrl) {
		this.pk_timectrl = pk_timectrl;
	}

	public Object[] getItems() {
		return items;
	}

	public void setItems(Object[] items) {
		this.items = items;
	}
}
