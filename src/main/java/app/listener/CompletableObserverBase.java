package app.listener;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Base of the app's API observers: a disposable observer, so a caller can cancel its request.
 */
public abstract class CompletableObserverBase<T> extends DisposableObserver<T> {
}
