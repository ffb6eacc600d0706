// Stand-in for the host platform: UFO report function name to ledger function name mapping.
package nc.ui.fi.uforeport;

public class UFOFunNameTransfer {

	/** Internal function names implemented by the ledger function service. */
	public static final String FUNC_OPENBAL = "QC";
	public static final String FUNC_AMT = "FS";
	public static final String FUNC_CLOSEBAL = "QM";

	/** Maps GLOpenBal, GLAmt and GLCloseBal to their internal names; any other name is returned unchanged. */
	public static String getCNNameByEng(String engName) {
		if ("GLOpenBal".equals(engName)) {
			return FUNC_OPENBAL;
		} else if ("GLAmt".equals(engName)) {
			return FUNC_AMT;
		} else if ("GLCloseBal".equals(engName)) {
			return FUNC_CLOSEBAL;
		}
		return engName;
	}
}
