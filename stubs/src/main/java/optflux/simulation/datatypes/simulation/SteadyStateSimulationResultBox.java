/* Stand-in for the host application's SteadyStateSimulationResultBox: not the host. */
package optflux.simulation.datatypes.simulation;

import java.io.Serializable;

import optflux.core.datatypes.project.interfaces.ISimulationResult;

public class SteadyStateSimulationResultBox implements ISimulationResult, Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final SteadyStateSimulationResult result;

	public SteadyStateSimulationResultBox(String name, SteadyStateSimulationResult result) {
		this.name = name;
		this.result = result;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public SteadyStateSimulationResult getSimulationResult() {
		return result;
	}
}
