/*
 * Completable observer base whose error and completion callbacks do nothing.
 */
package app.net;

import app.listener.CompletableObserverBase;

public abstract class NoOpObserver<T> extends CompletableObserverBase<T> {
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
