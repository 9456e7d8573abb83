package app.goods4;

import kotlin.jvm.internal.Intrinsics;

import app.net.NoOpObserver;

/**
 * Casts each emitted value to String and keeps no continuation or result.
 */
public final class TrackStringCallback extends NoOpObserver {
    @Override
    public void onNext(Object t) {
        handleResult((String) t);
    }

    public void handleResult(String t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
