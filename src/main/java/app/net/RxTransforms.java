package app.net;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import x90.f_2;
import x90.g_2;

public final class RxTransforms {
    public static final RxTransforms INSTANCE = new RxTransforms();

    /**
     * Returns a reusable transformer that applies takeFirstOnMainThread to any stream it wraps.
     */
    public static final g_2 firstOnMainThread() {
        return observable -> takeFirstOnMainThread(observable);
    }

    public static final f_2 takeFirstOnMainThread(Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        return observable.n(1).l(z90.a_2.a());
    }
}
