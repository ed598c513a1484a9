/*
 * Shows one of three tables from an ActiveNodes object: initial metabolites, metabolites or
 * reactions. The chosen table appears in a searchable table panel, with a type selector and three
 * row-count labels beneath it. The constructor runs initGUI before fillList, because fillList
 * removes and replaces the placeholder table panel that initGUI creates. Each change of the combo
 * box selection calls fillList again. The labels are filled once in initGUI and do not change with
 * the selection.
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
import javax.swing.JLabel;
import javax.swing.JPanel;

import optflux.core.gui.genericpanel.tablesearcher.TableSearchPanel;

import aldevex.datatypes.ActiveNodes;

public class ActiveNodesView extends JPanel {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private ActiveNodes an;
	private JPanel jPanel4;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	/**
	 * This initial instance is replaced in initGUI before the panel is shown, so only the combo
	 * box created there is ever displayed.
	 */
	private JComboBox typeComboBox = new JComboBox();	
	
	private QRTable querydata;
	private TableSearchPanel tsp;;

	public ActiveNodesView(ActiveNodes an) {
		super();
		this.an=an;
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
			c.weighty = 0.25;
			c.gridx = 0;
			// The control strip goes in grid row 1, below the table in row 0, even though it is
			// added first; its 0.25 weighty against the table's 0.75 divides extra height between
			// them.
			c.gridy = 1;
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
					seachPanelLayout.columnWeights = new double[] {0.1, 0.0};
					seachPanelLayout.columnWidths = new int[] {100, 7};
					jPanel4.setLayout(seachPanelLayout);
					
					
					// The order of these names fixes the indices that fillList maps: 0 to initial
					// metabolites, 1 to metabolites and 2 to reactions.
					String[] types ={"Initial Metabolites",
						    "Metabolites",
						    "Reactions"};
					
					ComboBoxModel typeComboBoxModel = 
						new DefaultComboBoxModel(
					                types);
					
					typeComboBox = new JComboBox();
					jPanel4.add(typeComboBox,  new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0,
			                  GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			                  new Insets(0, 0, 0, 0), 0, 0));
					typeComboBox.setModel(typeComboBoxModel);
					typeComboBox.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							typeComboBoxActionPerformed(evt);
						}
					});
					// Under GridBagLayout these bounds are replaced when the parent lays out its
					// children, so the grid constraints decide the real position.
					jPanel4.setBounds(30, 26, 676, 34);
				}
				{
					jLabel1=new JLabel();
					jLabel1.setBounds(30, 72, 210, 15);
				}
				{
					jLabel2=new JLabel();
					jLabel2.setBounds(30, 72, 210, 15);
				}
				{
					jLabel3=new JLabel();
					jLabel3.setBounds(30, 72, 210, 15);
				}
				// In jPanel2 the selector fills row 0 horizontally, and the three labels take rows
				// 1, 2 and 3, anchored at the top left.
				c1.fill= GridBagConstraints.HORIZONTAL;
				c1.anchor=GridBagConstraints.PAGE_START;
				c1.insets = new Insets(0,0,0,0);
				c1.weightx = 0.6;
				c1.weighty = 0.1;
				c1.gridx = 0;
				c1.gridy = 0;
				jPanel2.add(jPanel4,c1);
				c1.fill= GridBagConstraints.NONE;
				c1.anchor=GridBagConstraints.NORTHWEST;
				c1.insets = new Insets(0,0,0,0);
				c1.weightx = 0.6;
				c1.weighty = 1;
				c1.gridx = 0;
				c1.gridy = 1;
				jPanel2.add(jLabel1,c1);
				c1.gridy = 2;
				jPanel2.add(jLabel2,c1);
				c1.gridy = 3;
				jPanel2.add(jLabel3,c1);
			}
			// The same constraints object c is reused after jPanel2 was added; GridBagLayout keeps
			// its own copy at add time, so changing c now affects only jPanel1.
			c.weightx = 1;
			c.weighty = 0.75;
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

				// An empty placeholder that fillList removes and replaces with a panel built from
				// the selected table.
				tsp = new TableSearchPanel();	
				jPanel1.add(tsp, gbc);
			}
			this.setPreferredSize(new java.awt.Dimension(887, 713));
			// Each count is the row count of the matching table, read once at construction time.
			jLabel1.setText("Number of initial metabolites: "+an.getInitialMetabolites().getRowCount());
			jLabel2.setText("Number of metabolites: "+an.getMetabolites().getRowCount());
			jLabel3.setText("Number of reactions: "+an.getReactions().getRowCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void fillList(){
		try {
			// DefaultComboBoxModel built from a non-empty array selects its first item, so the
			// first call shows initial metabolites; any index outside 0 to 2 leaves querydata as
			// it was.
			int t=typeComboBox.getSelectedIndex();
			if (t==0)
				querydata=this.an.getInitialMetabolites();
			else if (t==1)
				querydata=this.an.getMetabolites();
			else if (t==2)
				querydata=this.an.getReactions();
			
			
 
			// The old panel is removed before the new one is added in the same cell (0,0);
			// updateUI then makes the swap visible.
			jPanel1.remove(tsp);
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill= GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.gridx = 0;
			gbc.gridy = 0;
			tsp = new TableSearchPanel(querydata);		
			jPanel1.add(tsp, gbc);	
			jPanel1.updateUI();


		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

	
	private void typeComboBoxActionPerformed(ActionEvent evt) {
	
		fillList();
	}

}
