/* Stand-in for the host application's IProjectElement: not the host. */
package optflux.core.datatypes.project.interfaces;

public interface IProjectElement extends IElement {
}
