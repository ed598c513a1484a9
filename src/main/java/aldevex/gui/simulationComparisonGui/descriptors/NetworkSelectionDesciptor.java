/*
 * Runs the first wizard step: a NetworkSelectionPanel over the given projects. After the step is
 * displayed, it copies the chosen project and network into the shared comparison object, where
 * step 2 reads the project.
 */
package aldevex.gui.simulationComparisonGui.descriptors;

import optflux.core.datatypes.project.Project;

import aldevex.gui.simulationComparisonGui.steppanels.NetworkSelectionPanel;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;

import utils.wizard2.WizardPanelDescriptor;

/**
 * Wizard step "STEP1": the project and the network (one with a simulation) to compare.
 */
public class NetworkSelectionDesciptor extends WizardPanelDescriptor {

	protected NetworkSelectionPanel panel;

	protected NewSimulationComparisonObject res;

	public NetworkSelectionDesciptor(Project ps[], NewSimulationComparisonObject res) {
		super("STEP1");
		this.res = res;
		this.panel = new NetworkSelectionPanel(ps);
		this.setPanelComponent(panel);
	}

	@Override
	public String getNextPanelDescriptor() {
		return "STEP2";
	}

	@Override
	public void actionAfterDisplayPanel() {
		// Step 2 fills its list from res.getProject(), so this copy has to happen before step 2 is
		// displayed.
		res.setProject(panel.getProject());
		res.setNetwork1(panel.getNet());
	}

	@Override
	public boolean validConditions() {
		// The null checks come first so that getAssociatedSimulation is called only on a chosen
		// network. FluxComparison reads this simulation without checking it.
		return panel.getProject() != null && panel.getNet() != null
				&& panel.getNet().getAssociatedSimulation() != null;
	}

}
