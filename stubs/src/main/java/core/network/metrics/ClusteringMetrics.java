/* Replacement for the network library's ClusteringMetrics, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import core.auxiliarclasses.QRTable;
import core.network.INetwork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import jung.network.JungEdge;
import jung.network.JungNetwork;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.algorithms.metrics.Metrics;
import jung2.edu.uci.ics.jung.graph.Graph;

/**
 * Clustering coefficients (JUNG's, which count neighbours regardless of direction), their average,
 * and C(k): the average coefficient of the vertices with degree k, by degree, in-degree and
 * out-degree (the last two only for a directed network, null otherwise).
 */
public class ClusteringMetrics implements Serializable {

	private static final long serialVersionUID = 1L;

	protected QRTable data;
	protected double average;
	protected QRTable[] ckData = new QRTable[3];

	public ClusteringMetrics(INetwork network, boolean directed) {
		Graph<JungNode, JungEdge> g = ((JungNetwork) network).getGraph();
		Map<JungNode, Double> cc = Metrics.clusteringCoefficients(g);
		ArrayList<String> names = new ArrayList<String>();
		names.add("Type");
		names.add("Name");
		names.add("Id");
		names.add("Clustering coefficient");
		data = new QRTable(names, "Clustering coefficients");
		double sum = 0;
		for (JungNode v : g.getVertices()) {
			ArrayList<Object> line = new ArrayList<Object>();
			line.add(v.getType());
			line.add(v.toString());
			line.add(v.getDb_id());
			line.add(cc.get(v));
			data.addLine(line);
			sum += cc.get(v);
		}
		average = g.getVertexCount() == 0 ? 0 : sum / g.getVertexCount();
		ckData[0] = ck(g, cc, "Degree", 0);
		if (directed) {
			ckData[1] = ck(g, cc, "In degree", 1);
			ckData[2] = ck(g, cc, "Out degree", 2);
		}
	}

	/** k -> average coefficient of the vertices with degree k (0), in-degree k (1) or out-degree k (2). */
	protected QRTable ck(Graph<JungNode, JungEdge> g, Map<JungNode, Double> cc, String kName, int kind) {
		TreeMap<Integer, double[]> byK = new TreeMap<Integer, double[]>(); // k -> {sum, count}
		for (JungNode v : g.getVertices()) {
			int k = kind == 0 ? g.degree(v) : kind == 1 ? g.inDegree(v) : g.outDegree(v);
			double[] s = byK.get(k);
			if (s == null) {
				s = new double[2];
				byK.put(k, s);
			}
			s[0] += cc.get(v);
			s[1]++;
		}
		ArrayList<String> names = new ArrayList<String>();
		names.add(kName);
		names.add("C(k)");
		names.add("Number of vertices");
		QRTable t = new QRTable(names, kName + " C(k)");
		for (Map.Entry<Integer, double[]> e : byK.entrySet()) {
			ArrayList<Object> line = new ArrayList<Object>();
			line.add(e.getKey());
			line.add(e.getValue()[0] / e.getValue()[1]);
			line.add((int) e.getValue()[1]);
			t.addLine(line);
		}
		return t;
	}

	public QRTable getData() {
		return data;
	}

	public double getAverangeCM() {
		return average;
	}

	/** C(k) by degree, in-degree and out-degree. */
	public QRTable[] getCKData() {
		return ckData;
	}
}
