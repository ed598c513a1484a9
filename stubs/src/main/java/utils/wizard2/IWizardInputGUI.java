/* Stand-in for the host application's IWizardInputGUI: not the host. */
package utils.wizard2;

import es.uvigo.ei.aibench.workbench.InputGUI;

public interface IWizardInputGUI extends InputGUI {

	/** Called when the wizard is finished. */
	void termination();
}
