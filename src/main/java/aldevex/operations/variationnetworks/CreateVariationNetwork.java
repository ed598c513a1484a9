package aldevex.operations.variationnetworks;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.HashSet;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import metabolic.simulation.components.FluxValueMap;

import optflux.core.operations.GenericOperation;

import aldevex.datatypes.Networks;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;
import aldevex.operations.CreateSubNetwork;

/**
 * Disabled operation run from the variation network wizard: a new network of the reactions that
 * carry flux in only one of the two networks' simulations and/or whose flux changed enough, with
 * their metabolites. Reaction vertices carry "flux" (second simulation) and "variation".
 */
@Operation(enabled = false)
public class CreateVariationNetwork {

	/**
	 * Fluxes at or under this absolute value count as no flux.
	 */
	public static final double ZERO = 1e-9;

	@Port(direction = Direction.INPUT, name = "data", order = 1)
	public void setData(NewSimulationComparisonObject obj) throws Exception {
		Networks net1 = obj.getNetwork1();
		Networks net2 = obj.getNetwork2();
		if (net1.getAssociatedSimulation() == null || net2.getAssociatedSimulation() == null)
			throw new Exception("Both networks must have an associated simulation");
		FluxValueMap f1 = net1.getAssociatedSimulation().getSimulationResult().getFluxValues();
		FluxValueMap f2 = net2.getAssociatedSimulation().getSimulationResult().getFluxValues();

		Graph<JungNode, JungEdge> g = net1.getGraph();
		HashSet<JungNode> keep = new HashSet<JungNode>();
		for (JungNode n : g.getVertices()) {
			if (!n.getType().equals("reaction"))
				continue;
			double v1 = f1.getValue(n.getDb_id());
			double v2 = f2.getValue(n.getDb_id());
			boolean exclusive = (Math.abs(v1) > ZERO) != (Math.abs(v2) > ZERO);
			boolean varied;
			if (obj.getAbsolutFluxVariation() >= 0)
				varied = Math.abs(v2 - v1) > obj.getAbsolutFluxVariation();
			else
				varied = relativeChange(v1, v2) > obj.getThreshold();
			if ((obj.isExclusivity() && exclusive) || (obj.isFlux() && varied)) {
				keep.add(n);
				for (JungNode m : g.getNeighbors(n))
					if (m.getType().equals("compound"))
						keep.add(m);
			}
		}

		Graph<JungNode, JungEdge> sub = CreateSubNetwork.subGraph(g, keep, null);
		for (JungNode n : sub.getVertices()) {
			if (n.getType().equals("reaction")) {
				double v1 = f1.getValue(n.getDb_id());
				double v2 = f2.getValue(n.getDb_id());
				n.setData("flux", v2);
				n.setData("variation", v2 - v1);
			}
		}
		Networks net = new Networks(sub, obj.getName(), net1.isDirected(), obj.getProject());
		GenericOperation.addProjectResult(obj.getProject(), Networks.class, net, "Network analyzer");
	}

	/**
	 * |v2 - v1| / |v1|; infinite when v1 is 0 and v2 is not, 0 when both are 0.
	 */
	public static double relativeChange(double v1, double v2) {
		if (v1 == 0)
			return v2 == 0 ? 0 : Double.POSITIVE_INFINITY;
		return Math.abs(v2 - v1) / Math.abs(v1);
	}

}
