/*
 * Builds a two-step AIBench wizard around one shared NewSimulationComparisonObject. The network
 * selection step gets the projects currently on the clipboard, and a comparison type step follows
 * it. Both descriptors receive the wizard's data container, so every step writes into the same
 * object. termination then hands that object to the operation as its "data" parameter.
 */
package aldevex.gui.variationnetworkwizard;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;

import java.util.List;

import optflux.core.datatypes.project.Project;

import aldevex.gui.variationnetworkwizard.descriptors.ComparisonTypesDesciptor;
import aldevex.gui.variationnetworkwizard.descriptors.NetworkSelectionDesciptor;

import utils.wizard2.IWizardInputGUI;
import utils.wizard2.NonExistantWizardPanelException;
import utils.wizard2.Wizard;

public class NewSimulationComparisonWizard implements IWizardInputGUI {

	private ParamsReceiver rec;

	private Wizard<NewSimulationComparisonObject> wizard;
	
	public NewSimulationComparisonWizard() throws NonExistantWizardPanelException {
		this.wizard = new Wizard<NewSimulationComparisonObject>(647,400,
				new NewSimulationComparisonObject(),this);

		this.wizard.setResizable(false);

		
		List<ClipboardItem> cl = Core.getInstance().getClipboard().getItemsByClass(Project.class);

		Project ps[]= new Project[cl.size()];
		for(int i=0;i<cl.size();i++){
			// Items were requested by the Project class, so each one's user data is cast to
			// Project; ps keeps the clipboard's order.
			ps[i]=(Project)cl.get(i).getUserData();
		}

		
		NetworkSelectionDesciptor step1 = new NetworkSelectionDesciptor(ps,this.wizard.getDataContainerObject());

		this.wizard.registerPanel(step1); 

		
		ComparisonTypesDesciptor step2 = new ComparisonTypesDesciptor(this.wizard.getDataContainerObject());

		this.wizard.registerPanel(step2); 

		
		// This id must match the one NetworkSelectionDesciptor passes to its superclass, and it is
		// set only after both panels are registered.
		this.wizard.setCurrentPanel("STEP1");
		
	}
	
	

	@Override
	public void termination() {

		NewSimulationComparisonObject nfo = this.wizard.getDataContainerObject();
		
		this.rec.paramsIntroduced(new ParamSpec[] {
				new ParamSpec("data", NewSimulationComparisonObject.class, nfo, null),
		});
	}

	@Override
	public void finish() {
		
	}

	@Override
	public void init(ParamsReceiver receiver, OperationDefinition<?> operation) {
		// The receiver is stored before the dialog is shown, because termination calls
		// rec.paramsIntroduced.
		this.rec = receiver;
		this.wizard.setTitle(operation.getName());
		this.wizard.showDialog();
	}



	@Override
	public void onValidationError(Throwable error) {
		
	}

}
