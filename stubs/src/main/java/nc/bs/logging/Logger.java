// Stand-in for the host platform: the log, written to standard error.
package nc.bs.logging;

public class Logger {
	public static void error(Object message) {
		System.err.println("ERROR " + message);
	}

	public static void error(Object message, Throwable t) {
		System.err.println("ERROR " + message + (t == null ? "" : " (" + t + ")"));
	}

	public static void info(Object message) {
		System.err.println("INFO " + message);
	}
}
