package aldevex.gui.multivariationnetworkwizard.steppanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

/**
 * One check box per simulation result; results() gives the ticked ones. Components are built by
 * initGUI, which may be called again with another list.
 */
public class SolutionSetSelectionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private SteadyStateSimulationResultBox[] sols = new SteadyStateSimulationResultBox[0];

	private JCheckBox[] boxes = new JCheckBox[0];

	public void initGUI(SteadyStateSimulationResultBox[] sols) {
		this.sols = sols;
		this.removeAll();
		try {
			this.setLayout(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 0;
			c.anchor = GridBagConstraints.WEST;
			c.insets = new Insets(6, 5, 6, 5);
			this.add(new JLabel("Simulations to compare with the reference"), c);

			JPanel list = new JPanel();
			list.setLayout(new GridBagLayout());
			// Check box i stands for sols[i]; results relies on this order.
			boxes = new JCheckBox[sols.length];
			for (int i = 0; i < sols.length; i++) {
				GridBagConstraints c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = i;
				c1.weightx = 1;
				c1.anchor = GridBagConstraints.WEST;
				boxes[i] = new JCheckBox(sols[i].getName());
				list.add(boxes[i], c1);
			}

			c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = 1;
			c.fill = GridBagConstraints.BOTH;
			c.weightx = 1;
			c.weighty = 1;
			c.insets = new Insets(0, 5, 6, 5);
			this.add(new JScrollPane(list), c);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.revalidate();
		this.repaint();
	}

	/**
	 * The ticked results, in list order; empty before initGUI.
	 */
	public SteadyStateSimulationResultBox[] results() {
		ArrayList<SteadyStateSimulationResultBox> ticked = new ArrayList<SteadyStateSimulationResultBox>();
		for (int i = 0; i < boxes.length; i++)
			if (boxes[i].isSelected())
				ticked.add(sols[i]);
		return ticked.toArray(new SteadyStateSimulationResultBox[ticked.size()]);
	}

}
