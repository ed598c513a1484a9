/* Stand-in for the host application's steady-state model: not the host. */
package metabolic.model.steadystatemodel;

import java.io.Serializable;

public class SteadyStateModel implements ISteadyStateModel, Serializable {

	private static final long serialVersionUID = 1L;

	private final String[] metabolites;
	private final String[] reactions;
	private final double[][] stoichiometry;
	private final double[] lower;
	private final double[] upper;
	private final String objective;

	/** stoichiometry[metabolite][reaction]; a reaction is reversible when its lower bound is negative. */
	public SteadyStateModel(String[] metabolites, String[] reactions, double[][] stoichiometry, double[] lower,
			double[] upper, String objective) {
		this.metabolites = metabolites;
		this.reactions = reactions;
		this.stoichiometry = stoichiometry;
		this.lower = lower;
		this.upper = upper;
		this.objective = objective;
	}

	public int getNumberOfMetabolites() {
		return metabolites.length;
	}

	public String getMetaboliteId(int metabolite) {
		return metabolites[metabolite];
	}

	public int getNumberOfReactions() {
		return reactions.length;
	}

	public String getReactionId(int reaction) {
		return reactions[reaction];
	}

	public double getStoichiometricValue(int metabolite, int reaction) {
		return stoichiometry[metabolite][reaction];
	}

	public boolean isReversible(int reaction) {
		return lower[reaction] < 0;
	}

	public double getLowerBound(int reaction) {
		return lower[reaction];
	}

	public double getUpperBound(int reaction) {
		return upper[reaction];
	}

	public String getObjectiveReactionId() {
		return objective;
	}
}
