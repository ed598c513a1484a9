/* Replacement for the network library's JungNode, written for this project on JUNG 2.0.1 (not the original). */
package jung.network;

import core.network.INode;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A vertex: id, name, type ("compound" or "reaction") and a map of data (e.g. "flux").
 * Two nodes are equal when their ids are.
 */
public class JungNode implements INode, Serializable {

	private static final long serialVersionUID = 1L;

	protected String id;
	protected String name;
	protected String type;
	protected HashMap<String, Object> data = new HashMap<String, Object>();

	public JungNode(String id, String name, String type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}

	/** A new vertex with the same id, name, type and data. */
	public JungNode(JungNode other) {
		this(other.id, other.name, other.type);
		data.putAll(other.data);
	}

	public String getDb_id() {
		return id;
	}

	public String getType() {
		return type;
	}

	public Object getData(String key) {
		return data.get(key);
	}

	public void setData(String key, Object value) {
		data.put(key, value);
	}

	public String toString() {
		return name;
	}

	public boolean equals(Object o) {
		if (!(o instanceof JungNode))
			return false;
		String oid = ((JungNode) o).id;
		return id == null ? oid == null : id.equals(oid);
	}

	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
