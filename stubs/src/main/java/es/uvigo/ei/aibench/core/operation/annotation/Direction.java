/* Stand-in for the host framework's Direction: not the host. */
package es.uvigo.ei.aibench.core.operation.annotation;

public enum Direction {
	INPUT, OUTPUT, BOTH
}
