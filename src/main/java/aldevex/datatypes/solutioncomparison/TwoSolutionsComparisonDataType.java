/*
 * Carries the data of one comparison between two flux results: a reference FluxValueMap and a
 * solution FluxValueMap, each with its identifier, plus a caller-computed map of Double variations
 * and the owning Project. Nothing is computed here. The constructors store the arguments as given,
 * and the getters return those same objects. The string id is derived from the integer id, which
 * getNum also returns, and saveWhere defaults to the solution identifier.
 */
package aldevex.datatypes.solutioncomparison;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.Map;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.project.AbstractOptFluxDataType;
import optflux.core.datatypes.project.Project;

@Datatype(structure = Structure.SIMPLE, namingMethod = "getName",
	setNameMethod = "setName", renamed = true, removeMethod = "remove" )
public class TwoSolutionsComparisonDataType extends AbstractOptFluxDataType
	implements ISolutionComparison,Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 when the six-argument constructor is used, so getId then yields "2FluxComp_0".
	 */
	protected int id;
	
	protected Project project;
	protected String referenceId;
	protected FluxValueMap reference;
	protected String solutionId;
	protected FluxValueMap solution;
	
	protected Map<String, Double> variation;
	
	/**
	 * Kept separately from solutionId so a caller can store the comparison under a different key,
	 * though the shorter constructor makes them equal.
	 */
	protected String saveWhere;

	public TwoSolutionsComparisonDataType(Project project, String referenceId,
			FluxValueMap reference, String solutionId, FluxValueMap solution, Map<String, Double> variation) {
		// Passes the bare name "2FluxComp" to the superclass while id remains 0, so this name and
		// getId differ.
		super("2FluxComp");
		this.project = project;
		this.referenceId = referenceId;
		this.reference = reference;
		this.solution = solution;
		this.solutionId = solutionId;
		this.variation = variation;
		this.saveWhere = solutionId;
	}
	
	public TwoSolutionsComparisonDataType(Project project, String referenceId,
			FluxValueMap reference, String solutionId, FluxValueMap solution,
			Map<String, Double> variation, int id, String saveWhere) {
		// Here the superclass name and getId agree; for id 3 both are "2FluxComp_3".
		super("2FluxComp_"+id);
		this.id = id;
		this.project = project;
		this.referenceId = referenceId;
		this.reference = reference;
		this.solution = solution;
		this.solutionId = solutionId;
		this.variation = variation;
		this.saveWhere = saveWhere;
	}

	/**
	 * @return the solutionId
	 */
	public String getSolutionId() {
		return solutionId;
	}

	/**
	 * @return the variation
	 */
	public Map<String, Double> getVariation() {
		return variation;
	}

	/**
	 * @param variation the variation to set
	 */
	public void setVariation(Map<String, Double> variation) {
		this.variation = variation;
	}

	/**
	 * @return the project
	 */
	public Project getProject() {
		return project;
	}

	/**
	 * @param project the project to set
	 */
	public void setProject(Project project) {
		this.project = project;
	}

	
	@Override
	public String getId()
	{
		// Built on each call from the id field rather than stored, so it follows whatever id
		// holds.
		return "2FluxComp_"+id;
	}
	
	
	@Override
	public int getNum()
	{
		return id;
	}	
	
	public void setId(String id)
	{
	}

	@Override
	public FluxValueMap getReferenceSimulation() {
		return reference;
	}

	@Override
	public void setReferenceSolution(FluxValueMap reference) {
		// Replaces only the map; referenceId keeps its earlier value.
		this.reference = reference;		
	}

	/**
	 * @return the solution
	 */
	public FluxValueMap getSolution() {
		return solution;
	}

	/**
	 * @param solution the solution to set
	 */
	public void setSolution(FluxValueMap solution) {
		this.solution = solution;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public ISteadyStateModel getReferenceModel(){
		// Fetches whatever model the project's model box holds now, not one stored with this
		// comparison; the cast throws ClassCastException when that model is not an
		// ISteadyStateModel.
		return (ISteadyStateModel)project.getModelBox().getModel();
	}

	public String getSaveWhere() {
		return saveWhere;
	}

	public Project getOwnerProject() {
		return this.project;
	}

	public Class<?> getByClass() {
		return TwoSolutionsComparisonDataType.class;
	}

}
