/*
 * Dialog that gathers the inputs for an operation about a three-vertex motif. It lists clipboard
 * projects whose model box is a SteadyStateModelBox, then the Networks elements of the chosen
 * project, then that network's node types for the vertices x, y and z and its edge types for the
 * pairs xy, yz and xz. Choosing a project refills the network combo, and each network change
 * refills the six type combos, each with "All" first. Ok hands seven values to the ParamsReceiver
 * stored by init, so init must run before Ok is pressed; Cancel only closes the dialog.
 */
package aldevex.gui;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.InputGUI;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;
import es.uvigo.ei.aibench.workbench.Workbench;
import es.uvigo.ei.aibench.workbench.utilities.Utilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.model.SteadyStateModelBox;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;

public class NewFFLMotifGui extends javax.swing.JDialog implements InputGUI {

	private static final long serialVersionUID = 1L;
	private JPanel jPanel1;
	private JComboBox project;
	private JComboBox	network;
	private JComboBox xType;
	private JComboBox yType;
	private JComboBox zType;
	private JComboBox xyType;
	private JComboBox yzType;
	private JComboBox xzType;

	/**
	 * Null until init stores the receiver; the Ok handler calls it without checking.
	 */
	private ParamsReceiver rec = null;
	/**
	 * Index-aligned with projects and with the items of the project combo.
	 */
	private SteadyStateModelBox[] ssmodelboxes;
	private Project[] projects;
	/**
	 * The networks of the selected project
	 */
	private Networks[] networks;

	/**
	 * Owned by the workbench main frame; building the controls here does not show the dialog,
	 * which init does.
	 */
	public NewFFLMotifGui() {
		super(Workbench.getInstance().getMainFrame());
		initGUI();
	}

	private void initGUI() {
		// Any exception while building is printed and swallowed, so the dialog can end up only
		// partly built.
		try {
			{
				jPanel1 = new JPanel();
				GridBagLayout jPanel1Layout = new GridBagLayout();
				jPanel1.setLayout(jPanel1Layout);
				getContentPane().add(jPanel1, BorderLayout.CENTER);
				jPanel1.setPreferredSize(new java.awt.Dimension(294, 164));
				{
					GridBagConstraints c = new GridBagConstraints();

					c.fill = GridBagConstraints.BOTH;
					c.weightx = 1.0;
					// With the rows sharing spare height 0.95 to 0.05, the form panel takes nearly
					// all extra height and the button bar stays close to its preferred size.
					c.weighty = 0.95;

					c.gridx = 0;
					c.gridy = 0;
					{
						// Assigns a field declared further down; it must exist before the control
						// rows below are added to it.
						jPanel11 = new JPanel();
						jPanel1.add(jPanel11, c);
						GridBagLayout jPanel11Layout = new GridBagLayout();
						jPanel11.setLayout(jPanel11Layout);
					}

					c.fill = GridBagConstraints.BOTH;
					c.weightx = 1.0;
					c.weighty = 0.05;

					c.gridx = 0;
					c.gridy = 1;
					{
						jPanel12 = new JPanel();
						jPanel1.add(jPanel12, c);
						GridBagLayout jPanel12Layout = new GridBagLayout();
						jPanel12.setLayout(jPanel12Layout);
						jPanel12.setBorder(new SoftBevelBorder(BevelBorder.RAISED));

						GridBagConstraints c2 = new GridBagConstraints();

						JButton button1;
						button1 = new JButton("Ok");
						c2.weightx = 0.95;
						c2.weighty = 1.0;
						c2.gridx = 0;
						c2.gridy = 0;
						c2.anchor = GridBagConstraints.EAST;
						jPanel12.add(button1, c2);
						button1.setPreferredSize(new java.awt.Dimension(75, 33));
						button1.addActionListener(new ActionListener(){

							@Override
							public void actionPerformed(ActionEvent evt) {
								// Without a network, pressing Ok does nothing and leaves the
								// dialog open.
								if(networks == null || network.getSelectedIndex() < 0)
									return;
								Networks net = networks[network.getSelectedIndex()];
								
								// Index 0 of each type combo is the "All" entry, which is sent as
								// null; any other choice is sent as its text, for example "gene"
								// at index 1 goes as "gene".
								String xtype = null;
								if(xType.getSelectedIndex() != 0){
									xtype = (String)xType.getSelectedItem();
								}
								String ytype = null;
								if(yType.getSelectedIndex() != 0){
									ytype = (String)yType.getSelectedItem();
								}
								String ztype = null;
								if(zType.getSelectedIndex() != 0){
									ztype = (String)zType.getSelectedItem();
								}
								String xytype = null;
								if(xyType.getSelectedIndex() != 0){
									xytype = (String)xyType.getSelectedItem();
								}
								String yztype = null;
								if(yzType.getSelectedIndex() != 0){
									yztype = (String)yzType.getSelectedItem();
								}
								String xztype = null;
								if(xzType.getSelectedIndex() != 0){
									xztype = (String)xzType.getSelectedItem();
								}

								// The names are the keys the receiver gets the values under. This
								// handler neither hides nor disposes the dialog.
								rec.paramsIntroduced(new ParamSpec[] {
										new ParamSpec("xType", String.class, xtype,  null),
										new ParamSpec("yType", String.class, ytype,  null),
										new ParamSpec("zType", String.class, ztype,  null),
										new ParamSpec("xyType", String.class, xytype,  null),
										new ParamSpec("yzType", String.class, yztype,  null),
										new ParamSpec("xzType", String.class, xztype,  null),
										new ParamSpec("NetWork", Networks.class, net,  null)
								});

							}

						});

						JButton button2;
						button2 = new JButton("Cancel");
						button2.setPreferredSize(new java.awt.Dimension(75, 33));
						c2.weightx = 0.05;
						c2.weighty = 1.0;
						c2.gridx = 1;
						c2.gridy = 0;
						jPanel12.add(button2, c2);
						button2.addActionListener(new ActionListener(){
							public void actionPerformed(ActionEvent evt) {
								// Closes without ever calling the receiver.
								finish();
							}
						});


					}
				}
				// Each control gets a fresh constraints object, so fill and weight from a combo do
				// not carry over to the next label. Only the combo column has weightx 1 and
				// absorbs extra width.
				GridBagConstraints c1 = new GridBagConstraints();
				{
					c1.gridx = 0;
					c1.gridy = 0;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel1 = new JLabel();
					jLabel1.setText("Project");
					jPanel11.add(jLabel1, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 0;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					project = new JComboBox();
					jPanel11.add(project, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 1;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel2 = new JLabel();
					jLabel2.setText("Network");
					jPanel11.add(jLabel2, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 1;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					network = new JComboBox();
					jPanel11.add(network, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 2;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel3 = new JLabel();
					jLabel3.setText("X vertex type");
					jPanel11.add(jLabel3, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 2;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					xType = new JComboBox();
					jPanel11.add(xType, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 3;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel4 = new JLabel();
					jLabel4.setText("Y vertices type");
					jPanel11.add(jLabel4, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 3;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					yType = new JComboBox();
					jPanel11.add(yType, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 4;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel5 = new JLabel();
					jLabel5.setText("Z vertex type");
					jPanel11.add(jLabel5, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 4;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					zType = new JComboBox();
					jPanel11.add(zType, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 5;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel6 = new JLabel();
					jLabel6.setText("xy Edge Type");
					jPanel11.add(jLabel6, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 5;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					xyType = new JComboBox();
					jPanel11.add(xyType, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 6;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel7 = new JLabel();
					jLabel7.setText("yz Edge Type");
					jPanel11.add(jLabel7, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 6;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					yzType = new JComboBox();
					jPanel11.add(yzType, c1);

					c1 = new GridBagConstraints();
					c1.gridx = 0;
					c1.gridy = 7;
					c1.anchor = GridBagConstraints.WEST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					JLabel jLabel8 = new JLabel();
					jLabel8.setText("xz Edge Type");
					jPanel11.add(jLabel8, c1);

					c1 = new GridBagConstraints();
					c1.fill = GridBagConstraints.BOTH;
					c1.gridx = 1;
					c1.gridy = 7;
					c1.weightx = 1.0;
					c1.anchor = GridBagConstraints.EAST;
					c1.insets = new java.awt.Insets(6, 5, 6, 5);
					xzType = new JComboBox();
					jPanel11.add(xzType, c1);

				}

				// A project is listed only when its model box is a SteadyStateModelBox. Its name,
				// box and Project are added in the same branch, so combo index i matches
				// projects[i] and ssmodelboxes[i].
				List<ClipboardItem> cl = Core.getInstance().getClipboard().getItemsByClass(Project.class);
				ArrayList<SteadyStateModelBox> ssmbs_temp = new ArrayList<SteadyStateModelBox>();
				ArrayList<Project> projects_temp = new ArrayList<Project>();
				for(int i=0;i< cl.size();i++){
					Project p = (Project)cl.get(i).getUserData();
					if(p.getModelBox() instanceof SteadyStateModelBox){
						project.addItem(p.getName());
						SteadyStateModelBox ssmb = (SteadyStateModelBox)p.getModelBox();
						ssmbs_temp.add(ssmb);
						projects_temp.add(p);
					}
				}
				// Both arrays take the filtered size, not the clipboard size, so skipped projects
				// leave no gaps.
				ssmodelboxes = new SteadyStateModelBox[ssmbs_temp.size()];
				projects = new Project[ssmbs_temp.size()];
				for(int i=0;i<ssmbs_temp.size();i++){
					ssmodelboxes[i] = ssmbs_temp.get(i);
					projects[i] = projects_temp.get(i);
				}
				// The listener is attached only after the combo is filled, so adding the names
				// above does not trigger fillist.
				project.addActionListener(new ActionListener(){

					@Override
					public void actionPerformed(ActionEvent evt) {
						fillist();			

					}

				});
				network.addActionListener(new ActionListener(){

					@Override
					public void actionPerformed(ActionEvent evt) {
						fillist2();			

					}

				});
				// Selecting index 0 fires the combo's action event even though the first item is
				// already selected, which runs fillist for the first project. With no eligible
				// project, the network and type combos stay empty.
				if(project.getModel().getSize() > 0){
					project.setSelectedIndex(0);
				}
			}
			this.setResizable(false);
			this.setSize(324, 350);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void fillist(){
		// Reached through the project combo's action event. A selected index of -1 would make this
		// array access throw.
		Project p = projects[project.getSelectedIndex()];
		// This local list shadows the networks field, which is why the field is written through
		// this.
		IElementList<IProjectElement> networks = p.getProjectElementListByClass(Networks.class);
		network.removeAllItems();
		if(networks != null){
			// The array is assigned before any item is added, because each addItem can fire the
			// network combo's event, and fillist2 then reads this array at the selected index.
			this.networks = new Networks[networks.size()];
			for(int i=0;i<networks.size();i++){
				Networks net = (Networks)networks.getElement(i);
				this.networks[i] = net;
				network.addItem(net.getName());
			}
		}
		else{
			// With no network list, the Ok handler returns early and the type combos get no items.
			this.networks = null;
		}

		// Called explicitly so the type combos are also reset when no addItem event fired, as when
		// the project has no networks.
		fillist2();
	}

	/**
	 * Rebuilds all six type combos from the selected network. Vertex combos get its node types,
	 * edge combos its edge types, each after "All". For example, node types {gene, protein} give
	 * x, y and z the entries All, gene, protein.
	 */
	protected void fillist2(){
		xType.removeAllItems();
		yType.removeAllItems();
		zType.removeAllItems();
		xyType.removeAllItems();
		yzType.removeAllItems();
		xzType.removeAllItems();
		// no network may be selected while the list is being refilled or is empty
		if(networks != null && network.getSelectedIndex() >= 0 && network.getSelectedIndex() < networks.length){
			xType.addItem("All");
			yType.addItem("All");
			zType.addItem("All");
			xyType.addItem("All");
			yzType.addItem("All");
			xzType.addItem("All");
			Networks net = networks[network.getSelectedIndex()];
			String[] nTypes = net.getNetwork().getNodeTypes();
			String[] eTypes = net.getNetwork().getEdgeTypesArray();
			for(int i=0;i<nTypes.length;i++){
				xType.addItem(nTypes[i]);
				yType.addItem(nTypes[i]);
				zType.addItem(nTypes[i]);
			}
			for(int i=0;i<eTypes.length;i++){
				xyType.addItem(eTypes[i]);
				yzType.addItem(eTypes[i]);
				xzType.addItem(eTypes[i]);
			}

		}


	}


	/**
	 * Hides and then releases the dialog's window resources; used by Cancel.
	 */
	public void finish(){
		this.setVisible(false);
		this.dispose();
	}
	private JPanel jPanel11;
	private JPanel jPanel12;

	@Override
	public void init(ParamsReceiver receiver, OperationDefinition<?> definition) {
		// Stored before the dialog is shown, so Ok can reach the receiver.
		rec = receiver;
		setTitle(definition.getName());
		Utilities.centerOnOwner(this);
		setVisible(true);

	}

	@Override
	public void onValidationError(Throwable error) {
		// Reported through the workbench; the dialog itself stays as it is.
		Workbench.getInstance().error(error);

	}

}
