/* Replacement for the network library's JungRanker, written for this project on JUNG 2.0.1 (not the original). */
package jung.metrics;

import java.util.Map;

import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.importance.BetweennessCentrality;
import jung2.edu.uci.ics.jung.algorithms.scoring.VertexScorer;

/**
 * Reads vertex scores from a JUNG scorer or from an evaluated BetweennessCentrality.
 */
public class JungRanker {

	@SuppressWarnings("rawtypes")
	protected VertexScorer scorer;
	protected BetweennessCentrality<JungNode, JungEdge> bc;

	/** The scorer's second type argument is really its score type, so scores are read as Number. */
	public JungRanker(VertexScorer<JungNode, JungEdge> scorer) {
		this.scorer = scorer;
	}

	/** The ranker must have been evaluated with its scores kept (setRemoveRankScoresOnFinalize(false)). */
	public JungRanker(BetweennessCentrality<JungNode, JungEdge> bc) {
		this.bc = bc;
	}

	/** The vertex's score; 0 when the scorer gives none. */
	@SuppressWarnings("unchecked")
	public double getScore(JungNode v) {
		if (bc != null) {
			Map<JungNode, Number> m = bc.getVertexRankScores(bc.getRankScoreKey());
			if (m == null || m.get(v) == null)
				return 0;
			return bc.getVertexRankScore(v);
		}
		Object s = scorer.getVertexScore(v);
		return s == null ? 0 : ((Number) s).doubleValue();
	}
}
