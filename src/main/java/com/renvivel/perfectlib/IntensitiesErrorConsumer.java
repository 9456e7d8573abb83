/*
 * Error consumer for an intensities request. It holds the nail applier and its
 * IntensitiesCallback, and forwards each Throwable with both to the static
 * BaseNailVtoApplier.onGetIntensitiesError, which takes the owning applier as an explicit
 * argument.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

public final class IntensitiesErrorConsumer implements Consumer {
    public final BaseNailVtoApplier owner;
    public final NailVtoApplier.IntensitiesCallback callback;

    public IntensitiesErrorConsumer(BaseNailVtoApplier owner, NailVtoApplier.IntensitiesCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public static Consumer create(BaseNailVtoApplier baseNailVtoApplier, NailVtoApplier.IntensitiesCallback intensitiesCallback) {
        return new IntensitiesErrorConsumer(baseNailVtoApplier, intensitiesCallback);
    }

    @Override
    public void accept(Object o) {
        // The cast fails for any value that is not a Throwable.
        Throwable th = (Throwable) o;
        BaseNailVtoApplier.onGetIntensitiesError(owner, callback, th);
    }
}
