/*
 * Opens a dialog with an optional label above a tabbed pane that holds one searchable table panel
 * for each non-null table. The constructor sets the title, builds the layout, sizes the dialog to
 * fit and centres it on its owner.
 */
package aldevex.views.interfacecomponents;

import core.auxiliarclasses.QRTable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Dialog showing a few tables, one tab each, with an optional line of text above them.
 */
public class GenericDetailWindow extends JDialog {

	private static final long serialVersionUID = 1L;

	public GenericDetailWindow(JFrame owner, QRTable[] tables, String title, String text) {
		super(owner);
		setTitle(title);
		initGUI(tables, text);
		// Packing must come after initGUI so the size includes the 600x400 tab area, and centring
		// comes after packing so it uses the final size.
		pack();
		setLocationRelativeTo(owner);
	}

	private void initGUI(QRTable[] tables, String text) {
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		getContentPane().add(panel);

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(6, 5, 6, 5);
		// The text row is left out when there is nothing to say.
		if (text != null && !text.equals("")) {
			panel.add(new JLabel(text), c);
			// The tabs move down to row 1 only when the label took row 0; with no text they take
			// row 0 themselves.
			c.gridy = 1;
		}

		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		c.weighty = 1;
		JTabbedPane tabs = new JTabbedPane();
		if (tables != null) {
			for (int i = 0; i < tables.length; i++) {
				if (tables[i] == null)
					continue;
				String name = tables[i].getName();
				// An unnamed table is labelled by its 1-based position in the array, counting
				// skipped null entries, so an unnamed third entry becomes "Table 3".
				if (name == null || name.equals(""))
					name = "Table " + (i + 1);
				tabs.addTab(name, new ExtendedTableSearchPanel(tables[i]));
			}
		}
		tabs.setPreferredSize(new Dimension(600, 400));
		panel.add(tabs, c);
	}

}
