/* Stand-in for the host application's ISteadyStateModel: not the host. */
package metabolic.model.steadystatemodel;

public interface ISteadyStateModel {

	int getNumberOfMetabolites();

	String getMetaboliteId(int metabolite);

	int getNumberOfReactions();

	String getReactionId(int reaction);

	double getStoichiometricValue(int metabolite, int reaction);

	boolean isReversible(int reaction);

	double getLowerBound(int reaction);

	double getUpperBound(int reaction);

	String getObjectiveReactionId();
}
