/* Replacement for the network library's INode, written for this project on JUNG 2.0.1 (not the original). */
package core.network;

public interface INode {

	String getDb_id();

	String getType();

	Object getData(String key);

	String toString();
}
