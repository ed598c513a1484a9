/* Replacement for the network library's JungHITSRankingData, written for this project on JUNG 2.0.1 (not the original). */
package jung.metrics;

import core.network.INetwork;
import core.network.metrics.RankingData;

import java.util.HashMap;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.scoring.HITS;

/**
 * The "HITS Ranker": hub and authority scores from JUNG's HITS.
 */
public class JungHITSRankingData extends RankingData {

	private static final long serialVersionUID = 1L;

	public JungHITSRankingData(INetwork network, JungNode[] nodes, Object unused, String[] nodeTypes) {
		super("HITS Ranker", nodeTypes);
		HITS<JungNode, JungEdge> hits = new HITS<JungNode, JungEdge>(((JungNetwork) network).getGraph());
		hits.evaluate();
		HashMap<String, Double> hub = new HashMap<String, Double>();
		HashMap<String, Double> authority = new HashMap<String, Double>();
		for (int i = 0; i < nodes.length; i++) {
			if (!isRanked(nodes[i]))
				continue;
			HITS.Scores s = hits.getVertexScore(nodes[i]);
			if (s != null) {
				hub.put(nodes[i].getDb_id(), s.hub);
				authority.put(nodes[i].getDb_id(), s.authority);
			}
		}
		columns.put("Hub", hub);
		columns.put("Authority", authority);
	}
}
