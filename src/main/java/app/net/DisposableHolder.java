package app.net;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Container for subscriptions that are cleared together.
 */
public final class DisposableHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Add a disposable to be cleared when [clear] is called. */
    public final void add(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        disposables.add(d);
    }

    /** Dispose all tracked subscriptions and empty container. */
    public final void clear() {
        // clear rather than dispose keeps the container usable, so add works again after this
        // call.
        disposables.clear();
    }
}
