/*
 * Adapts a Guava ListenableFuture to an RxJava Single. toSingle wraps a FutureSubscriber, and each
 * subscription calls subscribe, which registers a FutureCallbackAdapter on the given executor so
 * the future's outcome reaches the emitter.
 */
package app.rx;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public abstract class FutureBridge {
    public static void subscribe(ListenableFuture future, Executor executor, SingleEmitter observer) {
        Futures.addCallback(future, new FutureCallbackAdapter(observer), executor);
    }

    @SuppressWarnings("unchecked")
    public static <T> Single<T> toSingle(ListenableFuture<T> future, Executor executor) {
        return (Single<T>) Single.create(FutureSubscriber.create(future, executor));
    }
}
