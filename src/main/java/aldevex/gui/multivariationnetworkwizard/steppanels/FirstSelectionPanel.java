/*
 * Swing form for the first wizard step. It has a project combo filled from the given array, a
 * combo of that project's steady-state results, and a text field for the new network name. Picking
 * a project rebuilds the result combo through fillist, which also refills the wilds array so that
 * combo item i and wilds[i] are the same result. getWild and getProject map the selected combo
 * indices back into the arrays.
 */
package aldevex.gui.multivariationnetworkwizard.steppanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.ISimulationResult;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

public class FirstSelectionPanel extends JPanel {
	
	private static final long serialVersionUID = 1L;
	private JComboBox project;
	private JComboBox wild;
	private JTextField name;
	private Project[] ps;
	private SteadyStateSimulationResultBox[] wilds;
	
	public FirstSelectionPanel(Project[] ps){
		this.ps = ps;
		// initGUI must run first because fillist reads both combos.
		initGUI();
		fillist();
	}

	private void initGUI() {
		try {
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);
			GridBagConstraints c1;
			{
				c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = 0;
				c1.anchor = GridBagConstraints.WEST;
				JLabel jLabel1 = new JLabel();
				jLabel1.setText("Project");
				this.add(jLabel1, c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 0;
				c1.weightx = 1;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new Insets(6,5,6,5);
				{
					project = new JComboBox();
					this.add(project, c1);
					for(int i = 0; i < ps.length; i++)
						project.addItem(ps[i]);
				}
			}
			{
				c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = 1;
				c1.anchor = GridBagConstraints.WEST;
				JLabel jLabel2 = new JLabel();
				jLabel2.setText("Wild Solution");
				this.add(jLabel2, c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 1;
				c1.weightx = 1;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new Insets(6,5,6,5);
				{
					wild = new JComboBox();
					this.add(wild, c1);
				}
			}
			{
				c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = 2;
				c1.anchor = GridBagConstraints.WEST;
				JLabel jLabel4 = new JLabel();
				jLabel4.setText("Variation network name");
				this.add(jLabel4, c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 2;
				c1.weightx = 1;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new Insets(6,5,6,5);
				{
					name = new JTextField();
					this.add(name, c1);
				}
			}

			// The listener is attached only after all components exist, since adding the first
			// project above would otherwise fire it before the wild combo is created.
			project.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent evt){
					fillist();
				}});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void fillist() {
		if(ps.length > 0){
			// Combo indices match ps because every project was added in order, and a non-empty
			// combo selects its first item by default, so the index is not -1 here.
			Project p = ps[project.getSelectedIndex()];
			IElementList<ISimulationResult> ws = p.getSimulationResultListByClass(SteadyStateSimulationResultBox.class);
			wild.removeAllItems();
			// If the project returns no list, wilds stays null and getWild reports null, which the
			// step descriptor treats as invalid.
			wilds = null;
			if(ws != null){
				wilds = new SteadyStateSimulationResultBox[ws.size()];
				for(int i = 0; i < ws.size(); i++){
					SteadyStateSimulationResultBox w = (SteadyStateSimulationResultBox)ws.getElement(i);
					wilds[i] = w;
					wild.addItem(w.getName());
				}
			}
		}
	}

	public SteadyStateSimulationResultBox getWild(){
		SteadyStateSimulationResultBox res = null;
		// Null when the chosen project has no steady-state results.
		if(wilds != null && wilds.length > 0){
			res = wilds[wild.getSelectedIndex()];
		}
		return res;
	}

	public Project getProject(){
		Project p = null;
		if(ps != null && ps.length > 0){
			p = ps[project.getSelectedIndex()];
		}
		return p;
	}

	@Override
	public String getName(){
		return name.getText();
	}

}
