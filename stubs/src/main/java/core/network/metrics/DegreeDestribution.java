/* Replacement for the network library's DegreeDestribution, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import core.network.INetwork;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * Degree -> number of vertices with that degree (in plus out degree in a directed network).
 */
public class DegreeDestribution implements Serializable {

	private static final long serialVersionUID = 1L;

	protected TreeMap<Integer, Integer> distribution = new TreeMap<Integer, Integer>();

	public DegreeDestribution(INetwork network) {
		Graph<JungNode, JungEdge> g = ((JungNetwork) network).getGraph();
		for (JungNode v : g.getVertices()) {
			int d = g.degree(v);
			Integer n = distribution.get(d);
			distribution.put(d, n == null ? 1 : n + 1);
		}
	}

	public Map<Integer, Integer> getDistribution() {
		return distribution;
	}
}
