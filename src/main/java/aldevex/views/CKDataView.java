/*
 * Shows one of the C(k) tables from a clustering metrics object in a searchable table panel,
 * chosen by a combo box. Combo index 0 selects the overall C(k) table, index 1 the in-degree table
 * and index 2 the out-degree table, by position in the array from getCKData. The constructor runs
 * initGUI before fillList, and fillList replaces the placeholder panel only when the selected
 * table is non-null. For undirected networks the selector is never added to the window, so its
 * index stays 0 and the first table is the only one shown.
 */
package aldevex.views;

import core.auxiliarclasses.QRTable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import aldevex.datatypes.ClusteringMetricsDT;
import aldevex.views.interfacecomponents.ExtendedTableSearchPanel;

public class CKDataView extends JPanel {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel4;
	private JComboBox typeComboBox = new JComboBox();	
	
	private QRTable querydata;
	private ExtendedTableSearchPanel tsp;;
	private QRTable[] data;
	/**
	 * Copied from isDir() at construction and used only to decide whether the type selector is
	 * added to jPanel4.
	 */
	private boolean dir;

	public CKDataView(ClusteringMetricsDT cc) {
		super();
		// The array is indexed by the combo selection, so its element order has to match the order
		// of the type names below.
		this.data=cc.getCC().getCKData();
		this.dir=cc.isDir();
		initGUI();
		fillList();
	}
	
	private void initGUI() {
		try {
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);
			GridBagConstraints c = new GridBagConstraints();
			c.fill=GridBagConstraints.BOTH;

			c.weightx = 1;
			c.weighty = 0.05;
			c.gridx = 0;
			c.gridy = 0;
			{
				jPanel2 = new JPanel();
				GridBagLayout jPanel2Layout = new GridBagLayout();
				GridBagConstraints c1 = new GridBagConstraints();
				jPanel2.setLayout(jPanel2Layout);
				this.add(jPanel2, c);
				{					
					jPanel4 = new JPanel();
					GridBagLayout seachPanelLayout = new GridBagLayout();
					seachPanelLayout.rowWeights = new double[] {0.0, 0.0};
					seachPanelLayout.rowHeights = new int[] {22};
					seachPanelLayout.columnWeights = new double[] {0.0, 0.0,0.0, 0.1};
					seachPanelLayout.columnWidths = new int[] {30,30, 7, 100};
					jPanel4.setLayout(seachPanelLayout);
					
					
					String[] types ={"C(k)",
						    "InDegree C(k)",
						"OutDegree C(k)"};
					
					ComboBoxModel typeComboBoxModel = 
						new DefaultComboBoxModel(
						         types);
					
					// The combo box gets its model and listener even when it is not added to the
					// window, so getSelectedIndex still returns 0 for undirected networks.
					typeComboBox = new JComboBox();
					// the type selector is only shown for directed networks
					if (this.dir){
						
						jPanel4.add(typeComboBox,  new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0,
				                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				                  new Insets(0, 0, 0, 0), 0, 0));
						}
							
						typeComboBox.setModel(typeComboBoxModel);
						typeComboBox.addActionListener(new java.awt.event.ActionListener() {
							public void actionPerformed(ActionEvent evt) {
								typeComboBoxActionPerformed(evt);
							}
						});
						// GridBagLayout replaces these bounds when it lays out jPanel2.
						jPanel4.setBounds(30, 26, 676, 34);					
					}
			
				c1.fill= GridBagConstraints.HORIZONTAL;
				c1.anchor=GridBagConstraints.PAGE_START;
				c1.insets = new Insets(0,0,0,0);
				c1.weightx = 0.6;
				c1.weighty = 0.1;
				c1.gridx = 0;
				// jPanel4 is the only child of jPanel2, so its row index does not change where it
				// sits.
				c1.gridy = 2;
				jPanel2.add(jPanel4,c1);
				c1.fill= GridBagConstraints.NONE;
				c1.anchor=GridBagConstraints.NORTHWEST;
				c1.insets = new Insets(0,0,0,0);
				c1.weightx = 0.6;
				c1.weighty = 1;
				c1.gridx = 0;
				c1.gridy = 0;
			}
			// c is reused for jPanel1 after jPanel2 was added at row 0; GridBagLayout keeps its
			// own copy of the constraints, so jPanel1 lands in row 1 with weighty 0.95.
			c.weightx = 1;
			c.weighty = 0.95;
			c.gridx = 0;
			c.gridy = 1;
			
				// An empty placeholder that stays visible if the first selected table is null.
				tsp = new ExtendedTableSearchPanel();
				jPanel1 = new JPanel();
				GridBagLayout thisLayout = new GridBagLayout();
				jPanel1.setLayout(thisLayout); 
				this.add(jPanel1, c);
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.fill= GridBagConstraints.BOTH;
				gbc.weightx = 1;
				gbc.weighty = 1;
				gbc.gridx = 0;
				gbc.gridy = 0;
				jPanel1.add(tsp, gbc);
			this.setPreferredSize(new java.awt.Dimension(887, 713));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void fillList(){
		try {
			// An index outside the array, such as -1 with no selection, throws
			// ArrayIndexOutOfBoundsException, which the catch below prints.
			int t=typeComboBox .getSelectedIndex();
			
			querydata=data[t];
			// A null table keeps whatever panel is currently shown instead of clearing it.
			if (querydata!=null){
				jPanel1.remove(tsp);
				tsp = new ExtendedTableSearchPanel(querydata);		

				GridBagConstraints gbc = new GridBagConstraints();
				gbc.fill= GridBagConstraints.BOTH;
				gbc.weightx = 1;
				gbc.weighty = 1;
				gbc.gridx = 0;
				gbc.gridy = 0;
				jPanel1.add(tsp, gbc);
				// updateUI refreshes jPanel1 so that the removed panel disappears and the new one
				// is drawn.
				jPanel1.updateUI();
			}

		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

	
	private void typeComboBoxActionPerformed(ActionEvent evt) {
	
		fillList();
	}
}
