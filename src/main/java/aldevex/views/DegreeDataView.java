/*
 * Shows per-vertex degree data of a network as a searchable table, filtered by vertex type and
 * edge type, with average degrees listed beneath it. The constructor takes the DegreeData and the
 * directed flag from the wrapper, builds the layout once, and then calls fillList. Both combo
 * boxes call fillList again on every selection change. Each run of fillList queries the DegreeData
 * with the current filters, swaps in a fresh table panel, reattaches the row-click listener and
 * rewrites the average labels. Clicking a row opens a detail window for the vertex in that row.
 */
package aldevex.views;

import core.auxiliarclasses.QRReacTable;
import core.auxiliarclasses.QRTable;
import core.auxiliarclasses.Rounder;
import core.network.metrics.DegreeData;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import optflux.core.propertiesmanager.PropertiesManager;

import aldevex.datatypes.DegreeDataDT;
import aldevex.views.interfacecomponents.ExtendedTableSearchPanel;
import aldevex.views.interfacecomponents.GenericDetailWindow;

public class DegreeDataView extends javax.swing.JPanel
{

	private static final long serialVersionUID = 1L;
	private JLabel jLabel2;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JTable jTable1;
	private DegreeData dd;
	/**
	 * Directed flag; picks which DegreeData query and row-info methods are called, and whether one
	 * or two average labels are filled.
	 */
	private boolean dir;
	private JPanel jPanel4;
	/**
	 * Result of the latest query; rebuilt on each fillList call and handed to a new search panel.
	 */
	private QRReacTable querydata;
	private JComboBox typeComboBox;
	private JComboBox edgetypeComboBox;
	/**
	 * Replaced, not updated, on each fillList call; jTable1 is then reset to this panel's main
	 * table, so clicks read the rows on screen.
	 */
	private ExtendedTableSearchPanel tsp;

	public DegreeDataView(DegreeDataDT dd)
	{
		this.dd=dd.getDD();
		dir=dd.isDirected();
		// initGUI must run first: fillList reads both combo boxes and removes tsp from jPanel1,
		// and all of these are created there.
		initGUI();
		fillList();
	}
	
	private void initGUI()
	{
		try
		{
			GridBagLayout jPanel1Layout = new GridBagLayout();
			this.setLayout(jPanel1Layout);
			GridBagConstraints c=new GridBagConstraints();
			c.fill=GridBagConstraints.BOTH;
			c.weightx=1;
			// Shared constraints: the filter-and-averages panel goes in row 1 here, and the same
			// object is reused below with row 0 for the table panel, keeping fill BOTH and equal
			// vertical weight.
			c.weighty=0.5;
			c.gridx=0;
			c.gridy=1;
			jPanel2=new JPanel();
			GridBagLayout jPanel2Layout = new GridBagLayout();
			GridBagConstraints c1=new GridBagConstraints();
			jPanel2.setLayout(jPanel2Layout);
			this.add(jPanel2, c);
			jPanel4=new JPanel();
			GridBagLayout seachPanelLayout = new GridBagLayout();
			seachPanelLayout.rowWeights = new double[] {0.0, 0.0};
			seachPanelLayout.rowHeights = new int[] {22};
			seachPanelLayout.columnWeights = new double[] {0.1, 0.0};
			seachPanelLayout.columnWidths = new int[] {100, 7};
			jPanel4.setLayout(seachPanelLayout);
			
			// Vertex types get a leading "All vertices" entry at index 0, which shifts the rest by
			// one; for example, types {A, B} become {"All vertices", A, B}. fillList compares
			// against this exact text.
			String[] types=dd.getTypes();
			String[] final_types= new String[types.length+1];
			final_types[0]="All vertices";
			for (int i = 0; i < types.length; i++) {
				final_types[i+1]=types[i];
			}
			typeComboBox=new JComboBox();
			ComboBoxModel typeComboBoxModel= new DefaultComboBoxModel(final_types);
			typeComboBox.setModel(typeComboBoxModel);
			
			// Edge types are built the same way, with "All edges" at index 0.
			types=dd.getEdgeTypes();
			String[] final_edge_types= new String[types.length+1];
			final_edge_types[0]="All edges";
			for (int i = 0; i < types.length; i++) {
				final_edge_types[i+1]=types[i];
			}
			edgetypeComboBox =new JComboBox();
			ComboBoxModel edgetypeComboBoxModel= new DefaultComboBoxModel(final_edge_types);
			edgetypeComboBox.setModel(edgetypeComboBoxModel);

			jPanel4.add(typeComboBox, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			jPanel4.add(edgetypeComboBox, new GridBagConstraints(3, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			// Listeners are attached only after the models are set, so building the combo boxes
			// does not reach fillList before the table panel exists.
			typeComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					fillList();
				}
			});
			edgetypeComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					fillList();
				}
			});
			//Search panel
			jPanel4.setBounds(30, 26, 676, 34);
			// An undirected network shows a single average; jLabel2 stays empty but still occupies
			// row 2.
			if(dir){
				jLabel1 = new JLabel();
				jLabel1.setText("Average indegree:");
				jLabel1.setBounds(30, 66, 314, 14);
				jLabel2 = new JLabel();
				jLabel2.setText("Average outdegree:");
				jLabel2.setBounds(30, 92, 314, 14);
			}else{
				jLabel1 = new JLabel();
				jLabel1.setText("Average degree:");
				jLabel1.setBounds(30, 66, 314, 14);
				jLabel2 = new JLabel();
				jLabel2.setText("");
				jLabel2.setBounds(30, 92, 314, 14);
			}
			c1.fill=GridBagConstraints.HORIZONTAL;
			c1.anchor=GridBagConstraints.PAGE_START;
			c1.insets=new Insets(0,0,0,0);
			c1.weightx=0.6;
			c1.weighty=0.1;
			c1.gridx=0;
			c1.gridy=0;
			jPanel2.add(jPanel4,c1);
			c1.fill=GridBagConstraints.NONE;
			c1.anchor=GridBagConstraints.NORTHWEST;
			c1.insets=new Insets(0,0,0,0);
			c1.weightx=0.6;
			c1.weighty=0.1;
			c1.gridx=0;
			c1.gridy=1;
			jPanel2.add(jLabel1,c1);
			c1.fill=GridBagConstraints.NONE;
			c1.anchor=GridBagConstraints.NORTHWEST;
			c1.insets=new Insets(0,0,0,0);
			c1.weightx=0.6;
			c1.weighty=0.8;
			c1.gridx=0;
			c1.gridy=2;
			jPanel2.add(jLabel2,c1);
			c1.fill=GridBagConstraints.NONE;
			c1.anchor=GridBagConstraints.NORTHWEST;
			c1.insets=new Insets(0,0,0,0);
			c1.weightx=0.6;
			c1.weighty=1;
			c1.gridx=0;
			c1.gridy=3;
			
			
			
			c.weightx=1;
			c.weighty=0.5;
			c.gridx=0;
			c.gridy=0;
			jPanel1 = new JPanel();
			GridBagLayout thisLayout = new GridBagLayout();
			jPanel1.setLayout(thisLayout);
			this.add(jPanel1, c);
			
			GridBagConstraints gbc=new GridBagConstraints();
			gbc.fill=GridBagConstraints.BOTH;
			gbc.weightx=1;
			gbc.weighty=1;
			gbc.gridx=0;
			gbc.gridy=0;
			// Empty placeholder table; the fillList call in the constructor replaces it straight
			// away.
			jTable1 = new JTable();
			tsp= new ExtendedTableSearchPanel(jTable1);
			jTable1.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					jTable1MouseClicked(evt);
				}
			});
			jPanel1.add(tsp,gbc);
			
			this.setPreferredSize(new Dimension(887, 713));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//LISTS
	public void fillList()
	{
		try
		{
			// Rows are always requested ordered by inDegree, for undirected networks as well.
			dd.setOrderBy("inDegree");
			String type=(String) typeComboBox.getSelectedItem();
			String edge_type=(String) edgetypeComboBox.getSelectedItem();
			// The "All vertices" entry maps to a null type filter, which is set on the DegreeData
			// before the query.
			if(type.equals("All vertices")){
				dd.setGiveType(null);
			}else{
				dd.setGiveType(type);
			}
			// Directed networks use getData and undirected ones use getDataDir; in each branch,
			// "All edges" selects the overload without an edge type.
			if(dir){
				if(edge_type.equals("All edges")){
					querydata=dd.getData();
				}else{
					querydata=dd.getData(edge_type);
				}
			}else{
				if(edge_type.equals("All edges")){
					querydata=dd.getDataDir();
				}else{
					querydata=dd.getDataDir(edge_type);
				}
			}
			
			// The old panel is removed and a new one is built from querydata, so the mouse
			// listener has to be added again to the new main table.
			jPanel1.remove(tsp);
			GridBagConstraints gbc=new GridBagConstraints();
			gbc.fill=GridBagConstraints.BOTH;
			gbc.weightx=1;
			gbc.weighty=1;
			gbc.gridx=0;
			gbc.gridy=0;
			tsp=new ExtendedTableSearchPanel(querydata);
			jTable1=tsp.getMainTable();
			jTable1.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					jTable1MouseClicked(evt);
				}
			});
			jPanel1.add(tsp,gbc);
			jPanel1.updateUI();
			//Update labels
			Rounder r=new Rounder((Integer)PropertiesManager.getPManager().getProperty("Default.DoublePrec"));
			if(dir){
				jLabel1.setText("Average indegree: "+r.roundD(dd.getAverangeInDegree()));
				jLabel2.setText("Average outdegree: "+r.roundD(dd.getAverangeOutDegree()));
			}else{
				// The undirected case reuses the in-degree average as its single degree value.
				jLabel1.setText("Average degree: "+r.roundD(dd.getAverangeInDegree()));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jTable1MouseClicked(MouseEvent evt) {
		// Runs after the current event has been handled, reading whichever row is selected at that
		// point.
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				int row=jTable1.getSelectedRow();
				// Column 2 is read as the vertex id and column 0 as its type; these are passed to
				// the row-info query.
				String id=(String) jTable1.getValueAt(row,2);
				String type=(String) jTable1.getValueAt(row,0);
				try{
					QRTable[] q;
					if(dir){
						q=dd.getRowInfo(id,type);
					}else{
						q=dd.getRowInfoDir(id,type);
					}
					// Each click opens a new detail window owned by a fresh JFrame.
					JFrame frame= new JFrame();
					GenericDetailWindow inst = new GenericDetailWindow( frame,q,"","");
					inst.setVisible(true);
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}		

}
