/*
 * Declares an operation class with no ports or members, so it takes no input.
 */
package aldevex.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Operation;

@Operation
public class NewInDegreeDistributionRanker {
}
