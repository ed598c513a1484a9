/* Stand-in for the host application's SteadyStateModelBox: not the host. */
package optflux.core.datatypes.model;

import java.io.Serializable;

import metabolic.model.steadystatemodel.ISteadyStateModel;

public class SteadyStateModelBox implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ISteadyStateModel model;

	public SteadyStateModelBox(ISteadyStateModel model) {
		this.model = model;
	}

	public ISteadyStateModel getModel() {
		return model;
	}
}
