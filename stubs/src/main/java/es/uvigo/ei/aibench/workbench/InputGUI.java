/* Stand-in for the host framework's InputGUI: not the host. */
package es.uvigo.ei.aibench.workbench;

import es.uvigo.ei.aibench.core.operation.OperationDefinition;

public interface InputGUI {

	void init(ParamsReceiver receiver, OperationDefinition<?> definition);

	void onValidationError(Throwable error);

	void finish();
}
