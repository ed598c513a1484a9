/*
 * Panel with one combo box for picking a project's reference network; it offers only Networks
 * elements that have an associated simulation. Call fillList with a project before getNet can
 * return a network, since nets is null until then. The box items and the nets array are filled in
 * one loop, so a selected index maps straight to a Networks object.
 */
package aldevex.gui.simulationComparisonGui.steppanels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;

public class ReferenceSelectionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	
	private JRadioButton selectNetwork;
	
	private JComboBox network;
	
	private Networks nets[];
	
	public ReferenceSelectionPanel(){
		
		this.initGUI();
		
	}
	
	private void initGUI() {
		
		try {
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);
			
			network= new JComboBox();
			
			GridBagConstraints c1;	
			
			c1 = new GridBagConstraints();
			c1.gridx=0;
			c1.gridy=0;
			c1.weightx=0;
			c1.anchor=GridBagConstraints.WEST;
			c1.fill=GridBagConstraints.NONE;
			JLabel name = new JLabel("Select reference");
			this.add(name,c1);
			
			// c1 is reused, so only the fields set here change; gridy stays 0, and the box sits to
			// the right of the label and takes the extra width.
			c1.gridx=1;
			c1.weightx=1;
			c1.anchor=GridBagConstraints.EAST;
			c1.fill=GridBagConstraints.BOTH;
			
			this.add(network,c1);
			
			network.setMinimumSize(new Dimension(120,10));
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	public void fillList(Project ps){
			
			network.removeAllItems();
			// The box is re-enabled on each call, because a project without a Networks list
			// disables it below.
			network.setEnabled(true);
	
		
		IElementList<IProjectElement> networks = ps.getProjectElementListByClass(Networks.class);
		
		
		if (networks != null) {				
			
			int count=0;
			for (int i = 0; i < networks.size(); i++) {	
				Networks net=(Networks) networks.getElement(i);
				if(net.getAssociatedSimulation()!=null){
				count++;
				}
			}
			
			// The first pass counted the networks that have a simulation, so the array holds
			// exactly those, for example 2 of 5.
			nets=new Networks[count];
			
			int index=0;
			for (int i = 0; i < networks.size(); i++) {
				Networks net=(Networks) networks.getElement(i);
				if(net.getAssociatedSimulation()!=null){
					
					nets[index]=net;
					network.addItem(net.getName());
					
					index++;
				}
				
			}
			
		}else{
		 // Clearing nets makes getNet return null instead of a network from an earlier project.
		 nets=null;
		 network.setEnabled(false);
		}
		
			
		}
	
	public Networks getNet(){
		Networks res;
		
		if(nets==null||nets.length==0){
			res=null;
		}else{
			res=nets[network.getSelectedIndex()];
		}
		
		return res;
		
	}
	

}
