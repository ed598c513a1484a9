/* Replacement for the network library's SortabelObject3, written for this project on JUNG 2.0.1 (not the original). */
package core.auxiliarclasses;

/**
 * An object paired with a string key; sorts by the key.
 */
public class SortabelObject3 implements Comparable<SortabelObject3> {

	protected String key;
	protected Object node;

	public SortabelObject3(String key, Object node) {
		this.key = key;
		this.node = node;
	}

	public Object getNode() {
		return node;
	}

	public int compareTo(SortabelObject3 o) {
		return key.compareTo(o.key);
	}
}
