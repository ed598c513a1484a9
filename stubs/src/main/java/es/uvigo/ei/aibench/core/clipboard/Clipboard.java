/* Stand-in for the host framework's Clipboard: not the host. */
package es.uvigo.ei.aibench.core.clipboard;

import java.util.ArrayList;
import java.util.List;

public class Clipboard {

	private final List<ClipboardItem> items = new ArrayList<ClipboardItem>();
	private final List<ClipboardListener> listeners = new ArrayList<ClipboardListener>();

	public void addClipboardListener(ClipboardListener listener) {
		listeners.add(listener);
	}

	/** Items whose data is an instance of c, in the order they were put. */
	public List<ClipboardItem> getItemsByClass(Class<?> c) {
		List<ClipboardItem> res = new ArrayList<ClipboardItem>();
		for (ClipboardItem item : items)
			if (c.isInstance(item.getUserData()))
				res.add(item);
		return res;
	}

	public ClipboardItem putItem(Object data, String name) {
		ClipboardItem item = new ClipboardItem(data, name);
		items.add(item);
		for (ClipboardListener l : new ArrayList<ClipboardListener>(listeners))
			l.elementAdded(item);
		return item;
	}

	public void removeItem(ClipboardItem item) {
		if (items.remove(item))
			for (ClipboardListener l : new ArrayList<ClipboardListener>(listeners))
				l.elementRemoved(item);
	}
}
