/*
 * Panel with three rows: a project combo, a network combo and a text field for a new name. The
 * project combo lists the given projects in array order, and picking one refills the network combo
 * with that project's Networks elements. The getters turn combo indices back into objects by
 * indexing the arrays that were filled in the same order as the combos.
 */
package aldevex.gui.filterwizard.steppanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;

public class NetworkSelectionPanel extends javax.swing.JPanel {

	private static final long	serialVersionUID	= 1L;
	private JComboBox			project;
	private JComboBox			network;
	/**
	 * Same order as the items in the project combo, so a combo index is also an index into this
	 * array.
	 */
	private Project[]		ps;
	/**
	 * Rebuilt by fillist for the selected project, in the same order as the network combo's items;
	 * null when that project has no Networks list.
	 */
	private Networks[]		nets;
	private JTextField name;
	
	public NetworkSelectionPanel(Project[] ps)
	{
		this.ps=ps;
		initGUI(); 
		// Must run after initGUI, which creates both combos; it fills the network combo for the
		// project selected first.
		fillist();
	}

	private void initGUI() {
		try {
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);
			GridBagConstraints c1 = new GridBagConstraints();
			{	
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
				c1.weightx = 1.0;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new java.awt.Insets(6, 5, 6, 5);
				project = new JComboBox();
				this.add(project, c1);
				for (int i = 0; i < ps.length; i++) {
					project.addItem(ps[i]);
				}
			}
			{	
				c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = 1;
				c1.anchor = GridBagConstraints.WEST;
				JLabel jLabel1 = new JLabel();
				jLabel1.setText("Network");
				this.add(jLabel1, c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 1;
				c1.weightx = 1.0;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new java.awt.Insets(6, 5, 6, 5);
				network = new JComboBox();
				this.add(network, c1);
				
			}
			
			{	
				c1 = new GridBagConstraints();
				c1.gridx = 0;
				c1.gridy = 2;
				c1.anchor = GridBagConstraints.WEST;
				this.add(new JLabel("Name"), c1);
			}
			{
				c1 = new GridBagConstraints();
				c1.fill = GridBagConstraints.BOTH;
				c1.gridx = 1;
				c1.gridy = 2;
				c1.weightx = 1.0;
				c1.anchor = GridBagConstraints.EAST;
				c1.insets = new java.awt.Insets(6, 5, 6, 5);
				name = new JTextField();
				this.add(name, c1);
				
			}
			// The listener is added after the combo is filled, so the initial addItem calls do not
			// trigger it; the constructor's fillist covers the first selection.
			project.addActionListener(new ActionListener()
			{

				
				public void actionPerformed(ActionEvent evt) {
					fillist();
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the network combo's items and the nets array with the Networks elements of the
	 * selected project, keeping both in the same order.
	 */
	protected void fillist()
	{
		// no project available to select
		if (project.getSelectedIndex() < 0)
			return;
		Project p=ps[project.getSelectedIndex()];
		IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
		// The old items and array are cleared first, so a project with no Networks list leaves an
		// empty combo and nets null.
		network.removeAllItems();
		nets=null;
		if (networks != null) {
			nets=new Networks[networks.size()];
			for (int i = 0; i < networks.size(); i++) {
				Networks net = (Networks) networks.getElement(i);
				nets[i]=net;
				network.addItem(net.getName());
			}
		}
	}
	
	
	
	public Networks getNet()
	{
		Networks res=null;
		if ((nets!=null) && (nets.length>0))
		{
			// The combo index matches nets; with networks [n0, n1, n2] and the second item chosen,
			// this returns n1.
			res=nets[network.getSelectedIndex()];
		}
		return res;
	}
	
	public Project getProject()
	{
		Project p=null;
		if ((this.ps!=null) && (ps.length>0))
			p=ps[this.project.getSelectedIndex()];
		return p;
	}
	
	public String getNewNetName()
	{
		return name.getText();
	}
	

}
