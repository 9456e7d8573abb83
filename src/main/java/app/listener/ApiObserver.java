package app.listener;

import app.net.NoOpObserver;

/**
 * An API observer that hands each response to onResult; completion and errors are ignored.
 */
public abstract class ApiObserver<T> extends NoOpObserver<T> {

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T result);
}
