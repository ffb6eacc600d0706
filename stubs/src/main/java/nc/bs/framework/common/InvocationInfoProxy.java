// Stand-in for the host platform: the invocation context (user, group, business date) of the thread.
package nc.bs.framework.common;

public class InvocationInfoProxy {
	private static final InvocationInfoProxy INSTANCE = new InvocationInfoProxy();
	private final ThreadLocal<String[]> info = ThreadLocal.withInitial(() -> new String[3]);

	public static InvocationInfoProxy getInstance() {
		return INSTANCE;
	}

	public String getUserId() {
		return info.get()[0];
	}

	public void setUserId(String userId) {
		info.get()[0] = userId;
	}

	public String getGroupId() {
		return info.get()[1];
	}

	public void setGroupId(String groupId) {
		info.get()[1] = groupId;
	}

	public long getBizDateTime() {
		String millis = info.get()[2];
		return millis == null ? System.currentTimeMillis() : Long.parseLong(millis);
	}

	public void setBizDateTime(long millis) {
		info.get()[2] = String.valueOf(millis);
	}

	/**
	 * Always the fixed "design" here, whatever the invocation; the platform reports the session's
	 * data source.
	 */
	public String getUserDataSource() {
		return "design";
	}
}
