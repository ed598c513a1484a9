/* Replacement for the network library's QRTable, written for this project on JUNG 2.0.1 (not the original). */
package core.auxiliarclasses;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * A named table of rows, shown through a JTable.
 */
public class QRTable extends AbstractTableModel implements Serializable {

	private static final long serialVersionUID = 1L;

	protected ArrayList<String> columnsNames;
	protected String name;
	protected int[] x; // kept as given by the caller
	protected ArrayList<ArrayList<Object>> lines = new ArrayList<ArrayList<Object>>();

	public QRTable(ArrayList<String> columnsNames, String name) {
		this(columnsNames, name, null);
	}

	public QRTable(ArrayList<String> columnsNames, String name, int[] x) {
		this.columnsNames = new ArrayList<String>(columnsNames);
		this.name = name;
		this.x = x;
	}

	public void addLine(ArrayList<Object> line) {
		lines.add(new ArrayList<Object>(line));
		fireTableRowsInserted(lines.size() - 1, lines.size() - 1);
	}

	public void addLine(String[] line) {
		ArrayList<Object> l = new ArrayList<Object>();
		for (int i = 0; i < line.length; i++)
			l.add(line[i]);
		addLine(l);
	}

	public int getRowCount() {
		return lines.size();
	}

	public int getColumnCount() {
		return columnsNames.size();
	}

	public Object getValueAt(int row, int column) {
		ArrayList<Object> l = lines.get(row);
		return column < l.size() ? l.get(column) : null;
	}

	public String getColumnName(int column) {
		return columnsNames.get(column);
	}

	/** The class of the column's first non-null value, so numbers sort as numbers. */
	public Class<?> getColumnClass(int column) {
		for (int i = 0; i < lines.size(); i++) {
			Object o = getValueAt(i, column);
			if (o != null)
				return o.getClass();
		}
		return Object.class;
	}

	public String getName() {
		return name;
	}
}
