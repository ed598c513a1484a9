/* Stand-in for the host application's GenericOperation: not the host. */
package optflux.core.operations;

import es.uvigo.ei.aibench.core.Core;

import optflux.core.datatypes.project.Project;
import optflux.core.datatypes.project.interfaces.IElement;
import optflux.core.datatypes.project.interfaces.IProjectElement;

public class GenericOperation {

	/** Adds the result to the project's list for c and puts it on the clipboard. */
	public static void addProjectResult(Project project, Class<?> c, Object result, String operationName) {
		project.addProjectElement(c, (IProjectElement) result);
		String name = result instanceof IElement ? ((IElement) result).getName() : String.valueOf(result);
		Core.getInstance().getClipboard().putItem(result, name);
	}
}
