// Stand-in for the host platform: parameters of a whole-period tally.
package nc.vo.gl.voucher;

import nc.vo.pub.lang.UFBoolean;

public class TallyBatchVoucherVO {
	private String pk_accountingbook;
	private String year;
	private String period;
	private String pk_manager;
	private UFBoolean istally;
	private String tallydate;

	public String getPk_accountingbook() {
		return pk_accountingbook;
	}

	public void setPk_accountingbook(String pk_accountingbook) {
		this.pk_accountingbook = pk_accountingbook;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPk_manager() {
		return pk_manager;
	}

	public void setPk_manager(String pk_manager) {
		this.pk_manager = pk_manager;
	}

	public UFBoolean getIstally() {
		return istally;
	}

	public void setIstally(UFBoolean istally) {
		this.istally = istally;
	}

	public String getTallydate() {
		return tallydate;
	}

	public void setTallydate(String tallydate) {
		this.tallydate = tallydate;
	}
}
