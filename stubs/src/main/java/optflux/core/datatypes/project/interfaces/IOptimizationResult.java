/* Stand-in for the host application's IOptimizationResult: not the host. */
package optflux.core.datatypes.project.interfaces;

public interface IOptimizationResult {
}
