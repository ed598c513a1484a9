/* Stand-in for the host application's TableSearchPanel: not the host. */
package optflux.core.gui.genericpanel.tablesearcher;

import java.awt.BorderLayout;
import java.util.regex.Pattern;

import javax.swing.DefaultRowSorter;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import core.auxiliarclasses.QRTable;

/** A table under a search field; the rows shown are those containing the typed text. */
public class TableSearchPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTable table;
	private final JTextField search = new JTextField();

	public TableSearchPanel() {
		this(new JTable());
	}

	public TableSearchPanel(QRTable model) {
		this(new JTable(model));
	}

	public TableSearchPanel(JTable table) {
		super(new BorderLayout());
		this.table = table;
		table.setAutoCreateRowSorter(true);
		JPanel top = new JPanel(new BorderLayout());
		top.add(new JLabel("Search "), BorderLayout.WEST);
		top.add(search, BorderLayout.CENTER);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		search.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				filter();
			}

			public void removeUpdate(DocumentEvent e) {
				filter();
			}

			public void changedUpdate(DocumentEvent e) {
				filter();
			}
		});
	}

	public JTable getMainTable() {
		return table;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void filter() {
		if (!(table.getRowSorter() instanceof DefaultRowSorter))
			table.setAutoCreateRowSorter(true);
		String text = search.getText();
		((DefaultRowSorter) table.getRowSorter()).setRowFilter(
				text.length() == 0 ? null : RowFilter.regexFilter(Pattern.quote(text)));
	}
}
