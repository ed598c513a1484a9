package aldevex.gui.simulationComparisonGui.descriptors;

import aldevex.gui.simulationComparisonGui.steppanels.ReferenceSelectionPanel;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;

import utils.wizard2.WizardPanelDescriptor;

/**
 * Wizard step "STEP2": the reference network. No reference (null) means the network is compared
 * with the wild type.
 */
public class ReferenceSelectionDesciptor extends WizardPanelDescriptor {

	protected ReferenceSelectionPanel panel;

	protected NewSimulationComparisonObject res;

	public ReferenceSelectionDesciptor(NewSimulationComparisonObject res) {
		super("STEP2");
		this.res = res;
		this.panel = new ReferenceSelectionPanel();
		this.setPanelComponent(panel);
	}

	@Override
	public String getNextPanelDescriptor() {
		return null;
	}

	@Override
	public String getBackPanelDescriptor() {
		return "STEP1";
	}

	/**
	 * Refilled every time, because step 1 may have chosen another project.
	 */
	@Override
	public void actionBeforeDisplayPanel() {
		panel.fillList(res.getProject());
	}

	@Override
	public void actionAfterDisplayPanel() {
		res.setNetwork2(panel.getNet());
	}

}
