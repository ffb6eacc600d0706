// Stand-in for the host platform: the service locator, over java.util.ServiceLoader.
package nc.bs.framework.common;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public class NCLocator {
	private static final NCLocator INSTANCE = new NCLocator();
	private final Map<Class<?>, Object> services = new ConcurrentHashMap<Class<?>, Object>();

	public static NCLocator getInstance() {
		return INSTANCE;
	}

	/**
	 * Takes the first ServiceLoader provider for the interface and keeps it for later lookups; the
	 * platform resolves components from its own registry instead.
	 */
	public <T> T lookup(Class<T> itf) {
		Object service = services.get(itf);
		if (service == null) {
			Iterator<T> it = ServiceLoader.load(itf, NCLocator.class.getClassLoader()).iterator();
			if (!it.hasNext()) {
				throw new IllegalStateException("no service registered for " + itf.getName());
			}
			service = it.next();
			services.put(itf, service);
		}
		return itf.cast(service);
	}

	public Object lookup(String name) {
		try {
			return lookup(Class.forName(name));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no service registered for " + name, e);
		}
	}
}
