/* Stand-in for the host framework's ClipboardItem: not the host. */
package es.uvigo.ei.aibench.core.clipboard;

public class ClipboardItem {

	private final Object data;
	private final String name;

	ClipboardItem(Object data, String name) {
		this.data = data;
		this.name = name;
	}

	public Object getUserData() {
		return data;
	}

	public String getName() {
		return name;
	}
}
