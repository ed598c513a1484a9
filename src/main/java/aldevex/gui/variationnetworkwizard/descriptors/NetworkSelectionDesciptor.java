/*
 * First wizard step, with id "STEP1", leading to STEP2. Its panel supplies two networks, a project
 * and a name, and actionAfterDisplayPanel copies these into the shared result object.
 */
package aldevex.gui.variationnetworkwizard.descriptors;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;
import aldevex.gui.variationnetworkwizard.steppanels.NetworkSelectionPanel;

import utils.wizard2.WizardPanelDescriptor;

public class NetworkSelectionDesciptor extends
WizardPanelDescriptor {

	protected NetworkSelectionPanel panel;
	
	protected NewSimulationComparisonObject res;
	
	public NetworkSelectionDesciptor(Project ps[], NewSimulationComparisonObject res){
		super("STEP1");
		
		this.res=res;
	
		
		this.panel=new NetworkSelectionPanel(ps);
		this.setPanelComponent(panel);
	}
	
	
	@Override
	public String getNextPanelDescriptor() {
		
		return "STEP2";
	}
	
	
	public void actionAfterDisplayPanel(){
		res.setNetwork1(panel.getNet1());
		res.setNetwork2(panel.getNet2());
		res.setProject(panel.getProject());
		res.setName(panel.getName());
		
	}
	
	
	@Override
	public boolean validConditions(){
		
		// A missing network or project, or an empty name, rejects the step before the name check
		// below, which needs the project.
		if(panel.getNet1()==null||panel.getNet2()==null||panel.getProject()==null||panel.getName().equals("")){
			return false;
		}
		else{
			
			// the new name must not clash with an existing network of the project
			IElementList<IProjectElement> networks = panel.getProject().getProjectElementListByClass(Networks.class);
			
			boolean ok=true;
			
			// The loop stops at the first clash: for example, the name "A" checked against
			// networks named B and A sets ok to false at i = 1.
			for(int i=0;i<networks.size()&&ok;i++){
				Networks net = (Networks) networks.getElement(i);
				
				if (net.getName().equals(panel.getName())){
					ok=false;
				}
				
			}
			
			return ok;
		}
		
		
	}

}
