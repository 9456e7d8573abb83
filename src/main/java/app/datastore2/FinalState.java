package app.datastore2;

import cb0.q_2;

/**
 * State that carries the Throwable given as finalException.
 */
public final class FinalState extends State {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        super(null);
        q_2.h(finalException, "finalException");
        this.finalException = finalException;
    }

    public final Throwable getFinalException() {
        return this.finalException;
    }
}
