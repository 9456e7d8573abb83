/*
 * Base of the store states; the marker constructor only delegates to the no-argument one.
 */
package app.datastore2;

public abstract class State {
    public State() {
    }

    public State(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
