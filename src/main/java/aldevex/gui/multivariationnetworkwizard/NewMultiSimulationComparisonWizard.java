/*
 * Builds a three-step AIBench wizard for comparing simulations. The projects on the clipboard seed
 * the first step, and all three steps write into one shared NewMultiSimulationComparisonObject.
 * When the workbench calls init, the dialog opens titled after the operation; on termination the
 * filled object is handed to the receiver as the single parameter "data". init must therefore run
 * before termination, since it stores the receiver.
 */
package aldevex.gui.multivariationnetworkwizard;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.ParamSpec;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;

import java.util.List;

import optflux.core.datatypes.project.Project;

import aldevex.gui.multivariationnetworkwizard.descriptors.ComparisonTypesDesciptor;
import aldevex.gui.multivariationnetworkwizard.descriptors.FirstSelectionDesciptor;
import aldevex.gui.multivariationnetworkwizard.descriptors.SolutionSetTypesDesciptor;

import utils.wizard2.IWizardInputGUI;
import utils.wizard2.NonExistantWizardPanelException;
import utils.wizard2.Wizard;

public class NewMultiSimulationComparisonWizard implements IWizardInputGUI {
	private ParamsReceiver rec;

	/**
	 * Fixed 647 by 400 dialog built with a fresh data object; every step gets this same instance
	 * from getDataContainerObject.
	 */
	private Wizard<NewMultiSimulationComparisonObject> wizard = new Wizard<NewMultiSimulationComparisonObject>(647, 400,
				new NewMultiSimulationComparisonObject(), this);

	public NewMultiSimulationComparisonWizard() throws NonExistantWizardPanelException {

		wizard.setResizable(false);

		// Each clipboard item of class Project is unwrapped from its user data, keeping the
		// clipboard's list order.
		List<ClipboardItem> cl = Core.getInstance().getClipboard().getItemsByClass(Project.class);
		Project[] ps = new Project[cl.size()];
		for (int i = 0; i < cl.size(); i++) {
			ps[i] = (Project) cl.get(i).getUserData();
		}

		FirstSelectionDesciptor step1 = new FirstSelectionDesciptor(ps,wizard.getDataContainerObject());
		wizard.registerPanel(step1);

		SolutionSetTypesDesciptor step2 = new SolutionSetTypesDesciptor(wizard.getDataContainerObject());
		wizard.registerPanel(step2);
		
		ComparisonTypesDesciptor step3 = new ComparisonTypesDesciptor(wizard.getDataContainerObject());
		wizard.registerPanel(step3);
		
		// The start panel is chosen by its id string, so it must match the id that one of the
		// registered steps uses.
		wizard.setCurrentPanel("STEP1");

	}

	@Override
	public void termination() {

		NewMultiSimulationComparisonObject nfo = wizard.getDataContainerObject();

		// Uses rec, which init sets, so termination before init would have no receiver to call.
		rec.paramsIntroduced(new ParamSpec[]{new ParamSpec("data", NewMultiSimulationComparisonObject.class, nfo, null)});

	}

	@Override
	public void finish() {

	}

	@Override
	public void init(ParamsReceiver pr, OperationDefinition<?> o) {
		rec = pr;
		wizard.setTitle(o.getName());
		wizard.showDialog();

	}

	@Override
	public void onValidationError(Throwable th) {

	}

}
