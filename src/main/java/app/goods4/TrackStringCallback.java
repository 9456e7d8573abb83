package app.goods4;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import app.net.NoOpObserver;

/**
 * Casts each emitted value to String and resumes the suspended getBrandInfo call with it.
 */
public final class TrackStringCallback extends NoOpObserver {
    public final CancellableContinuation $continuation;

    public TrackStringCallback(CancellableContinuation $continuation2) {
        this.$continuation = $continuation2;
    }

    @Override
    public void onNext(Object t) {
        handleResult((String) t);
    }

    public void handleResult(String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.$continuation.resumeWith(t);
    }
}
