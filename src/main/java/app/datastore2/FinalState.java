/*
 * A State carrying a final exception; a null exception is rejected by Kotlin's parameter null
 * check, which throws.
 */
package app.datastore2;

import kotlin.jvm.internal.Intrinsics;

public final class FinalState extends State {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        super(null);
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }

    public final Throwable getFinalException() {
        return this.finalException;
    }
}
