/* Replacement for the network library's network class, written for this project on JUNG 2.0.1 (not the original). */
package jung.network;

import core.network.INetwork;

import java.io.Serializable;
import java.util.Collection;
import java.util.TreeSet;

import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * A network over a JUNG graph; it is directed when the graph is a DirectedGraph.
 */
public class JungNetwork implements INetwork, Serializable {

	private static final long serialVersionUID = 1L;

	protected Graph<JungNode, JungEdge> graph;

	public JungNetwork(Graph<JungNode, JungEdge> g) {
		this.graph = g;
	}

	public Graph<JungNode, JungEdge> getGraph() {
		return graph;
	}

	public JungNode[] getNodes() {
		Collection<JungNode> v = graph.getVertices();
		return v.toArray(new JungNode[v.size()]);
	}

	/** The distinct vertex types, sorted. */
	public String[] getNodeTypes() {
		TreeSet<String> types = new TreeSet<String>();
		for (JungNode n : graph.getVertices())
			types.add(n.getType());
		return types.toArray(new String[types.size()]);
	}

	/** The distinct edge types, sorted. */
	public String[] getEdgeTypesArray() {
		TreeSet<String> types = new TreeSet<String>();
		for (JungEdge e : graph.getEdges())
			types.add(e.getType());
		return types.toArray(new String[types.size()]);
	}
}
