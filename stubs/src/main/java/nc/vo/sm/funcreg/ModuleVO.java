// Stand-in for the host platform: a module (business system) of the host.
package nc.vo.sm.funcreg;

public class ModuleVO {
	private String moduleid;
	private String systypecode;
	private String systypename;

	public static String getDefaultTableName() {
		return "dap_dapsystem";
	}

	public String getModuleid() {
		return moduleid;
	}

	public void setModuleid(String moduleid) {
		this.moduleid = moduleid;
	}

	public String getSystypecode() {
		return systypecode;
	}

	public void setSystypecode(String systypecode) {
		this.systypecode = systypecode;
	}

	public String getSystypename() {
		return systypename;
	}

	public void setSystypename(String systypename) {
		this.systypename = systypename;
	}
}
