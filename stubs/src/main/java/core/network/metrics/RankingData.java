/* Replacement for the network library's RankingData, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jung.metrics.JungRanker;
import jung.network.JungNode;

/**
 * The scores of one ranking, by vertex id, in one or more named columns. Only vertices of the given
 * types are scored (all when the types are null). The ranker itself is not kept.
 */
public class RankingData implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected String[] nodeTypes;
	protected LinkedHashMap<String, Map<String, Double>> columns = new LinkedHashMap<String, Map<String, Double>>();

	public RankingData(String name, JungRanker r, JungNode[] nodes, String columnName, Object unused, String[] nodeTypes) {
		this(name, nodeTypes);
		HashMap<String, Double> scores = new HashMap<String, Double>();
		for (int i = 0; i < nodes.length; i++)
			if (isRanked(nodes[i]))
				scores.put(nodes[i].getDb_id(), r.getScore(nodes[i]));
		columns.put(columnName, scores);
	}

	protected RankingData(String name, String[] nodeTypes) {
		this.name = name;
		this.nodeTypes = nodeTypes;
	}

	protected boolean isRanked(JungNode n) {
		if (nodeTypes == null)
			return true;
		List<String> types = Arrays.asList(nodeTypes);
		return types.contains(n.getType());
	}

	public String getName() {
		return name;
	}

	/** The vertex's score in the first column; 0 when it has none. */
	public double getScore(String id) {
		if (columns.isEmpty())
			return 0;
		Double d = columns.values().iterator().next().get(id);
		return d == null ? 0 : d;
	}

	/** Adds this ranking's columns to the table of all rankings. */
	public void addData(RankerData rd) {
		for (Map.Entry<String, Map<String, Double>> c : columns.entrySet())
			rd.addColumn(c.getKey(), c.getValue());
	}
}
