/*
 * Error consumer that casts each received object to Throwable and passes it, with the
 * ReshapeIntensitiesCallback captured at creation, to FenneRoInternal.onReshapeIntensitiesError.
 */
package com.renvivel.perfectlib;

public final class ReshapeIntensitiesErrorConsumer implements io.reactivex.functions.Consumer {
    public final VtoApplier.ReshapeIntensitiesCallback callback;

    public ReshapeIntensitiesErrorConsumer(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        this.callback = reshapeIntensitiesCallback;
    }

    public static io.reactivex.functions.Consumer create(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new ReshapeIntensitiesErrorConsumer(reshapeIntensitiesCallback);
    }

    @Override
    public void accept(Object obj) {
        // A non-Throwable argument makes the cast throw before the callback path is reached.
        FenneRoInternal.onReshapeIntensitiesError(this.callback, (Throwable) obj);
    }
}
