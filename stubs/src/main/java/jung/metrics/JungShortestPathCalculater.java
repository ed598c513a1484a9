/* Replacement for the network library's JungShortestPathCalculater, written for this project on JUNG 2.0.1 (not the original). */
package jung.metrics;

import core.network.INetwork;

import java.io.Serializable;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.shortestpath.UnweightedShortestPath;
import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * Unweighted shortest path lengths (following directions in a directed network). Only the network
 * is saved; JUNG's calculator is made again when needed.
 */
public class JungShortestPathCalculater implements Serializable {

	private static final long serialVersionUID = 1L;

	protected INetwork network;
	protected transient UnweightedShortestPath<JungNode, JungEdge> usp;

	public JungShortestPathCalculater(INetwork network) {
		this.network = network;
	}

	/** The number of edges on a shortest path from a to b, or null when b cannot be reached. */
	public Number getDistance(JungNode a, JungNode b) {
		Graph<JungNode, JungEdge> g = ((JungNetwork) network).getGraph();
		if (!g.containsVertex(a) || !g.containsVertex(b))
			return null;
		if (usp == null)
			usp = new UnweightedShortestPath<JungNode, JungEdge>(g);
		return usp.getDistance(a, b);
	}
}
