/* Stand-in for the host application's SimulationProperties: not the host. */
package metabolic.simulation.components;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.optim.MaxIter;
import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

import metabolic.model.steadystatemodel.ISteadyStateModel;

import solvers.SolverType;

public class SimulationProperties {

	/**
	 * Wild-type flux balance analysis: maximises the objective reaction's flux subject to S.v = 0 and
	 * lower <= v <= upper. The solver type is accepted but the simplex of commons-math does the work.
	 * Throws when the problem is infeasible or unbounded.
	 */
	public static FluxValueMap simulateWT(ISteadyStateModel model, Object unused, SolverType solver) throws Exception {
		int n = model.getNumberOfReactions();
		int objective = -1;
		for (int j = 0; j < n; j++)
			if (model.getReactionId(j).equals(model.getObjectiveReactionId()))
				objective = j;
		if (objective < 0)
			throw new IllegalArgumentException("objective reaction not in model: " + model.getObjectiveReactionId());
		double[] c = new double[n];
		c[objective] = 1;

		List<LinearConstraint> constraints = new ArrayList<LinearConstraint>();
		for (int i = 0; i < model.getNumberOfMetabolites(); i++) {
			double[] row = new double[n];
			for (int j = 0; j < n; j++)
				row[j] = model.getStoichiometricValue(i, j);
			constraints.add(new LinearConstraint(row, Relationship.EQ, 0));
		}
		for (int j = 0; j < n; j++) {
			double[] unit = new double[n];
			unit[j] = 1;
			if (!Double.isInfinite(model.getLowerBound(j)))
				constraints.add(new LinearConstraint(unit, Relationship.GEQ, model.getLowerBound(j)));
			if (!Double.isInfinite(model.getUpperBound(j)))
				constraints.add(new LinearConstraint(unit, Relationship.LEQ, model.getUpperBound(j)));
		}

		PointValuePair solution = new SimplexSolver().optimize(new MaxIter(100000),
				new LinearObjectiveFunction(c, 0), new LinearConstraintSet(constraints), GoalType.MAXIMIZE,
				new NonNegativeConstraint(false));

		FluxValueMap fluxes = new FluxValueMap();
		double[] v = solution.getPoint();
		for (int j = 0; j < n; j++)
			fluxes.put(model.getReactionId(j), Math.abs(v[j]) < 1e-9 ? 0.0 : v[j]);
		return fluxes;
	}
}
