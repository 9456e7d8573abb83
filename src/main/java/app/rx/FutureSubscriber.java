package app.rx;

import rxcore.ResultObserver;
import rxcore.Subscribable;

import java.util.concurrent.Executor;

import futures.ListenableFuture;

/**
 * Binds a future and an executor so each subscriber is wired through FutureBridge.subscribe.
 */
public final class FutureSubscriber implements Subscribable {
    public final ListenableFuture future;
    public final Executor executor;

    public FutureSubscriber(ListenableFuture future, Executor executor) {
        this.future = future;
        this.executor = executor;
    }

    public static Subscribable create(ListenableFuture future, Executor executor) {
        return new FutureSubscriber(future, executor);
    }

    /**
     * Every call adds a new callback; the future itself is not run again.
     */
    @Override
    public void subscribe(ResultObserver observer) { FutureBridge.subscribe(future, executor, observer); }
}
