/* Stand-in for the host application's NonExistantWizardPanelException: not the host. */
package utils.wizard2;

public class NonExistantWizardPanelException extends Exception {

	private static final long serialVersionUID = 1L;

	public NonExistantWizardPanelException(String message) {
		super(message);
	}
}
