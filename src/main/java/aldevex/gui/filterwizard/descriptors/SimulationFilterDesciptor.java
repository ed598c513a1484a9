/*
 * Second and last wizard step. Before it is shown, it lists the steady-state simulation results of
 * the project chosen earlier. When it is left, it copies the chosen simulation and the entered
 * value into the shared NewFilterObject.
 */
package aldevex.gui.filterwizard.descriptors;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.interfaces.ISimulationResult;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.gui.filterwizard.NewFilterObject;
import aldevex.gui.filterwizard.steppanels.SimulationFilterPanel;

import utils.wizard2.WizardPanelDescriptor;

/**
 * Wizard step "STEP2": an optional simulation and the flux value reactions must exceed.
 */
public class SimulationFilterDesciptor extends WizardPanelDescriptor {

	protected SimulationFilterPanel panel;

	protected NewFilterObject res;

	public SimulationFilterDesciptor(NewFilterObject res) {
		super("STEP2");
		this.res = res;
		panel = new SimulationFilterPanel();
		setPanelComponent(panel);
	}

	@Override
	public String getNextPanelDescriptor() {
		// No next id makes this the final step.
		return null;
	}

	@Override
	public String getBackPanelDescriptor() {
		// Going back leads to the network selection step.
		return "STEP1";
	}

	/**
	 * Refilled every time, because step 1 may have chosen another project.
	 */
	@Override
	public void actionBeforeDisplayPanel() {
		// res.getProject() must already be set by step 1, or this throws NullPointerException.
		IElementList<ISimulationResult> list = res.getProject().getSimulationResultListByClass(SteadyStateSimulationResultBox.class);
		ISimulationResult[] results = new ISimulationResult[list.size()];
		for (int i = 0; i < results.length; i++)
			results[i] = list.getElement(i);
		panel.initGUI(results);
	}

	@Override
	public void actionAfterDisplayPanel() {
		// Copied whenever the panel is left, so the container always holds the latest choice, even
		// after going back.
		res.setSimulation(panel.getSelectedSimulation());
		res.setValue(panel.getDoubleValue());
	}

}
