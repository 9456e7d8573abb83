/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.download3;

public abstract class TaskContext {
}
