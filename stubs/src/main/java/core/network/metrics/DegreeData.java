/* Replacement for the network library's DegreeData, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import core.auxiliarclasses.QRReacTable;
import core.auxiliarclasses.QRTable;
import core.network.INetwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * Vertex degree tables (column 0 Type, 1 Name, 2 Id, then degrees), filtered by vertex type
 * (setGiveType, null for all) and edge type, ordered by setOrderBy ("inDegree", "outDegree" or
 * "degree", largest first; otherwise by id). getData tables give in- and out-degree, getDataDir
 * tables the degree. The averages are those of the vertices in the last table made.
 */
public class DegreeData implements Serializable {

	private static final long serialVersionUID = 1L;

	protected INetwork network;
	protected String orderBy;
	protected String giveType;
	protected double averageIn;
	protected double averageOut;

	public DegreeData(INetwork network) {
		this.network = network;
		makeTable(null, false);
	}

	protected Graph<JungNode, JungEdge> graph() {
		return ((JungNetwork) network).getGraph();
	}

	public String[] getTypes() {
		return network.getNodeTypes();
	}

	public String[] getEdgeTypes() {
		return network.getEdgeTypesArray();
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setGiveType(String giveType) {
		this.giveType = giveType;
	}

	public QRReacTable getData() {
		return makeTable(null, true);
	}

	public QRReacTable getData(String edgeType) {
		return makeTable(edgeType, true);
	}

	public QRReacTable getDataDir() {
		return makeTable(null, false);
	}

	public QRReacTable getDataDir(String edgeType) {
		return makeTable(edgeType, false);
	}

	public double getAverangeInDegree() {
		return averageIn;
	}

	public double getAverangeOutDegree() {
		return averageOut;
	}

	/** Counts the edges of the type (any type when null). */
	protected static int count(Collection<JungEdge> edges, String edgeType) {
		int n = 0;
		for (JungEdge e : edges)
			if (edgeType == null || edgeType.equals(e.getType()))
				n++;
		return n;
	}

	protected QRReacTable makeTable(String edgeType, boolean inOut) {
		final Graph<JungNode, JungEdge> g = graph();
		ArrayList<Object[]> rows = new ArrayList<Object[]>();
		double sumIn = 0;
		double sumOut = 0;
		for (JungNode v : g.getVertices()) {
			if (giveType != null && !giveType.equals(v.getType()))
				continue;
			int in = count(g.getInEdges(v), edgeType);
			int out = count(g.getOutEdges(v), edgeType);
			int degree = count(g.getIncidentEdges(v), edgeType);
			sumIn += in;
			sumOut += out;
			rows.add(new Object[] { v.getType(), v.toString(), v.getDb_id(), in, out, degree });
		}
		averageIn = rows.isEmpty() ? 0 : sumIn / rows.size();
		averageOut = rows.isEmpty() ? 0 : sumOut / rows.size();
		final int col = "inDegree".equals(orderBy) ? 3 : "outDegree".equals(orderBy) ? 4 : "degree".equals(orderBy) ? 5 : -1;
		Collections.sort(rows, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				if (col > 0 && !a[col].equals(b[col]))
					return (Integer) b[col] - (Integer) a[col];
				return ((String) a[2]).compareTo((String) b[2]);
			}
		});
		ArrayList<String> names = new ArrayList<String>();
		names.add("Type");
		names.add("Name");
		names.add("Id");
		if (inOut) {
			names.add("In degree");
			names.add("Out degree");
		} else {
			names.add("Degree");
		}
		QRReacTable t = new QRReacTable(names, "Degrees");
		for (Object[] r : rows) {
			ArrayList<Object> line = new ArrayList<Object>();
			line.add(r[0]);
			line.add(r[1]);
			line.add(r[2]);
			if (inOut) {
				line.add(r[3]);
				line.add(r[4]);
			} else {
				line.add(r[5]);
			}
			t.addLine(line);
		}
		return t;
	}

	/** For a directed network: the vertices it is reached from and those it reaches. */
	public QRTable[] getRowInfo(String id, String type) {
		JungNode v = find(id, type);
		Graph<JungNode, JungEdge> g = graph();
		return new QRTable[] { neighbours("In neighbours of " + v, v, g.getInEdges(v)), neighbours("Out neighbours of " + v, v, g.getOutEdges(v)) };
	}

	/** For an undirected network: the vertices linked to it. */
	public QRTable[] getRowInfoDir(String id, String type) {
		JungNode v = find(id, type);
		return new QRTable[] { neighbours("Neighbours of " + v, v, graph().getIncidentEdges(v)) };
	}

	protected JungNode find(String id, String type) {
		for (JungNode v : graph().getVertices())
			if (v.getDb_id().equals(id) && (type == null || type.equals(v.getType())))
				return v;
		throw new IllegalArgumentException("No vertex " + id);
	}

	/** One line per edge: the vertex at its other end and the edge type. */
	protected QRTable neighbours(String name, JungNode v, Collection<JungEdge> edges) {
		ArrayList<String> names = new ArrayList<String>();
		names.add("Type");
		names.add("Name");
		names.add("Id");
		names.add("Edge type");
		QRTable t = new QRTable(names, name);
		for (JungEdge e : edges) {
			JungNode o = graph().getOpposite(v, e);
			t.addLine(new String[] { o.getType(), o.toString(), o.getDb_id(), e.getType() });
		}
		return t;
	}
}
