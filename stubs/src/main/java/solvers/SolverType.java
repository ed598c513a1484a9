/* Stand-in for the host application's SolverType: not the host. */
package solvers;

public enum SolverType {
	CLP, GLPK
}
