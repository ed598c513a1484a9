/* Stand-in for the host application's IElement: not the host. */
package optflux.core.datatypes.project.interfaces;

public interface IElement {

	String getName();

	Class<?> getByClass();
}
