/* Stand-in for the host application's ISimulationResult: not the host. */
package optflux.core.datatypes.project.interfaces;

public interface ISimulationResult {

	String getName();
}
