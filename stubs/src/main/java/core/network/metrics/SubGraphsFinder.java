/* Replacement for the network library's SubGraphsFinder, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import core.auxiliarclasses.QRTable;
import core.network.INetwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;

import jung.metrics.JungShortestPathCalculater;
import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.cluster.WeakComponentClusterer;
import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * The connected parts (weak components) of a network, largest first, with the edges of each.
 * Only the vertex ids and edge rows are kept.
 */
public class SubGraphsFinder implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String[][] subGraphs; // vertex ids per part
	protected ArrayList<ArrayList<String[]>> edges = new ArrayList<ArrayList<String[]>>(); // source, type, target per part
	protected String[] edgeTypes;

	public SubGraphsFinder(INetwork network, JungShortestPathCalculater spc) {
		Graph<JungNode, JungEdge> g = ((JungNetwork) network).getGraph();
		edgeTypes = network.getEdgeTypesArray();
		Set<Set<JungNode>> parts = new WeakComponentClusterer<JungNode, JungEdge>().transform(g);
		ArrayList<Set<JungNode>> list = new ArrayList<Set<JungNode>>(parts);
		Collections.sort(list, new Comparator<Set<JungNode>>() {
			public int compare(Set<JungNode> a, Set<JungNode> b) {
				return b.size() - a.size();
			}
		});
		subGraphs = new String[list.size()][];
		HashMap<JungNode, Integer> partOf = new HashMap<JungNode, Integer>();
		for (int i = 0; i < list.size(); i++) {
			String[] ids = new String[list.get(i).size()];
			int k = 0;
			for (JungNode v : list.get(i)) {
				ids[k++] = v.getDb_id();
				partOf.put(v, i);
			}
			Arrays.sort(ids);
			subGraphs[i] = ids;
			edges.add(new ArrayList<String[]>());
		}
		for (JungEdge e : g.getEdges()) {
			JungNode a = g.getEndpoints(e).getFirst();
			JungNode b = g.getEndpoints(e).getSecond();
			edges.get(partOf.get(a)).add(new String[] { a.toString(), e.getType(), b.toString() });
		}
	}

	public int getNumberOfSubGraphs() {
		return subGraphs.length;
	}

	public String[][] getSubGraphs() {
		return subGraphs;
	}

	public String[] getEdgeTypes() {
		return edgeTypes;
	}

	/** The part's edges: Source, Edge type, Target. */
	public QRTable getTypeValues(int part) {
		return getTypeValues(part, null);
	}

	/** The part's edges of one type (all types when edgeType is null). */
	public QRTable getTypeValues(int part, String edgeType) {
		ArrayList<String> names = new ArrayList<String>();
		names.add("Source");
		names.add("Edge type");
		names.add("Target");
		QRTable t = new QRTable(names, "Sub graph " + (part + 1));
		for (String[] row : edges.get(part))
			if (edgeType == null || edgeType.equals(row[1]))
				t.addLine(row);
		return t;
	}
}
