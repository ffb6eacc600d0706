// Stand-in for the host platform: age-period (time control) scheme.
package nc.vo.fipub.timecontrol;

public class TimeCtrlVO {

	private String pk_timectrl;
	private String code;
	private String name;
	private TimeCtrlBVO[] items;

	public static String getDefaultTableName() {
		return "fipub_timectrl";
	}

	public String getPk_timectrl() {
		return pk_timectrl;
	}

	public void setPk_timectrl(String pk_timectrl) {
		this.pk_timectrl = pk_timectrl;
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

	public TimeCtrlBVO[] getItems() {
		return items;
	}

	public void setItems(TimeCtrlBVO[] items) {
		this.items = items;
	}
}
