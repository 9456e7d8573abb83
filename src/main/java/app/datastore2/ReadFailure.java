/*
 * A State recording the exception from a failed read; a null exception is rejected by Kotlin's
 * parameter null check, which throws.
 */
package app.datastore2;

import kotlin.jvm.internal.Intrinsics;

public final class ReadFailure extends State {
    public final Throwable readException;

    public ReadFailure(Throwable readException) {
        super(null);
        Intrinsics.checkNotNullParameter(readException, "readException");
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}
