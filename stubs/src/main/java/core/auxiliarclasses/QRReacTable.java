/* Replacement for the network library's QRReacTable, written for this project on JUNG 2.0.1 (not the original). */
package core.auxiliarclasses;

import java.util.ArrayList;

/**
 * A QRTable of vertices (Type, Name, Id, then values).
 */
public class QRReacTable extends QRTable {

	private static final long serialVersionUID = 1L;

	public QRReacTable(ArrayList<String> columnsNames, String name) {
		super(columnsNames, name);
	}

	public QRReacTable(ArrayList<String> columnsNames, String name, int[] x) {
		super(columnsNames, name, x);
	}
}
