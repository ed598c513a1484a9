/* Stand-in for the host application's element list: not the host. */
package optflux.core.datatypes.generic;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementList<T> implements IElementList<T>, Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList<T> elements = new ArrayList<T>();

	public int size() {
		return elements.size();
	}

	public T getElement(int index) {
		return elements.get(index);
	}

	public void add(T element) {
		elements.add(element);
	}
}
