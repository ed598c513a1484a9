/* Stand-in for the host application's SteadyStateSimulationResult: not the host. */
package optflux.simulation.datatypes.simulation;

import java.io.Serializable;

import metabolic.simulation.components.FluxValueMap;

public class SteadyStateSimulationResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final FluxValueMap fluxValues;

	public SteadyStateSimulationResult(FluxValueMap fluxValues) {
		this.fluxValues = fluxValues;
	}

	public FluxValueMap getFluxValues() {
		return fluxValues;
	}
}
