/*
 * Contract for a comparison element holding a replaceable reference FluxValueMap, plus a string id
 * and an integer number.
 */
package aldevex.datatypes.solutioncomparison;

import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.project.interfaces.IElement;

public interface ISolutionComparison extends IElement{

	FluxValueMap getReferenceSimulation();

	void setReferenceSolution(FluxValueMap reference);

	String getId();

	int getNum();

}
