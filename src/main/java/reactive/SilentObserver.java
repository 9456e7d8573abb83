package reactive;

import app.cache.Logger;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Subscribes to a task whose outcome nobody waits for: a failure is only logged. */
public final class SilentObserver implements CompletableObserver {
    private SilentObserver() {
    }

    public static CompletableObserver create() {
        return new SilentObserver();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.warn("SilentObserver", "task failed", e);
    }
}
