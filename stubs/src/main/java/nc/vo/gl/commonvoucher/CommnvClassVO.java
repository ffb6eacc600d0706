// Stand-in for the host platform: a common (formula) voucher class.
package nc.vo.gl.commonvoucher;

public class CommnvClassVO {
	private String pk_commnvclass;
	private String pk_accountingbook;
	private String name;
	private String property;

	public static String getDefaultTableName() {
		return "gl_commnvclass";
	}

	public String getPk_commnvclass() {
		return pk_commnvclass;
	}

	public void setPk_commnvclass(String pk_commnvclass) {
		this.pk_commnvclass = pk_commnvclass;
	}

	public String getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(String pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}
}
