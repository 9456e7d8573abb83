package app.datastore2;

public abstract class State {
    public State() {
    }

    /**
     * marker is ignored. Every subclass shown passes null.
     */
    public State(cb0.h_2 marker) {
        this();
    }
}
