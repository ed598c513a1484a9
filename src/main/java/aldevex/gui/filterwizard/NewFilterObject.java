package aldevex.gui.filterwizard;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.ISimulationResult;

import aldevex.datatypes.Networks;

/**
 * Data shared by the filter wizard steps: the network, its project and the new name (step 1), the
 * simulation used for filtering and the flux value (step 2). A null simulation means no filtering.
 */
public class NewFilterObject {

	protected Networks network;
	protected Project project;
	protected String name;
	protected ISimulationResult simulation;
	protected double value = 0.0;

	public Networks getNetwork() {
		return network;
	}

	public void setNetwork(Networks network) {
		this.network = network;
	}

	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ISimulationResult getSimulation() {
		return simulation;
	}

	public void setSimulation(ISimulationResult simulation) {
		this.simulation = simulation;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

}
