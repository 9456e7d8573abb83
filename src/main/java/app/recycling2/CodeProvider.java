/*
 * Declares a single count query that each implementer answers with an int.
 */
package app.recycling2;

public interface CodeProvider {
   int count();
}
