// Stand-in for the host platform: lookups of ledger services.
package nc.vo.glcom.tools;

import nc.bs.framework.common.NCLocator;
import nc.itf.gl.multibooks.IMultiFormat;
import nc.itf.glcom.reckoning.ISysSettle;
import nc.itf.glrp.verifyobj.IVerifyObj;
import nc.itf.uap.IUAPQueryBS;

public class GLPubProxy {

	public static ISysSettle getRemoteSysSettle() {
		return NCLocator.getInstance().lookup(ISysSettle.class);
	}

	public static IMultiFormat getRemoteMulti() {
		return NCLocator.getInstance().lookup(IMultiFormat.class);
	}

	public static IVerifyObj getRemoteVerifyobj() {
		return NCLocator.getInstance().lookup(IVerifyObj.class);
	}

	public static IUAPQueryBS getRemoteIUAPQueryBS() {
		return NCLocator.getInstance().lookup(IUAPQueryBS.class);
	}
}
