package aldevex.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.DirectedGraph;
import jung2.edu.uci.ics.jung.graph.DirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.Graph;
import jung2.edu.uci.ics.jung.graph.SparseMultigraph;
import jung2.edu.uci.ics.jung.graph.UndirectedGraph;
import jung2.edu.uci.ics.jung.graph.UndirectedSparseMultigraph;
import jung2.edu.uci.ics.jung.graph.util.EdgeType;

import metabolic.simulation.components.FluxValueMap;

import optflux.core.operations.GenericOperation;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.datatypes.Networks;
import aldevex.gui.filterwizard.NewFilterObject;

/**
 * Disabled operation run from the filter wizard: a new network with the reactions whose absolute
 * flux in the chosen simulation exceeds the value, and the metabolites linked to them. Without a
 * simulation the whole network is copied. The source network is not changed.
 */
@Operation(enabled = false)
public class CreateSubNetwork {

	@Port(direction = Direction.INPUT, name = "data", order = 1)
	public void setData(NewFilterObject obj) throws Exception {
		Networks source = obj.getNetwork();
		Graph<JungNode, JungEdge> g = source.getGraph();
		HashSet<JungNode> keep = new HashSet<JungNode>();
		if (obj.getSimulation() == null) {
			keep.addAll(g.getVertices());
		} else {
			FluxValueMap fluxes = ((SteadyStateSimulationResultBox) obj.getSimulation()).getSimulationResult().getFluxValues();
			for (JungNode n : g.getVertices()) {
				if (n.getType().equals("reaction") && Math.abs(fluxes.getValue(n.getDb_id())) > obj.getValue()) {
					keep.add(n);
					for (JungNode m : g.getNeighbors(n))
						if (m.getType().equals("compound"))
							keep.add(m);
				}
			}
		}
		Networks net = new Networks(subGraph(g, keep, null), obj.getName(), source.isDirected(), obj.getProject());
		net.setAssociatedSimulation(source.getAssociatedSimulation());
		GenericOperation.addProjectResult(obj.getProject(), Networks.class, net, "Network analyzer");
	}

	/**
	 * A new graph, directed or not as the source, with copies of the given vertices (id, name, type
	 * and data) and copies of the given edges (type and direction kept). With edges null, every
	 * edge of the source between two given vertices is copied. The source is not changed.
	 */
	public static Graph<JungNode, JungEdge> subGraph(Graph<JungNode, JungEdge> source,
			Collection<JungNode> vertices, Collection<JungEdge> edges) {
		Graph<JungNode, JungEdge> res;
		if (source instanceof DirectedGraph)
			res = new DirectedSparseMultigraph<JungNode, JungEdge>();
		else if (source instanceof UndirectedGraph)
			res = new UndirectedSparseMultigraph<JungNode, JungEdge>();
		else
			res = new SparseMultigraph<JungNode, JungEdge>();

		HashMap<JungNode, JungNode> copies = new HashMap<JungNode, JungNode>();
		for (JungNode n : vertices) {
			JungNode c = new JungNode(n);
			copies.put(n, c);
			res.addVertex(c);
		}

		if (edges == null)
			edges = source.getEdges();
		for (JungEdge e : edges) {
			JungNode a, b;
			EdgeType type = source.getEdgeType(e);
			if (type == EdgeType.DIRECTED) {
				a = source.getSource(e);
				b = source.getDest(e);
			} else {
				a = source.getEndpoints(e).getFirst();
				b = source.getEndpoints(e).getSecond();
			}
			if (copies.containsKey(a) && copies.containsKey(b))
				res.addEdge(new JungEdge(e.getType()), copies.get(a), copies.get(b), type);
		}
		return res;
	}

}
