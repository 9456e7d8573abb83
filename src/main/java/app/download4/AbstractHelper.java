/*
 * Declares an abstract base type with no members and no behaviour.
 */
package app.download4;

public abstract class AbstractHelper {
}
