/* Stand-in for the host application's IElementList: not the host. */
package optflux.core.datatypes.generic;

public interface IElementList<T> {

	int size();

	T getElement(int index);
}
