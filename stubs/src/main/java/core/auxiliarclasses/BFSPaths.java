/* Replacement for the network library's BFSPaths, written for this project on JUNG 2.0.1 (not the original). */
package core.auxiliarclasses;

import core.network.INetwork;
import core.network.INode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.shortestpath.BFSDistanceLabeler;
import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * Breadth-first search over the edges of the given types (following directions in a directed
 * network). One search is kept per source vertex until clean() is called.
 */
public class BFSPaths {

	protected Graph<JungNode, JungEdge> graph;
	protected HashMap<JungNode, BFSDistanceLabeler<JungNode, JungEdge>> searches = new HashMap<JungNode, BFSDistanceLabeler<JungNode, JungEdge>>();

	@SuppressWarnings("unchecked")
	public BFSPaths(INetwork network, String[] edgeTypes) {
		Graph<JungNode, JungEdge> g = ((JungNetwork) network).getGraph();
		HashSet<String> types = new HashSet<String>(Arrays.asList(edgeTypes));
		try {
			graph = g.getClass().newInstance();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		for (JungNode v : g.getVertices())
			graph.addVertex(v);
		for (JungEdge e : g.getEdges())
			if (types.contains(e.getType()))
				graph.addEdge(e, g.getEndpoints(e), g.getEdgeType(e));
	}

	protected BFSDistanceLabeler<JungNode, JungEdge> search(INode s) {
		JungNode source = (JungNode) s;
		BFSDistanceLabeler<JungNode, JungEdge> bfs = searches.get(source);
		if (bfs == null) {
			bfs = new BFSDistanceLabeler<JungNode, JungEdge>();
			bfs.labelDistances(graph, source);
			searches.put(source, bfs);
		}
		return bfs;
	}

	/** The number of edges on a shortest path from s to e, or -1 when e cannot be reached. */
	public int getDistance(INode s, INode e) {
		return search(s).getDistance(graph, (JungNode) e);
	}

	/** Every shortest path from s to e, each listed from s to e inclusive; none when unreachable. */
	public INode[][] getShortestPaths(INode s, INode e) {
		BFSDistanceLabeler<JungNode, JungEdge> bfs = search(s);
		ArrayList<INode[]> paths = new ArrayList<INode[]>();
		int d = bfs.getDistance(graph, (JungNode) e);
		if (d >= 0) {
			INode[] path = new INode[d + 1];
			path[d] = e;
			addPaths(bfs, (JungNode) e, d, path, paths);
		}
		return paths.toArray(new INode[paths.size()][]);
	}

	/** Fills path backwards from position pos through the BFS predecessors. */
	protected void addPaths(BFSDistanceLabeler<JungNode, JungEdge> bfs, JungNode v, int pos, INode[] path, ArrayList<INode[]> paths) {
		if (pos == 0) {
			paths.add(path.clone());
			return;
		}
		for (JungNode p : bfs.getPredecessors(v)) {
			path[pos - 1] = p;
			addPaths(bfs, p, pos - 1, path, paths);
		}
	}

	/** The number of searches kept. */
	public int getSize() {
		return searches.size();
	}

	public void clean() {
		searches.clear();
	}
}
