/* Replacement for the network library's RankerData, written for this project on JUNG 2.0.1 (not the original). */
package core.network.metrics;

import core.auxiliarclasses.QRTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jung.network.JungNode;

/**
 * The table of all rankings of a network: one row per vertex, one column per ranking.
 */
public class RankerData implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String[][] rows; // type, name, id per vertex
	protected LinkedHashMap<String, Map<String, Double>> columns = new LinkedHashMap<String, Map<String, Double>>();

	public RankerData(JungNode[] nodes) {
		rows = new String[nodes.length][];
		for (int i = 0; i < nodes.length; i++)
			rows[i] = new String[] { nodes[i].getType(), nodes[i].toString(), nodes[i].getDb_id() };
	}

	/** Adds (or replaces) a column; vertices without a score get an empty cell. */
	public void addColumn(String columnName, Map<String, Double> scoresById) {
		columns.put(columnName, new HashMap<String, Double>(scoresById));
	}

	/** Columns Type, Name, Id, then one per ranking. */
	public QRTable getTable() {
		ArrayList<String> names = new ArrayList<String>();
		names.add("Type");
		names.add("Name");
		names.add("Id");
		names.addAll(columns.keySet());
		QRTable t = new QRTable(names, "Rankings");
		for (int i = 0; i < rows.length; i++) {
			ArrayList<Object> line = new ArrayList<Object>();
			line.add(rows[i][0]);
			line.add(rows[i][1]);
			line.add(rows[i][2]);
			for (Map<String, Double> c : columns.values())
				line.add(c.get(rows[i][2]));
			t.addLine(line);
		}
		return t;
	}
}
