/* Replacement for the network library's FixedVertexPredicateFilter, written for this project on JUNG 2.0.1 (not the original). */
package core.fixes;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import org.apache.commons.collections15.Predicate;

/**
 * Makes a new graph of the same kind with the kept vertices and the edges between them, each edge
 * keeping its direction.
 */
public class FixedVertexPredicateFilter {

	protected Predicate<JungNode> predicate;

	public FixedVertexPredicateFilter(Predicate<JungNode> predicate) {
		this.predicate = predicate;
	}

	@SuppressWarnings("unchecked")
	public Graph<JungNode, JungEdge> transform(Graph<JungNode, JungEdge> g) {
		Graph<JungNode, JungEdge> res;
		try {
			res = g.getClass().newInstance();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		for (JungNode v : g.getVertices())
			if (predicate.evaluate(v))
				res.addVertex(v);
		for (JungEdge e : g.getEdges())
			if (res.containsVertex(g.getEndpoints(e).getFirst()) && res.containsVertex(g.getEndpoints(e).getSecond()))
				res.addEdge(e, g.getEndpoints(e), g.getEdgeType(e));
		return res;
	}
}
