package aldevex.operations.variationnetworks;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.HashMap;
import java.util.LinkedHashSet;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import optflux.core.operations.GenericOperation;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.datatypes.Networks;
import aldevex.operations.CreateSubNetwork;
import aldevex.operations.NewNetwork;
import aldevex.gui.multivariationnetworkwizard.NewMultiSimulationComparisonObject;

/**
 * Compares a set of simulations with the wild-type fluxes and builds, from the project's model, a
 * directed network of the reactions that are exclusive (flux in only one of wild type and
 * simulation) or varied in a large enough share of the simulations, with their metabolites.
 * Reaction vertices carry "variation", the mean change against the wild type.
 */
@Operation
public class CreateMultiVariationNetwork {

	@Port(direction = Direction.INPUT, name = "data", order = 1)
	public void setData(NewMultiSimulationComparisonObject obj) throws Exception {
		ISteadyStateModel model = (ISteadyStateModel) obj.getP().getModelBox().getModel();
		FluxValueMap wild = obj.getWild();
		SteadyStateSimulationResultBox[] set = obj.getSet();
		int n = set == null ? 0 : set.length;

		Graph<JungNode, JungEdge> full = NewNetwork.modelGraph(model, true);
		HashMap<String, Double> kept = new HashMap<String, Double>();
		for (int j = 0; j < model.getNumberOfReactions(); j++) {
			String id = model.getReactionId(j);
			double vw = wild.getValue(id);
			int exclusive = 0, varied = 0;
			double sum = 0;
			for (int s = 0; s < n; s++) {
				double vs = set[s].getSimulationResult().getFluxValues().getValue(id);
				sum += vs - vw;
				if ((Math.abs(vw) > CreateVariationNetwork.ZERO) != (Math.abs(vs) > CreateVariationNetwork.ZERO))
					exclusive++;
				double change = obj.isAbsolutFluxVariation() ? Math.abs(vs - vw) : CreateVariationNetwork.relativeChange(vw, vs);
				if (change > obj.getFluxVariationValueThreshold())
					varied++;
			}
			double shareExclusive = n == 0 ? 0 : (double) exclusive / n;
			double shareVaried = n == 0 ? 0 : (double) varied / n;
			if ((obj.isExclusivity() && shareExclusive > obj.getExclusivityThreshold())
					|| (obj.isFlux() && shareVaried > obj.getFluxVariationThreshold()))
				kept.put(id, Double.valueOf(n == 0 ? 0 : sum / n));
		}

		// the kept reactions of the model's network with their metabolites
		LinkedHashSet<JungNode> keep = new LinkedHashSet<JungNode>();
		for (JungNode v : full.getVertices())
			if (kept.containsKey(v.getDb_id()) && v.getType().equals("reaction")) {
				keep.add(v);
				keep.addAll(full.getNeighbors(v));
			}
		Graph<JungNode, JungEdge> graph = CreateSubNetwork.subGraph(full, keep, null);
		for (JungNode v : graph.getVertices())
			if (v.getType().equals("reaction"))
				v.setData("variation", kept.get(v.getDb_id()));

		Networks net = new Networks(graph, obj.getName(), true, obj.getP());
		GenericOperation.addProjectResult(obj.getP(), Networks.class, net, "Network analyzer");
	}

}
