/* Stand-in for the host application's PropertiesManager: not the host. */
package optflux.core.propertiesmanager;

import java.util.HashMap;
import java.util.Map;

import solvers.SolverType;

public class PropertiesManager {

	private static PropertiesManager manager;

	private final Map<String, Object> properties = new HashMap<String, Object>();

	private PropertiesManager() {
		properties.put("Default.DoublePrec", Integer.valueOf(4));
		properties.put("Simulation.lp", SolverType.CLP);
	}

	public static synchronized PropertiesManager getPManager() {
		if (manager == null)
			manager = new PropertiesManager();
		return manager;
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}
}
