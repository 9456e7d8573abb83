/*
 * Carries an error together with its callback, so that PhotoMakeupInternal.onIntensitiesFailure
 * runs only when this Runnable is executed. Run passes both values unchanged.
 */
package com.renvivel.perfectlib;

public final class IntensitiesErrorRunnable implements Runnable {

    public final Throwable error;
    public final VtoApplier.IntensitiesCallback callback;

    public IntensitiesErrorRunnable(Throwable error, VtoApplier.IntensitiesCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static Runnable create(Throwable error, VtoApplier.IntensitiesCallback callback) {
        return new IntensitiesErrorRunnable(error, callback);
    }

    @Override
    public void run() {
        // Each execution reports the same stored error again.
        PhotoMakeupInternal.onIntensitiesFailure(this.error, this.callback);
    }
}
