package app.datastore2;

import cb0.q_2;

/**
 * State that carries the Throwable given as readException.
 */
public final class ReadFailure extends State {
    public final Throwable readException;

    public ReadFailure(Throwable readException) {
        super(null);
        q_2.h(readException, "readException");
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}
