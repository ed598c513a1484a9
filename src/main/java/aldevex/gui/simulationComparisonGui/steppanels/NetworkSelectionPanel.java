/*
 * Swing panel with two combo boxes. The first lists the given projects; the second lists the
 * Networks elements of the selected project that have an associated simulation. Picking a project
 * fires a listener that calls fillist. fillist rebuilds the network box and the nets array in the
 * same loop, so a selected index in the box always points to the matching entry of nets. getNet
 * and getProject map the current selections back to objects through these index-aligned arrays.
 */
package aldevex.gui.simulationComparisonGui.steppanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;

public class NetworkSelectionPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private JComboBox project,network;
	
	/**
	 * Projects in the same order as the items of the project box, so an index into one is an index
	 * into the other.
	 */
	private Project ps[];
	
	/**
	 * Networks shown in the network box, index-aligned with its items; null until fillist fills
	 * it, or when the project has no Networks list.
	 */
	private Networks nets[];
	
	
	
	public NetworkSelectionPanel(Project ps[]){
		this.ps=ps;
		initGUI();
		// initGUI must run first, because fillist reads the project box's selection and fills the
		// network box that initGUI creates.
		fillist();
		
	}
	
	private void initGUI() {
		try {
			
			
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);
			
			GridBagConstraints c1;
			
			c1 = new GridBagConstraints();
			c1.gridx=0;
			c1.gridy=0;
			c1.anchor = GridBagConstraints.WEST;
			JLabel jLabel1 = new JLabel();
			jLabel1.setText("Project");
			this.add(jLabel1,c1);
			
			
			c1 = new GridBagConstraints();
			c1.fill=GridBagConstraints.BOTH;
			c1.gridx=1;
			c1.gridy=0;
			c1.weightx=1.0;
			c1.anchor=GridBagConstraints.EAST;
			c1.insets = new Insets(6, 5, 6, 5);
			
			project = new JComboBox();
			this.add(project,c1);
			// Adding the first item to an empty combo box selects it, so fillist can read index 0
			// right after construction.
			for(int i=0;i<ps.length;i++) project.addItem(ps[i]);
			
			
			c1 = new GridBagConstraints();
			c1.gridx=0;
			c1.gridy=1;
			c1.anchor = GridBagConstraints.WEST;
			JLabel jLabel2 = new JLabel();
			jLabel2.setText("Network");
			this.add(jLabel2,c1);
			
			
			c1 = new GridBagConstraints();
			c1.fill=GridBagConstraints.BOTH;
			c1.gridx=1;
			c1.gridy=1;
			c1.weightx=1.0;
			c1.anchor=GridBagConstraints.EAST;
			c1.insets = new Insets(6, 5, 6, 5);
			
			network = new JComboBox();
			this.add(network,c1);
			
			project.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent evt) {
					fillist();
					
				}
				
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void fillist() {
		// With no projects the selected index would be -1, so the lookup is skipped and the
		// network box stays empty.
		if(ps.length>0){
			Project p=ps[project.getSelectedIndex()];
			IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
			
			network.removeAllItems();
			nets=null;
			
			// only networks with an associated simulation are listed
			if (networks != null) {				
				
				// Counting first sizes nets exactly: for example, 3 networks of which 2 have a
				// simulation give an array of 2 and two box items.
				int count=0;
				for (int i = 0; i < networks.size(); i++) {	
					Networks net=(Networks) networks.getElement(i);
					if(net.getAssociatedSimulation()!=null){
						count++;
					}
				}
				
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
			}
		}
		
	}
	
	
	public Networks getNet(){
		Networks res = null;
		
		if(nets!=null&&nets.length>0){
			// The box's selected index equals the position in nets because both were filled by the
			// same loop.
			res=nets[network.getSelectedIndex()];
		}
		
		return res;
	}
	
	
	public Project getProject(){
		Project p = null;
		
		if(ps != null&& ps.length>0){
			p = ps[project.getSelectedIndex()];
		}
		
		return p;
	}

}
