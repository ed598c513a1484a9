/* Replacement for the network library's Rounder, written for this project on JUNG 2.0.1 (not the original). */
package core.auxiliarclasses;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Rounder {

	protected int digits;

	public Rounder(int digits) {
		this.digits = digits;
	}

	/** Rounds half up to the number of digits; NaN and infinities are returned as they are. */
	public double roundD(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return d;
		return new BigDecimal(Double.toString(d)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
	}
}
