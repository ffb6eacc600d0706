// Stand-in for the host platform: one age band of an age-period scheme (days from..to, to null = open).
package nc.vo.fipub.timecontrol;

public class TimeCtrlBVO {

	private String pk_timectrl_b;
	private String pk_timectrl;
	private Integer itemno;
	private Integer startday;
	private Integer endday;
	private String name;

	public static String getDefaultTableName() {
		return "fipub_timectrl_b";
	}

	public String getPk_timectrl_b() {
		return pk_timectrl_b;
	}

	public void setPk_timectrl_b(String pk_timectrl_b) {
		this.pk_timectrl_b = pk_timectrl_b;
	}

	public String getPk_timectrl() {
		return pk_timectrl;
	}

	public void setPk_timectrl(String pk_timectrl) {
		this.pk_timectrl = pk_timectrl;
	}

	public Integer getItemno() {
		return itemno;
	}

	public void setItemno(Integer itemno) {
		this.itemno = itemno;
	}

	public Integer getStartday() {
		return startday;
	}

	public void setStartday(Integer startday) {
		this.startday = startday;
	}

	public Integer getEndday() {
		return endday;
	}

	public void setEndday(Integer endday) {
		this.endday = endday;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
