/*
 * First wizard step, "STEP1", leading to "STEP2". It records three things into the shared result
 * object that later steps read: the chosen wild-type result's flux values, the new network's name
 * and the project. The solution-set step relies on that project.
 */
package aldevex.gui.multivariationnetworkwizard.descriptors;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;
import aldevex.gui.multivariationnetworkwizard.NewMultiSimulationComparisonObject;
import aldevex.gui.multivariationnetworkwizard.steppanels.FirstSelectionPanel;

import utils.wizard2.WizardPanelDescriptor;

public class FirstSelectionDesciptor extends WizardPanelDescriptor {

	protected FirstSelectionPanel panel;
	protected NewMultiSimulationComparisonObject res;
	
	public FirstSelectionDesciptor(Project[] ps, NewMultiSimulationComparisonObject res) {
		super("STEP1");
		this.res = res;
		panel = new FirstSelectionPanel(ps);
		setPanelComponent(panel);
	}

	public String getNextPanelDescriptor() {
		return "STEP2";
	}


	public void actionAfterDisplayPanel() {
		res.setWild(panel.getWild().getSimulationResult().getFluxValues());
		res.setName(panel.getName());
		res.setP(panel.getProject());
	}

	public boolean validConditions() {
		if(panel.getWild() == null){
			return false;
		}
		if(panel.getProject() == null){
			return false;
		}
		// An empty name fails, but a name of only spaces passes this check.
		if(panel.getName().equals("")){
			return false;
		}
		// A name already held by a Networks element in the chosen project is rejected, and the
		// scan stops at the first match.
		IElementList<IProjectElement> networks = panel.getProject().getProjectElementListByClass(Networks.class);
		boolean ok = true;
		for(int i = 0; i < networks.size() && ok; i++){
			Networks net = (Networks)networks.getElement(i);
			if(net.getName().equals(panel.getName())){
				ok = false;
			}
		}
		return ok;
	}

}
