/* Replacement for the network library's INetwork, written for this project on JUNG 2.0.1 (not the original). */
package core.network;

public interface INetwork {

	/** The vertices; implementations return an actual JungNode[]. */
	INode[] getNodes();

	String[] getNodeTypes();

	String[] getEdgeTypesArray();
}
