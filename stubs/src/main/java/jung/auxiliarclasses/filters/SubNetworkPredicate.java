/* Replacement for the network library's SubNetworkPredicate, written for this project on JUNG 2.0.1 (not the original). */
package jung.auxiliarclasses.filters;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;

import jung.network.JungNode;

import org.apache.commons.collections15.Predicate;

/**
 * Keeps the vertices whose ids are given.
 */
public class SubNetworkPredicate implements Predicate<JungNode>, Serializable {

	private static final long serialVersionUID = 1L;

	protected HashSet<String> ids;

	public SubNetworkPredicate(String[] ids) {
		this.ids = new HashSet<String>(Arrays.asList(ids));
	}

	public boolean evaluate(JungNode v) {
		return ids.contains(v.getDb_id());
	}
}
