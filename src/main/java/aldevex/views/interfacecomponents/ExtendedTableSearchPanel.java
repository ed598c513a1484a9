package aldevex.views.interfacecomponents;

import core.auxiliarclasses.QRTable;

import javax.swing.JTable;

import optflux.core.gui.genericpanel.tablesearcher.TableSearchPanel;

/**
 * The host's table search panel, built from a table model, from a ready table, or empty.
 */
public class ExtendedTableSearchPanel extends TableSearchPanel {

	private static final long serialVersionUID = 1L;

	public ExtendedTableSearchPanel() {
		super();
	}

	public ExtendedTableSearchPanel(QRTable table) {
		super(table);
	}

	public ExtendedTableSearchPanel(JTable table) {
		super(table);
	}

}
