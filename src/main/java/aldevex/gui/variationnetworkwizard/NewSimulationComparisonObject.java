/*
 * Data holder that the comparison wizard's steps fill in: the project, two networks, the name for
 * the result, and the chosen comparison options.
 */
package aldevex.gui.variationnetworkwizard;

import optflux.core.datatypes.project.Project;

import aldevex.datatypes.Networks;

public class NewSimulationComparisonObject {
	
	protected Project p;
	protected Networks net1,net2;
	protected String name;
	
	private boolean exclusivity, flux;
	
	/**
	 * threshold starts at 0 and absolutFluxVariation at -1 until a step sets them.
	 */
	private double threshold=0d, absolutFluxVariation = -1;

	public Project getProject() {
		return p;
	}

	public void setProject(Project p) {
		this.p = p;
	}
	
	public Networks getNetwork1() {
		return net1;
	}

	public void setNetwork1(Networks net1) {
		this.net1 = net1;
	}
	
	public Networks getNetwork2() {
		return net2;
	}

	public void setNetwork2(Networks net2) {
		this.net2 = net2;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name=name;
	}

	public boolean isExclusivity() {
		return exclusivity;
	}

	public void setExclusivity(boolean exclusivity) {
		this.exclusivity = exclusivity;
	}

	public boolean isFlux() {
		return flux;
	}

	public void setFlux(boolean flux) {
		this.flux = flux;
	}

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
		// Choosing a threshold puts absolutFluxVariation back to -1, its starting value. The
		// reverse does not happen: setAbsolutFluxVariation leaves threshold unchanged.
		absolutFluxVariation = -1;
	}

	public double getAbsolutFluxVariation() {
		return absolutFluxVariation;
	}

	public void setAbsolutFluxVariation(double absolutFluxVariation) {
		this.absolutFluxVariation = absolutFluxVariation;
	}

}
