/* Stand-in for the host framework's ParamSpec: not the host. */
package es.uvigo.ei.aibench.core;

public class ParamSpec {

	private final String name;
	private final Class<?> type;
	private final Object value;

	/** The fourth argument (where the value came from) is not used here. */
	public ParamSpec(String name, Class<?> type, Object value, Object source) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
