package app.net;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxTransforms {
    public static final RxTransforms INSTANCE = new RxTransforms();

    /**
     * Returns a reusable transformer that applies takeFirstOnMainThread to any stream it wraps.
     */
    public static final ObservableTransformer firstOnMainThread() {
        return observable -> takeFirstOnMainThread(observable);
    }

    public static final Observable takeFirstOnMainThread(Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        return observable.take(1).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The network calls' threading: the request runs on the io scheduler and its result is
     * delivered on the main thread.
     */
    public static final <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
