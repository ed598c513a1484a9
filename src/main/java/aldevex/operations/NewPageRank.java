/*
 * Declares an empty class with no members and no operation annotation.
 */
package aldevex.operations;

public class NewPageRank {
}
