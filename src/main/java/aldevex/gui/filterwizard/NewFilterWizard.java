/*
 * Builds both steps over one shared NewFilterObject and feeds step 1 every project on the
 * clipboard. The host calls init, which keeps the receiver and shows the dialog; termination then
 * passes the filled object back.
 */
package aldevex.gui.filterwizard;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;

import java.util.List;

import optflux.core.datatypes.project.Project;

import aldevex.gui.filterwizard.descriptors.NetworkSelectionDesciptor;
import aldevex.gui.filterwizard.descriptors.SimulationFilterDesciptor;

import utils.wizard2.IWizardInputGUI;
import utils.wizard2.NonExistantWizardPanelException;
import utils.wizard2.Wizard;

/**
 * Two-step wizard (network and name, then simulation filter) that hands the filled NewFilterObject
 * to the operation as parameter "data".
 */
public class NewFilterWizard implements IWizardInputGUI {

	private ParamsReceiver rec;

	private Wizard<NewFilterObject> wizard;

	public NewFilterWizard() throws NonExistantWizardPanelException {
		// Fixed-size 647 by 400 dialog. The NewFilterObject given here is the single data
		// container that both steps read and write.
		this.wizard = new Wizard<NewFilterObject>(647, 400, new NewFilterObject(), this);
		this.wizard.setResizable(false);

		// Every project on the clipboard, in clipboard order.
		List<ClipboardItem> cl = Core.getInstance().getClipboard().getItemsByClass(Project.class);
		// Clipboard order is kept; an empty clipboard gives step 1 an empty array.
		Project ps[] = new Project[cl.size()];
		for (int i = 0; i < cl.size(); i++) {
			ps[i] = (Project) cl.get(i).getUserData();
		}

		NetworkSelectionDesciptor step1 = new NetworkSelectionDesciptor(ps, this.wizard.getDataContainerObject());
		this.wizard.registerPanel(step1);

		// Step 2 gets no project list because it reads the project that step 1 stores in the
		// shared object.
		SimulationFilterDesciptor step2 = new SimulationFilterDesciptor(this.wizard.getDataContainerObject());
		this.wizard.registerPanel(step2);

		// The wizard opens on the panel with id STEP1, the same id the simulation step uses as its
		// back target.
		this.wizard.setCurrentPanel("STEP1");
	}

	@Override
	public void termination() {
		NewFilterObject nfo = this.wizard.getDataContainerObject();
		// The container itself is passed under the parameter name "data", not a copy.
		this.rec.paramsIntroduced(new ParamSpec[] {
				new ParamSpec("data", NewFilterObject.class, nfo, null),
		});
	}

	@Override
	public void finish() {

	}

	@Override
	public void init(ParamsReceiver receiver, OperationDefinition<?> operation) {
		// Stored before the dialog is shown, because termination needs it.
		this.rec = receiver;
		this.wizard.setTitle(operation.getName());
		this.wizard.showDialog();
	}

	@Override
	public void onValidationError(Throwable error) {

	}

}
