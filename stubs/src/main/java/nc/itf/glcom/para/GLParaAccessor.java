// Stand-in for the host platform: general-ledger parameter reader.
package nc.itf.glcom.para;

public class GLParaAccessor {

	/** Second-level business units are not enabled in the stand-in host. */
	public static Boolean isSecondBUStart(String pk_accountingbook) {
		return Boolean.FALSE;
	}
}
