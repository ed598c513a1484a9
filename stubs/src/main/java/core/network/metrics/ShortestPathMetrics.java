/* Replacement for the network library's ShortestPathMetrics, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import core.network.INetwork;

import java.io.Serializable;
import java.util.HashMap;

import jung.metrics.JungShortestPathCalculater;
import jung.network.JungNetwork;
import jung.network.JungNode;

/**
 * Shortest path lengths of a network and their spectrum (path length -> number of ordered vertex
 * pairs that far apart; unreachable pairs are not counted).
 */
public class ShortestPathMetrics implements Serializable {

	private static final long serialVersionUID = 1L;

	protected INetwork network;
	protected JungShortestPathCalculater spc;
	protected HashMap<Integer, Integer> spectrum = new HashMap<Integer, Integer>(); // distinct pairs only

	public ShortestPathMetrics(INetwork network, JungShortestPathCalculater spc) {
		this.network = network;
		this.spc = spc;
		JungNode[] nodes = ((JungNetwork) network).getNodes();
		for (int i = 0; i < nodes.length; i++)
			for (int j = 0; j < nodes.length; j++) {
				if (i == j)
					continue;
				Number d = spc.getDistance(nodes[i], nodes[j]);
				if (d != null) {
					Integer n = spectrum.get(d.intValue());
					spectrum.put(d.intValue(), n == null ? 1 : n + 1);
				}
			}
	}

	/** Null when b cannot be reached from a. */
	public Number getDistance(JungNode a, JungNode b) {
		return spc.getDistance(a, b);
	}

	/**
	 * The spectrum; with distinctOnly false it also counts each vertex with itself at length 0.
	 */
	public HashMap<Integer, Integer> getSpectrun(boolean distinctOnly) {
		HashMap<Integer, Integer> res = new HashMap<Integer, Integer>(spectrum);
		if (!distinctOnly)
			res.put(0, ((JungNetwork) network).getGraph().getVertexCount());
		return res;
	}

	public INetwork getNetwork() {
		return network;
	}
}
