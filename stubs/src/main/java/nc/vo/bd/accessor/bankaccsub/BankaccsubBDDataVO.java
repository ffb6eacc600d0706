// Stand-in for the host platform: a bank sub-account record read through a document accessor.
package nc.vo.bd.accessor.bankaccsub;

import nc.vo.bd.accessor.IBDData;
import nc.vo.pub.lang.MultiLangText;

public class BankaccsubBDDataVO implements IBDData {
	private String pk;
	private String code;
	private MultiLangText name;
	private String subcode;
	private MultiLangText subname;

	public BankaccsubBDDataVO(String pk, String code, MultiLangText name, String subcode, MultiLangText subname) {
		this.pk = pk;
		this.code = code;
		this.name = name;
		this.subcode = subcode;
		this.subname = subname;
	}

	@Override
	public String getPk() {
		return pk;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public MultiLangText getName() {
		return name;
	}

	public String getSubcode() {
		return subcode;
	}

	public MultiLangText getSubname() {
		return subname;
	}
}
