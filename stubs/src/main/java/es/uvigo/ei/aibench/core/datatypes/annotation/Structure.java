/* Stand-in for the host framework's Structure: not the host. */
package es.uvigo.ei.aibench.core.datatypes.annotation;

public enum Structure {
	SIMPLE, LIST, COMPLEX
}
