// Stand-in for the host platform: an accounting book of a business unit.
package nc.vo.org;

public class AccountingBookVO {
	private String pk_accountingbook;
	private String code;
	private String name;
	private String pk_group;
	private String pk_relorg;
	private String pk_setofbook;
	private String pk_curraccchart;
	private String pk_currtype;
	private Integer accounttype;
	private String beginperiod;

	public String getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(String pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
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

	public String getPk_group() {
		return pk_group;
	}

	public void setPk_group(String pk_group) {
		this.pk_group = pk_group;
	}

	public String getPk_relorg() {
		return pk_relorg;
	}

	public void setPk_relorg(String pk_relorg) {
		this.pk_relorg = pk_relorg;
	}

	public String getPk_setofbook() {
		return pk_setofbook;
	}

	public void setPk_setofbook(String pk_setofbook) {
		this.pk_setofbook = pk_setofbook;
	}

	public String getPk_curraccchart() {
		return pk_curraccchart;
	}

	public void setPk_curraccchart(String pk_curraccchart) {
		this.pk_curraccchart = pk_curraccchart;
	}

	public String getPk_currtype() {
		return pk_currtype;
	}

	public void setPk_currtype(String pk_currtype) {
		this.pk_currtype = pk_currtype;
	}

	public Integer getAccounttype() {
		return accounttype;
	}

	public void setAccounttype(Integer accounttype) {
		this.accounttype = accounttype;
	}

	public String getBeginperiod() {
		return beginperiod;
	}

	public void setBeginperiod(String beginperiod) {
		this.beginperiod = beginperiod;
	}
}
