/*
 * Middle wizard step, "STEP2", between "STEP1" and "STEP3". Before the panel is shown, it lists
 * the steady-state results of the project stored by the first step, so that step must have run.
 * After it is shown, it stores the user's selection, and the step is valid only when at least one
 * result is picked.
 */
package aldevex.gui.multivariationnetworkwizard.descriptors;

import core.auxiliarclasses.SortabelObject3;

import java.util.Arrays;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.interfaces.ISimulationResult;
import optflux.simulation.datatypes.simulation.SteadyStateSimulationResultBox;

import aldevex.gui.multivariationnetworkwizard.NewMultiSimulationComparisonObject;
import aldevex.gui.multivariationnetworkwizard.steppanels.SolutionSetSelectionPanel;

import utils.wizard2.WizardPanelDescriptor;

public class SolutionSetTypesDesciptor extends WizardPanelDescriptor {

	protected SolutionSetSelectionPanel panel;
	protected NewMultiSimulationComparisonObject res;
	
	public SolutionSetTypesDesciptor(NewMultiSimulationComparisonObject res) {
		super("STEP2");
		this.res = res;
		panel = new SolutionSetSelectionPanel();
		setPanelComponent(panel);
	}

	public String getNextPanelDescriptor() {
		return "STEP3";
	}


	public String getBackPanelDescriptor() {
		return "STEP1";
	}


	public void actionBeforeDisplayPanel() {
		// The earlier selection is dropped each time the step is prepared, before the list is
		// rebuilt.
		res.setSet(null);
		IElementList<ISimulationResult> resultList = res.getP().getSimulationResultListByClass(SteadyStateSimulationResultBox.class);
		// Each result is paired with its toString text, and Arrays.sort orders the pairs by
		// SortabelObject3's own ordering. getNode then unwraps them into an array in that order
		// for the panel.
		SortabelObject3[] sos = new SortabelObject3[resultList.size()];
		for(int i = 0; i < sos.length; i++){
			SteadyStateSimulationResultBox sssrb = (SteadyStateSimulationResultBox)resultList.getElement(i);
			sos[i] = new SortabelObject3(sssrb.toString(), sssrb);
		}
		Arrays.sort(sos);
		SteadyStateSimulationResultBox[] sols = new SteadyStateSimulationResultBox[sos.length];
		for(int i = 0; i < sos.length; i++){
			sols[i] = (SteadyStateSimulationResultBox)sos[i].getNode();
		}
		panel.initGUI(sols);
	}

	public void actionAfterDisplayPanel() {
		res.setSet(panel.results());
	}

	public boolean validConditions() {
		return panel.results().length > 0;
	}

}
