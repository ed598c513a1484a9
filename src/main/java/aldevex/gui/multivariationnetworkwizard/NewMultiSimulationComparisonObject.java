/*
 * Mutable data holder shared by the steps of the multi-simulation comparison wizard. It carries a
 * project, a wild FluxValueMap, an array of steady-state simulation results and a name, plus two
 * flags that switch the exclusivity and flux comparisons on. Three numeric thresholds start at 0
 * and a flag marks absolute flux variation. The accessors only get and set fields.
 */
package aldevex.gui.multivariationnetworkwizard;

import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.project.Project;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

public class NewMultiSimulationComparisonObject {

	protected Project p;
	protected FluxValueMap wild;
	/**
	 * Holds the array reference as passed; the setter and getter do not copy it.
	 */
	protected SteadyStateSimulationResultBox[] set;
	protected String name;

	private boolean exclusivity;
	private boolean flux;

	/**
	 * The thresholds start at 0 and stay so until a setter runs, so code that reads them early
	 * gets 0 and not an unset marker.
	 */
	private double exclusivityThreshold = 0;
	private double fluxVariationThreshold = 0;
	private double fluxVariationValueThreshold = 0;

	/**
	 * False by default, like exclusivity and flux, until a wizard step sets it.
	 */
	private boolean absolutFluxVariation;

	public Project getP() {
		return p;
	}

	public void setP(Project p) {
		this.p = p;
	}

	public FluxValueMap getWild() {
		return wild;
	}

	public void setWild(FluxValueMap wild) {
		this.wild = wild;
	}

	public SteadyStateSimulationResultBox[] getSet() {
		return set;
	}

	public void setSet(SteadyStateSimulationResultBox[] set) {
		this.set = set;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public double getExclusivityThreshold() {
		return exclusivityThreshold;
	}

	public void setExclusivityThreshold(double exclusivityThreshold) {
		this.exclusivityThreshold = exclusivityThreshold;
	}

	public double getFluxVariationThreshold() {
		return fluxVariationThreshold;
	}

	public void setFluxVariationThreshold(double fluxVariationThreshold) {
		this.fluxVariationThreshold = fluxVariationThreshold;
	}

	public double getFluxVariationValueThreshold() {
		return fluxVariationValueThreshold;
	}

	public void setFluxVariationValueThreshold(double fluxVariationValueThreshold) {
		this.fluxVariationValueThreshold = fluxVariationValueThreshold;
	}

	public boolean isAbsolutFluxVariation() {
		return absolutFluxVariation;
	}

	public void setAbsolutFluxVariation(boolean absolutFluxVariation) {
		this.absolutFluxVariation = absolutFluxVariation;
	}

}
