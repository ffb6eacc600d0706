// Stand-in for the host platform: the session's login settings.
package nc.bs.framework.common;

public class UserExit {
	private static final UserExit INSTANCE = new UserExit();

	public static UserExit getInstance() {
		return INSTANCE;
	}

	/** Industry of the session: the stand-in has no industry set, which reads as the default "0". */
	public String getHyCode() {
		return "0";
	}
}
