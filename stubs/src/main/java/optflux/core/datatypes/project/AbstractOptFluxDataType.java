/* Stand-in for the host application's AbstractOptFluxDataType: not the host. */
package optflux.core.datatypes.project;

import java.io.Serializable;

public abstract class AbstractOptFluxDataType implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	public AbstractOptFluxDataType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void remove() {
	}

	public abstract Project getOwnerProject();

	public abstract Class<?> getByClass();
}
