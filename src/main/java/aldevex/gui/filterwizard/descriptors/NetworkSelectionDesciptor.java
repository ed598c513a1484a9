/*
 * Wizard step "STEP1" wraps a NetworkSelectionPanel and, once shown, copies the panel's project,
 * network and new name into the shared NewFilterObject before pointing to "STEP2". The step is
 * valid only when a project and a network are chosen and the typed name is non-empty and differs
 * from every Networks element's name in that project.
 */
package aldevex.gui.filterwizard.descriptors;

import optflux.core.datatypes.generic.IElementList;
import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IProjectElement;

import aldevex.datatypes.Networks;
import aldevex.gui.filterwizard.NewFilterObject;
import aldevex.gui.filterwizard.steppanels.NetworkSelectionPanel;

import utils.wizard2.WizardPanelDescriptor;

public class NetworkSelectionDesciptor extends WizardPanelDescriptor {

	protected NetworkSelectionPanel panel;

	protected NewFilterObject res;
	
	public NetworkSelectionDesciptor(Project[] ps,NewFilterObject res)
	{
		super("STEP1");
		this.res=res;
		panel= new NetworkSelectionPanel(ps);
		super.setPanelComponent(panel);
	}
	
	
	@Override
	public String getNextPanelDescriptor() {
		return "STEP2"; 
	}

	@Override
	public void actionAfterDisplayPanel() {
		
		// The values are read from the panel each time this hook runs, so res holds whatever was
		// selected at that moment.
		res.setNetwork(panel.getNet());
		res.setProject(panel.getProject());
		res.setName(panel.getNewNetName());
		
	}
	
	

	@Override
	public boolean validConditions() {
		boolean ok=false;
		// testar o nome da rede se e valido
		if ((panel.getProject()!=null) && (!panel.getNewNetName().equals("")))
		{
			IElementList<IProjectElement> networks = panel.getProject().getProjectElementListByClass(Networks.class);
			ok=true;
			if (networks != null) {
				// The loop stops at the first name clash; for example, typing "netA" when the
				// project already holds "netA" leaves ok false.
				for (int i = 0; (i < networks.size())&&(ok); i++) {
					Networks net = (Networks) networks.getElement(i);
					if (net.getName().equals(panel.getNewNetName()))
						ok=false;
				}
			}
		}
		return ok && (panel.getNet()!=null) && (panel.getProject()!=null);
	}

}
