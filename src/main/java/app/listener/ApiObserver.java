package app.listener;

import app.net.NoOpObserver;

/**
 * An API observer that hands each response to onResult and each error to onFailure; both are ignored unless overridden.
 */
public abstract class ApiObserver<T> extends NoOpObserver<T> {

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T result);

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /** The call's error; ignored here, a subclass overrides it to react. */
    public void onFailure(Throwable e) {
    }
}
