/* Stand-in for the host application's SerializeOptFluxStructure: not the host. */
package optflux.core.saveloadproject;

import java.io.Serializable;
import java.util.HashMap;

public class SerializeOptFluxStructure implements Serializable {

	private static final long serialVersionUID = 1L;

	private final HashMap<String, Object> fields = new HashMap<String, Object>();

	public static SerializeOptFluxStructure createEmptyStructure() {
		return new SerializeOptFluxStructure();
	}

	public void putContainedField(String key, Object value) {
		fields.put(key, value);
	}

	public Object getContainedField(String key) {
		return fields.get(key);
	}
}
