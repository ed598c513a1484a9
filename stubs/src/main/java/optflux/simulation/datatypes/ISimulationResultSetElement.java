/* Stand-in for the host application's ISimulationResultSetElement: not the host. */
package optflux.simulation.datatypes;

public interface ISimulationResultSetElement {
}
