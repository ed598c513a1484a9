/*
 * Swing wizard step where the user picks a project, a reference network from it, a second network
 * to compare against it, and a name. Only networks with an associated simulation are offered, and
 * the second list is limited to networks whose directedness matches the reference's. The combo
 * boxes show network names while the arrays nets1 and nets2 hold the Networks objects at the same
 * positions, so a combo index maps straight into its array. Changing the project rebuilds both
 * lists through fillist1, changing the reference rebuilds the second list through fillist2, and
 * the getters read whatever is currently selected.
 */
package aldevex.gui.variationnetworkwizard.steppanels;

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
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;

public class NetworkSelectionPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JComboBox project;

    private JComboBox network1;

    private JComboBox network2;

    private JTextField name;

    /**
     * Held in the same order as the project combo, so the combo's selected index is also an index
     * into this array.
     */
    private Project[] ps;

    /**
     * Sized to every network in the project but filled only up to the number of simulated ones, so
     * the slots past the reference combo's item count stay null.
     */
    private Networks[] nets1;

    /**
     * Sized exactly to the matching networks, so its length equals the second combo's item count.
     */
    private Networks[] nets2;

    public NetworkSelectionPanel(Project[] ps) {
        this.ps = ps;
        // Must run after initGUI because it fills the combos that initGUI creates.
        initGUI();
        this.fillist1();
    }

    private void initGUI() {
        try {
            GridBagLayout jPanel1Layout = new GridBagLayout();
            this.setLayout(jPanel1Layout);

            GridBagConstraints constraints = new GridBagConstraints();

            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.anchor = GridBagConstraints.WEST;
            JLabel jLabel1 = new JLabel();
            jLabel1.setText("Project");
            this.add(jLabel1, constraints);
            
            constraints = new GridBagConstraints();
            constraints.fill = GridBagConstraints.BOTH;
            constraints.gridx = 1;
            constraints.gridy = 0;
            constraints.weightx = 1.0;
            constraints.anchor = GridBagConstraints.EAST;
            // Six pixels above and below and five at the sides, so the combos and the text field
            // are spaced apart.
            constraints.insets = new Insets(6, 5, 6, 5);
            this.project = new JComboBox();
            this.add(this.project, constraints);
            
            // Projects are added before the project listener is attached further down, so filling
            // this combo does not call fillist1 before the network combos exist.
            for (int i=0;i<this.ps.length;i++) {
                this.project.addItem(this.ps[i]);
            }
            
            constraints = new GridBagConstraints();

            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.anchor = GridBagConstraints.WEST;
            JLabel jLabel2 = new JLabel();
            jLabel2.setText("Reference network");
            this.add(jLabel2, constraints);
            
            constraints = new GridBagConstraints();
            constraints.fill = GridBagConstraints.BOTH;
            constraints.gridx = 1;
            constraints.gridy = 1;
            constraints.weightx = 1.0;
            constraints.anchor = GridBagConstraints.EAST;
            constraints.insets = new Insets(6, 5, 6, 5);
            this.network1 = new JComboBox();
            this.add(this.network1, constraints);
            
            constraints = new GridBagConstraints();

            constraints.gridx = 0;
            constraints.gridy = 2;
            constraints.anchor = GridBagConstraints.WEST;
            JLabel jLabel3 = new JLabel();
            jLabel3.setText("Network");
            this.add(jLabel3, constraints);
            
            constraints = new GridBagConstraints();
            constraints.fill = GridBagConstraints.BOTH;
            constraints.gridx = 1;
            constraints.gridy = 2;
            constraints.weightx = 1.0;
            constraints.anchor = GridBagConstraints.EAST;
            constraints.insets = new Insets(6, 5, 6, 5);
            this.network2 = new JComboBox();
            this.add(this.network2, constraints);
            
            constraints = new GridBagConstraints();

            constraints.gridx = 0;
            constraints.gridy = 3;
            constraints.anchor = GridBagConstraints.WEST;
            JLabel jLabel4 = new JLabel();
            jLabel4.setText("Name");
            this.add(jLabel4, constraints);
            
            constraints = new GridBagConstraints();
            constraints.fill = GridBagConstraints.BOTH;
            constraints.gridx = 1;
            constraints.gridy = 3;
            constraints.weightx = 1.0;
            constraints.anchor = GridBagConstraints.EAST;
            constraints.insets = new Insets(6, 5, 6, 5);
            this.name = new JTextField();
            this.add(this.name, constraints);
            
            // A project change rebuilds both network lists; a reference change only rebuilds the
            // second list.
            this.project.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    fillist1();
                }
            });

            this.network1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    fillist2();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the reference network list with the selected project's simulated
     * networks, then the second list with those matching the reference's directedness.
     */
    protected void fillist1() {
        // Guards against an empty project array, where the project combo has no selection and
        // getSelectedIndex returns -1.
        if (this.ps.length > 0) {
            Project p = this.ps[this.project.getSelectedIndex()];
            IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
            // Counts the simulated networks placed so far, giving the next slot in both nets1 and
            // the reference combo.
            int index = 0;
            this.network1.removeAllItems();
            if (networks != null) {
                nets1 = new Networks[networks.size()];
                for (int i = 0; i < networks.size(); i++) {
                    Networks net = (Networks) networks.getElement(i);
                    if (net.getAssociatedSimulation() != null) {
                        // The array slot is filled before addItem because adding the first item
                        // selects it, which can fire network1's listener and run fillist2, and
                        // fillist2 reads nets1 at the selected index.
                        nets1[index] = net;
                        this.network1.addItem(net.getName());
                        index++;
                    }
                }
            }
            this.network2.removeAllItems();
            // Items are added to the reference combo only when the network list is non-null, so a
            // non-zero count here also guarantees that networks can be iterated below.
            if (this.network1.getItemCount() > 0) {
                boolean directed = this.nets1[this.network1.getSelectedIndex()].isDirected();
                
                // A counting pass comes first so that nets2 is sized exactly. For example, with
                // five networks of which three are simulated and two of those are directed, a
                // directed reference gives nets2 a length of two.
                int directedCount = 0;
                for (int i=0;i<networks.size();i++) {
                    Networks net = (Networks) networks.getElement(i);
                    if (net.getAssociatedSimulation() != null && net.isDirected() == directed) {
                        directedCount++;
                    }
                }
                
                nets2 = new Networks[directedCount];
                index = 0;
                for (int i = 0; i < networks.size(); i++) {
                    Networks net = (Networks) networks.getElement(i);
                    if (net.getAssociatedSimulation() != null && net.isDirected() == directed) {
                        nets2[index] = net;
                        this.network2.addItem(net.getName());
                        index++;
                    }
                }
            }
        }
    }

    /**
     * Refills the second network list after the reference network changes.
     */
    protected void fillist2() {
        // Reached through network1's listener, which fires only after fillist1 has passed its
        // check for a non-empty project array.
        Project p = this.ps[this.project.getSelectedIndex()];
        IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
        // Clearing the combo before the guard leaves the second list empty when the reference list
        // has just been emptied, as happens when fillist1 removes all items.
        this.network2.removeAllItems();
        if (this.network1.getItemCount() > 0) {
            // Uses the same two-pass filter as fillist1, keeping only simulated networks whose
            // directedness equals the newly selected reference's.
            boolean directed = this.nets1[this.network1.getSelectedIndex()].isDirected();
            int directedCount = 0;
            for (int i=0;i<networks.size();i++) {
                Networks net = (Networks) networks.getElement(i);
                if (net.getAssociatedSimulation() != null && net.isDirected() == directed) {
                    directedCount++;
                }
            }
            nets2 = new Networks[directedCount];
            int index = 0;
            for (int i = 0; i < networks.size(); i++) {
                Networks net = (Networks) networks.getElement(i);
                if (net.getAssociatedSimulation() != null && net.isDirected() == directed) {
                    nets2[index] = net;
                    this.network2.addItem(net.getName());
                    index++;
                }
            }
        }
    }

    /**
     * Returns null before any list has been built or when nothing is selected in the reference
     * combo.
     */
    public Networks getNet1() {
        Networks res = null;
        if (this.nets1 != null && this.network1.getSelectedIndex() >= 0) {
            res = this.nets1[this.network1.getSelectedIndex()];
        }
        return res;
    }

    /**
     * Returns null when no network matches; otherwise it uses the second combo's selection as the
     * index into nets2.
     */
    public Networks getNet2() {
        Networks res = null;
        if (this.nets2 != null && this.nets2.length > 0) {
            res = this.nets2[this.network2.getSelectedIndex()];
        }
        return res;
    }

    /**
     * Returns null when there are no projects, so callers must handle a missing project.
     */
    public Project getProject() {
        Project p = null;
        if (this.ps != null && this.ps.length > 0) {
            p = this.ps[this.project.getSelectedIndex()];
        }
        return p;
    }

    /**
     * Overrides Component.getName, so any caller asking this panel for its name gets the typed
     * text rather than a component name.
     */
    @Override
    public String getName() {
        return this.name.getText();
    }
}
