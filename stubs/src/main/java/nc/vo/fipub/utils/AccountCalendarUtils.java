// Stand-in for the host platform: accounting calendar helpers.
package nc.vo.fipub.utils;

import nc.bs.framework.common.InvocationInfoProxy;
import nc.vo.pub.lang.UFDate;

public class AccountCalendarUtils {

	/** The business date of the current invocation (today when unset), as yyyy-MM-dd. */
	public static String getStdDate() {
		long millis = InvocationInfoProxy.getInstance().getBizDateTime();
		if (millis <= 0) {
			millis = System.currentTimeMillis();
		}
		return new UFDate(millis).toStdString();
	}
}
