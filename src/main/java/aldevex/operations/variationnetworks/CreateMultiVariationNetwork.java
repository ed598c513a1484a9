package aldevex.operations.variationnetworks;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.HashMap;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.Graph;

import metabolic.model.steadystatemodel.ISteadyStateModel;
import metabolic.simulation.components.FluxValueMap;

import optflux.core.operations.GenericOperation;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.datatypes.Networks;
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

		Graph<JungNode, JungEdge> graph = new DirectedSparseMultigraph<JungNode, JungEdge>();
		HashMap<Integer, JungNode> metabolites = new HashMap<Integer, JungNode>();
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
			if (!((obj.isExclusivity() && shareExclusive > obj.getExclusivityThreshold())
					|| (obj.isFlux() && shareVaried > obj.getFluxVariationThreshold())))
				continue;

			// Vertices and edges as the model's network has them.
			JungNode reaction = new JungNode(id, id, "reaction");
			reaction.setData("variation", Double.valueOf(n == 0 ? 0 : sum / n));
			graph.addVertex(reaction);
			boolean reversible = model.isReversible(j);
			for (int i = 0; i < model.getNumberOfMetabolites(); i++) {
				double st = model.getStoichiometricValue(i, j);
				if (st == 0)
					continue;
				JungNode met = metabolites.get(i);
				if (met == null) {
					met = new JungNode(model.getMetaboliteId(i), model.getMetaboliteId(i), "compound");
					metabolites.put(i, met);
					graph.addVertex(met);
				}
				if (st < 0)
					graph.addEdge(new JungEdge(reversible ? "consumed/produced metabolite" : "consumed metabolite"), met, reaction);
				else
					graph.addEdge(new JungEdge(reversible ? "consumed/produced metabolite" : "produced metabolite"), reaction, met);
			}
		}

		Networks net = new Networks(graph, obj.getName(), true, obj.getP());
		GenericOperation.addProjectResult(obj.getP(), Networks.class, net, "Network analyzer");
	}

}
