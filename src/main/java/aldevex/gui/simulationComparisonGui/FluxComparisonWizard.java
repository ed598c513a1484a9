/*
 * Builds a two-step wizard dialog around one NewSimulationComparisonObject. Both step descriptors
 * get the wizard's data container, so whatever they write into it is what termination passes on.
 * The constructor gathers the clipboard projects for step 1 and opens on "STEP1". init must run
 * before termination: it stores the receiver that termination reports to, and it shows the dialog.
 */
package aldevex.gui.simulationComparisonGui;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;

import java.util.List;

import optflux.core.datatypes.project.Project;

import aldevex.gui.simulationComparisonGui.descriptors.NetworkSelectionDesciptor;
import aldevex.gui.simulationComparisonGui.descriptors.ReferenceSelectionDesciptor;
import aldevex.gui.variationnetworkwizard.NewSimulationComparisonObject;

import utils.wizard2.IWizardInputGUI;
import utils.wizard2.NonExistantWizardPanelException;
import utils.wizard2.Wizard;

/**
 * Two-step wizard: a network with a simulation, then the reference to compare it with. Hands the
 * filled NewSimulationComparisonObject to the operation as parameter "data".
 */
public class FluxComparisonWizard implements IWizardInputGUI {

	private ParamsReceiver rec;

	private Wizard<NewSimulationComparisonObject> wizard;

	public FluxComparisonWizard() throws NonExistantWizardPanelException {
		// The data container object is created once here, and both descriptors share it through
		// getDataContainerObject.
		this.wizard = new Wizard<NewSimulationComparisonObject>(647, 400,
				new NewSimulationComparisonObject(), this);
		this.wizard.setResizable(false);

		// Every project on the clipboard, in clipboard order.
		List<ClipboardItem> cl = Core.getInstance().getClipboard().getItemsByClass(Project.class);
		// The array has one slot per clipboard project. An empty clipboard gives step 1 an empty
		// array.
		Project ps[] = new Project[cl.size()];
		for (int i = 0; i < cl.size(); i++) {
			// The cast relies on getItemsByClass(Project.class) returning items whose user data is
			// a Project.
			ps[i] = (Project) cl.get(i).getUserData();
		}

		NetworkSelectionDesciptor step1 = new NetworkSelectionDesciptor(ps, this.wizard.getDataContainerObject());
		this.wizard.registerPanel(step1);

		ReferenceSelectionDesciptor step2 = new ReferenceSelectionDesciptor(this.wizard.getDataContainerObject());
		this.wizard.registerPanel(step2);

		// "STEP1" must match the id that NetworkSelectionDesciptor passes to its super
		// constructor.
		this.wizard.setCurrentPanel("STEP1");
	}

	@Override
	public void termination() {
		// The container holds the values the steps wrote after they were displayed. rec was set in
		// init, so init must have run first.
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
		// Stored before the dialog is shown, because termination needs it.
		this.rec = receiver;
		// The operation name becomes the dialog title, and the dialog is shown only after the
		// receiver is stored.
		this.wizard.setTitle(operation.getName());
		this.wizard.showDialog();
	}

	@Override
	public void onValidationError(Throwable error) {

	}

}
