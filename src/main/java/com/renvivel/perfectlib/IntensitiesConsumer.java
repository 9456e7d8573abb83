package com.renvivel.perfectlib;

import java.util.Map;

/**
 * Hands the intensity Map, with the bound callback, to onIntensitiesSuccess. Input that is not a Map
 * fails the cast.
 */
public final class IntensitiesConsumer implements io.reactivex.functions.Consumer {
    public final VtoApplier.IntensitiesCallback callback;

    public static io.reactivex.functions.Consumer create(VtoApplier.IntensitiesCallback intensitiesCallback) {
        return new IntensitiesConsumer(intensitiesCallback);
    }

    public IntensitiesConsumer(VtoApplier.IntensitiesCallback intensitiesCallback) {
        this.callback = intensitiesCallback;
    }

    @Override
    public void accept(Object obj) {
        PhotoMakeupInternal.onIntensitiesSuccess(this.callback, (Map) obj);
    }
}
