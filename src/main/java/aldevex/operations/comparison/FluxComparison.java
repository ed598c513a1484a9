/*
 * Takes the first network's simulation fluxes and picks the reference fluxes, either the wild type
 * that CompareTwoSimulations provides or the second network's simulation. It computes the per-key
 * variation and appends a TwoSolutionsComparisonDataType to the network's solution comparisons,
 * numbered one past the ones already there.
 */
package aldevex.operations.comparison;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.Map;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import optflux.core.datatypes.project.Project;

import aldevex.datatypes.Networks;
import aldevex.datatypes.solutioncomparison.TwoSolutionsComparisonDataType;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;
import aldevex.simulationComparisonTools.CompareTwoSimulations;

/**
 * Disabled operation run from the flux comparison wizard: compares the network's simulation with
 * the reference network's one, or with the wild type when there is no reference, and adds the
 * comparison to the network's solution comparisons.
 */
@Operation(enabled = false)
public class FluxComparison {

	@Port(direction = Direction.INPUT, name = "data", order = 1)
	public void setData(NewSimulationComparisonObject obj) throws Exception {
		Networks net = obj.getNetwork1();
		Project project = obj.getProject();
		ISteadyStateModel model = (ISteadyStateModel) project.getModelBox().getModel();
		// This assumes network 1 has an associated simulation, which the wizard's step 1 requires
		// before moving on.
		FluxValueMap netFluxes = net.getAssociatedSimulation().getSimulationResult().getFluxValues();

		CompareTwoSimulations cts;
		String refId;
		FluxValueMap refFluxes;
		if (obj.getNetwork2() == null) {
			// The two-argument constructor provides its own reference, so refFluxes can only be
			// read from cts after construction.
			cts = new CompareTwoSimulations(model, netFluxes);
			refId = "Wild type";
			refFluxes = cts.getReferenceFluxes();
		} else {
			refId = obj.getNetwork2().getAssociatedSimulation().getName();
			refFluxes = obj.getNetwork2().getAssociatedSimulation().getSimulationResult().getFluxValues();
			// The reference fluxes come first and the network's fluxes second, the same roles as
			// in the wild-type branch.
			cts = new CompareTwoSimulations(model, refFluxes, netFluxes);
		}
		Map<String, Double> variation = cts.variation();

		// The number comes from the current size. For example, with 2 existing ranks the new
		// comparison is number 3.
		int count = net.getSolutionComparisons().getRanks().size();
		TwoSolutionsComparisonDataType comparison = new TwoSolutionsComparisonDataType(project, refId, refFluxes,
				net.getAssociatedSimulation().getName(), netFluxes, variation, count + 1, net.getName());
		net.getSolutionComparisons().addSolution(comparison);
	}

}
