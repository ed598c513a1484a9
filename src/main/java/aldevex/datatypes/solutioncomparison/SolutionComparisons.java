package aldevex.datatypes.solutioncomparison;

import es.uvigo.ei.aibench.core.datatypes.annotation.Datatype;
import es.uvigo.ei.aibench.core.datatypes.annotation.ListElements;
import es.uvigo.ei.aibench.core.datatypes.annotation.Structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import optflux.core.datatypes.project.Project;

/**
 * List of solution comparisons
 * 
 *
 */
@Datatype(structure = Structure.LIST, namingMethod = "getName")
public class SolutionComparisons extends Observable implements Serializable {

	private static final long serialVersionUID = 1L;
	private ArrayList<ISolutionComparison> scs;
	
	/**
	 * The project argument is not stored, and the list always starts empty.
	 */
	public SolutionComparisons(Project p) {
		scs = new ArrayList<ISolutionComparison>();
	}
	
	@ListElements
	public ArrayList<ISolutionComparison> getRanks() {
		// Returns the live list, so changes made through it send no observer notification.
		return scs;
	}

	/** Sets an ArrayList with the comparison data
	 * @param scs a solution comparison ArrayList 
	 */
	public void setSolution(ArrayList<ISolutionComparison> scs) {
		// The given list is kept as is, not copied, so later edits by the caller show here without
		// notifying observers.
		this.scs = scs;
		// Observable only notifies after setChanged, so this must come before notifyObservers.
		this.setChanged();
		this.notifyObservers();
	}
	
	/** Add a solution comparison to the current list
	 *  
	 * @param sc a solution comparison
	 */
	public void addSolution(ISolutionComparison sc) {
		scs.add(sc);
		this.setChanged();
		this.notifyObservers();
	}
	
	public String getName() {
		return "Simulation Flux Comparisons";
	}

	
}
