/* Replacement for the network library's JungEdge, written for this project on JUNG 2.0.1 (not the original). */
package jung.network;

import java.io.Serializable;

/**
 * An edge with its type; edges are equal only to themselves, so several may share a type.
 */
public class JungEdge implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String type;

	public JungEdge(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String toString() {
		return type;
	}
}
