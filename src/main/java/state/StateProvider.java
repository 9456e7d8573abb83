/*
 * Lets a caller read one integer state value.
 */
package state;

public interface StateProvider {
    int getState();
}
