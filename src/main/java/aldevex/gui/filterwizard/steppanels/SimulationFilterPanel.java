/*
 * Panel that offers a choice of simulation result, a numeric value and a checkbox that turns
 * simulation filtering on. initGUI can be called again with a new array: it clears and rebuilds
 * the components, and the combo lists result names in array order. The getters map the combo index
 * back into that array and parse the value text.
 */
package aldevex.gui.filterwizard.steppanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import optflux.core.datatypes.project.interfaces.ISimulationResult;

public class SimulationFilterPanel extends javax.swing.JPanel {

	private static final long	serialVersionUID	= 1L;

	private JCheckBox			useSimulation;

	private JComboBox			simulation;

	private JTextField			doubleValue;

	private ISimulationResult[]		fbars;
	
	/**
	 * Set on the first initGUI call so later calls remove the old components before adding new
	 * ones.
	 */
	private boolean init=false;

	
	public void initGUI(ISimulationResult[] fbars) {
		
		// Kept so getSelectedSimulation can turn a combo index into a result; the combo is filled
		// from this array in the same order.
		this.fbars=fbars;
		if (init)
			this.removeAll();
		try {
			init=true;
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);

			GridBagConstraints c1 = new GridBagConstraints();

			{
				c1.gridx = 0;
				c1.gridy = 0;
				c1.anchor = GridBagConstraints.WEST;
				JLabel jLabel1 = new JLabel();
				jLabel1.setText("Simulation");
				this.add(jLabel1, c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 0;
				c1.weightx = 1.0;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new java.awt.Insets(6, 5, 6, 5);
				simulation = new JComboBox();
				this.add(simulation, c1);
				for (int i = 0; i < fbars.length; i++)
					simulation.addItem(fbars[i].getName());
			}
			{
				c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = 1;
				c1.anchor = GridBagConstraints.WEST;
				JLabel jLabel2 = new JLabel();
				jLabel2.setText("Value");
				this.add(jLabel2, c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 1;
				c1.weightx = 1.0;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new java.awt.Insets(6, 5, 6, 5);
				doubleValue = new JTextField();
				this.add(doubleValue, c1);
				doubleValue.setText("0.0");
			}
			{
				c1 = new GridBagConstraints();
				c1.gridx = 1;
				c1.gridy = 2;
				c1.anchor = GridBagConstraints.WEST;
				useSimulation = new JCheckBox();
				useSimulation.setText("Use simulation filtering");
				this.add(useSimulation, c1);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public ISimulationResult getSelectedSimulation()
	{
		
		
		// With the box unticked this returns null whatever is selected in the combo.
		if (useSimulation.isSelected()) {
			
			return fbars[simulation.getSelectedIndex()];
		} else
			return null;
	} 
	
	public double getDoubleValue()
	{
		double res=0.0;
		
		try
		{
			// Any text that fails to parse, such as "" or "abc", leaves res at 0.0; "2.5" gives
			// 2.5.
			res=new Double(doubleValue.getText());
		}
		catch (Exception e){}
		
		return res;
	}

}
