/*
 * Lists the edges of one chosen subgraph, found by a SubGraphsFinder, in a searchable table, and
 * can copy that subgraph into the project as a new network. One combo box picks the subgraph by a
 * 1-based label, and another narrows the edges to a single type or "All". A change in either combo
 * box reruns fillList, which swaps in a new table panel and updates the edge count. The button
 * calls creatSubNetwork, which filters the source network's graph down to the selected subgraph's
 * vertices. The result is registered under a derived name unless a network with that name already
 * exists in the project.
 */
package aldevex.views;

import core.auxiliarclasses.QRTable;
import core.fixes.FixedVertexPredicateFilter;
import core.network.metrics.SubGraphsFinder;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jung.auxiliarclasses.filters.SubNetworkPredicate;
import jung.network.JungEdge;
import jung.network.JungNode;

import jung2.edu.uci.ics.jung.graph.Graph;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.interfaces.IProjectElement;
import optflux.core.operations.GenericOperation;

import org.apache.commons.collections15.Predicate;

import aldevex.datatypes.Networks;
import aldevex.datatypes.SubGraphs;
import aldevex.views.interfacecomponents.ExtendedTableSearchPanel;

public class SubDeteiledEdgeView extends javax.swing.JPanel
{

    private static final long serialVersionUID = 1L;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Supplies the subgraph count, the edge types, the edge tables and the per-subgraph vertex
     * arrays, all indexed by the 0-based combo index.
     */
    private SubGraphsFinder sgf;
    private Networks net;
    private JPanel jPanel4;
    private JLabel jLabel1;
    private JComboBox typeComboBox;
    /**
     * Latest edge table; a null result leaves the previous table on screen.
     */
    private QRTable querydata;
    private JComboBox graphSelectComboBox;
    private ExtendedTableSearchPanel tsp;
    private JButton createSubNetwork;

    public SubDeteiledEdgeView(SubGraphs sgf)
    {
        this.sgf = sgf.getSgf();
        this.net=sgf.getNet();
        initGUI();
        fillList();
    }

    private void initGUI()
    {
        try
        {
            GridBagLayout jPanel1Layout = new GridBagLayout();
            this.setLayout(jPanel1Layout);
            GridBagConstraints c = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            // Header row 0 (counts and controls) takes 5% of the extra height, and the table row 1
            // below it takes 95%.
            c.weighty = 0.05;
            c.gridx = 0;
            c.gridy = 0;
            jPanel2 = new JPanel();
            GridBagLayout jPanel2Layout = new GridBagLayout();
            GridBagConstraints c1 = new GridBagConstraints();
            jPanel2.setLayout(jPanel2Layout);
            this.add(jPanel2, c);
            jPanel4 = new JPanel();
            GridBagLayout seachPanelLayout = new GridBagLayout();
            seachPanelLayout.rowWeights = new double[] { 0.0, 0.0 };
            seachPanelLayout.rowHeights = new int[] { 22 };
            seachPanelLayout.columnWeights = new double[] { 0.0, 0.0, 0.0, 0.1 };
            seachPanelLayout.columnWidths = new int[] { 30, 30, 7, 100 };
            jPanel4.setLayout(seachPanelLayout);

            graphSelectComboBox = new JComboBox();
            // Items are labels "1" to "n", so the selected index is the label minus one; with no
            // subgraphs the combo box stays empty and getSelectedIndex returns -1.
            for (int i = 0; i < sgf.getNumberOfSubGraphs(); i++)
                graphSelectComboBox.addItem(""+(i + 1));
            // The listener is attached after the items are added, so filling the combo box does
            // not call fillList before the table panel exists.
            graphSelectComboBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    typeComboBoxActionPerformed(evt);
                }
            });
            jPanel4.add(graphSelectComboBox, new GridBagConstraints(0, 0,
                    1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                    0, 0));

            // Edge types get a leading "All" at index 0; fillList matches this exact text to run
            // the unfiltered query.
            String[] ltypes = sgf.getEdgeTypes();
            String[] types = new String[ltypes.length + 1];
            types[0] = "All";
            for (int x = 0; x < ltypes.length; x++)
                types[x + 1] = ltypes[x];

            ComboBoxModel typeComboBoxModel = new DefaultComboBoxModel(types);
            typeComboBox = new JComboBox();
            jPanel4.add(typeComboBox, new GridBagConstraints(1, 0, 1, 2,
                    0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                    0, 0));
            typeComboBox.setModel(typeComboBoxModel);

            typeComboBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    typeComboBoxActionPerformed(evt);
                }
            });
            
            createSubNetwork = new JButton("Create subnetwork");
            createSubNetwork.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    creatSubNetwork();
                }
            });
            jPanel4.add(createSubNetwork, new GridBagConstraints(2, 0,
                    1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
                    0, 0));
            jPanel4.setBounds(30, 26, 676, 34);
            jLabel1 = new JLabel();
            jLabel1.setBounds(30, 72, 210, 15);
            c1.fill = GridBagConstraints.HORIZONTAL;
            c1.anchor = GridBagConstraints.PAGE_START;
            c1.insets = new Insets(0, 0, 0, 0);
            c1.weightx = 0.6;
            c1.weighty = 0.1;
            c1.gridx = 0;
            // Controls go in row 2 of the header, below the edge count in row 0 and the subgraph
            // count in row 1.
            c1.gridy = 2;
            jPanel2.add(jPanel4, c1);
            c1.fill = GridBagConstraints.NONE;
            c1.anchor = GridBagConstraints.NORTHWEST;
            c1.insets = new Insets(0, 0, 0, 0);
            c1.weightx = 0.6;
            c1.weighty = 1;
            c1.gridx = 0;
            c1.gridy = 0;
            jPanel2.add(jLabel1, c1);

            // The subgraph count is read once here and is not refreshed afterwards.
            JLabel l = new JLabel("Number of subnetwork: "+sgf.getNumberOfSubGraphs());
            c1.gridy = 1;
            jPanel2.add(l, c1);
            
            c.weightx = 1;
            c.weighty = 0.95;
            c.gridx = 0;
            c.gridy = 1;

            // Empty placeholder; the fillList call in the constructor swaps it for the first
            // table.
            tsp = new ExtendedTableSearchPanel();

            jPanel1 = new JPanel();
            GridBagLayout thisLayout = new GridBagLayout();
            jPanel1.setLayout(thisLayout);
            this.add(jPanel1, c);

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1;
            gbc.weighty = 1;
            gbc.gridx = 0;
            gbc.gridy = 0;
            jPanel1.add(tsp, gbc);

            this.setPreferredSize(new Dimension(887, 713));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // LISTS
    public void fillList()
    {
        try
        {
            String t=(String) typeComboBox.getSelectedItem();
            
            if(t.equals("All"))
            	querydata=sgf.getTypeValues(graphSelectComboBox.getSelectedIndex());
            else
            	querydata=sgf.getTypeValues(graphSelectComboBox.getSelectedIndex(),t);
            

            // A null table leaves the old panel and the edge count untouched.
            if (querydata != null)
            {
                jPanel1.remove(tsp);
                // A new panel is built each time; the old one is removed first, so jPanel1 holds a
                // single component in cell (0,0).
                tsp = new ExtendedTableSearchPanel(querydata);
                GridBagConstraints gbc = new GridBagConstraints();
                gbc.fill = GridBagConstraints.BOTH;
                gbc.weightx = 1;
                gbc.weighty = 1;
                gbc.gridx = 0;
                gbc.gridy = 0;
                jPanel1.add(tsp, gbc);
                jPanel1.updateUI();
                // The count is the row count of the table passed in; for example, 12 rows gives
                // "Number of edges: 12".
                jLabel1.setText("Number of edges: "+querydata.getRowCount());
            } 
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Both combo boxes route here, so any selection change reruns fillList.
     */
    private void typeComboBoxActionPerformed(ActionEvent evt)
    {
        fillList();
    }
    
    
    /**
     * Creates Subnetwork based on selected subgraph.
     */
    public void creatSubNetwork(){
    	try{

    		int sub=graphSelectComboBox.getSelectedIndex();
    		// The name uses the 0-based index plus one, matching the combo label; for example,
    		// network "N" with the second subgraph selected gives "Subnetwork of N 2".
    		String name="Subnetwork of "+net.getName()+" "+(sub+1);


    		// Without a project nothing is created; only a console message is printed.
    		if(net.getProject()==null){
    			System.out.println("MAL");
    		}else{
    			boolean ok=true;
    			// The scan stops at the first project network whose name equals the derived one,
    			// and in that case nothing is created, so pressing the button twice for the same
    			// subgraph adds only one network. A null list counts as no clash.
    			IElementList<IProjectElement> networks = net.getProject().getProjectElementListByClass(Networks.class);
    			if(networks!=null){
    			for (int i = 0; i < networks.size() && ok; i++) {
    				// This local variable shadows the field; the source network is reached through
    				// this.net below.
    				Networks net = (Networks) networks.getElement(i);
    				if(net.getName().equals(name)){
    					ok=false;
    				}
    			}
    			}
    			if(ok){
    				// Vertex ids of the selected subgraph; the predicate built from them drives
    				// the filter applied to the source graph.
    				String[] subNodes=sgf.getSubGraphs()[sub];
    				SubNetworkPredicate snp= new SubNetworkPredicate(subNodes);
    				FixedVertexPredicateFilter vpf= new FixedVertexPredicateFilter((Predicate) snp);
    				Graph<JungNode,JungEdge> newGraph=(Graph<JungNode, JungEdge>) vpf.transform(this.net.getGraph());
    				// The new network takes the source's directedness and project; setProject is
    				// then called with that same project before registration.
    				Networks net= new Networks(newGraph,name,this.net.isDirected(),this.net.getProject());
    				net.setProject(this.net.getProject());
    				// Registered in the project under the Networks class with the label "Network
    				// analyzer".
    				GenericOperation.addProjectResult(net.getProject(), Networks.class, net, "Network analyzer");
    			}
    		}
    	}catch (Exception e){
    		e.printStackTrace();
    	}
    }
}
