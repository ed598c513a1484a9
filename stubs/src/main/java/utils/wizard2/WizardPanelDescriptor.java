/* Stand-in for the host application's WizardPanelDescriptor: not the host. */
package utils.wizard2;

import java.awt.Component;

/** One step of a wizard: its id, its panel, the ids of its neighbours and what it does on entry and exit. */
public class WizardPanelDescriptor {

	private final String id;
	private Component panel;

	public WizardPanelDescriptor(String id) {
		this.id = id;
	}

	public String getPanelDescriptorIdentifier() {
		return id;
	}

	public void setPanelComponent(Component panel) {
		this.panel = panel;
	}

	public Component getPanelComponent() {
		return panel;
	}

	/** The id of the next step, or null on the last one. */
	public String getNextPanelDescriptor() {
		return null;
	}

	/** The id of the previous step, or null on the first one. */
	public String getBackPanelDescriptor() {
		return null;
	}

	public void actionBeforeDisplayPanel() {
	}

	public void actionAfterDisplayPanel() {
	}

	public boolean validConditions() {
		return true;
	}
}
