/* Stand-in for the host application's FluxValueMap: not the host. */
package metabolic.simulation.components;

import java.util.HashMap;

/** Flux of each reaction, by reaction id. */
public class FluxValueMap extends HashMap<String, Double> {

	private static final long serialVersionUID = 1L;

	/** 0 for a reaction with no value. */
	public double getValue(String reactionId) {
		Double v = get(reactionId);
		return v == null ? 0.0 : v.doubleValue();
	}
}
