/*
 * Shows the per-node table of a ClusteringMetrics object in a searchable table panel, with a label
 * underneath giving the average clustering coefficient. The constructor keeps only the metrics
 * from the ClusteringMetricsDT it receives, and the whole view is built once in initGUI. The table
 * row takes weighty 0.95 and the label row 0.05. checkData is a helper that tests whether a search
 * text occurs in selected columns of one row.
 */
package aldevex.views;

import core.auxiliarclasses.QRTable;
import core.auxiliarclasses.Rounder;
import core.network.metrics.ClusteringMetrics;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

import optflux.core.propertiesmanager.PropertiesManager;

import aldevex.datatypes.ClusteringMetricsDT;
import aldevex.views.interfacecomponents.ExtendedTableSearchPanel;

/**
 * The view of the clustering metrics.
 *
 */
public class CCDataView extends JPanel {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private ClusteringMetrics cc;
	private QRTable querydata;
	private JLabel jLabel1;
	private ExtendedTableSearchPanel tsp;

	
	/**
	 * Class construtor
	 * @param cc, the ClusteringMetricsDT instance
	 */
	public CCDataView(ClusteringMetricsDT cc) {
		super();
		// Only the inner ClusteringMetrics is kept; the wrapper object is not stored.
		this.cc=cc.getCC();
		initGUI();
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
			c.gridy = 1;
			{
				jPanel2 = new JPanel();
				GridBagLayout jPanel2Layout = new GridBagLayout();
				GridBagConstraints c1 = new GridBagConstraints();
				jPanel2.setLayout(jPanel2Layout);
				this.add(jPanel2, c);
				// c is changed only after jPanel2 has been added; GridBagLayout copies the
				// constraints at add time, so jPanel2 stays in row 1 and jPanel1 goes to row 0.
				c.weightx = 1;
				c.weighty = 0.95;
				c.gridx = 0;
				c.gridy = 0;
				{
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
					querydata = cc.getData();
					tsp = new ExtendedTableSearchPanel(querydata);
					jPanel1.add(tsp, gbc);							
				}
				{
					// The rounding precision comes from the "Default.DoublePrec" property, which
					// must hold an Integer; any other type throws ClassCastException here, which
					// the catch below prints.
					Rounder r=new Rounder((Integer)PropertiesManager.getPManager().getProperty("Default.DoublePrec"));
					jLabel1=new JLabel();
					jLabel1.setText("Average clustering coeficient: "+r.roundD(cc.getAverangeCM()));
					jLabel1.setBounds(30, 66, 314, 14);
				}
					
				c1.fill= GridBagConstraints.NONE;
				c1.anchor=GridBagConstraints.WEST;
				c1.weightx = 0.6;
				c1.weighty = 0.1;
				c1.gridwidth=1;
				c1.gridx = 0;
				// The label sits in row 1 of jPanel2, and row 0 holds no component.
				c1.gridy = 1;
				jPanel2.add(jLabel1,c1);
				
			}
			this.setPreferredSize(new java.awt.Dimension(887, 713));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true if text occurs in any column of subtab indexed by columns, which must be non-empty.
	 * Only a null first column gives false. After the first match, || skips the remaining columns.
	 */
	protected boolean checkData(Integer[] columns, ArrayList<String> subtab, String text){
		if(subtab.get(columns[0])==null) return false;
		boolean res=subtab.get(columns[0]).contains(text);
		// With columns {2,5} and text "ATP", the result is false if column 2 is "ADP", and it
		// turns true when column 5 is "ATP synthase".
		for (int z=1;z<columns.length;z++){
			res=res || subtab.get(columns[z]).contains(text);
		}
		
		return res;
	}

}
