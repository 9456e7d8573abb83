/*
 * SingleOnSubscribe that holds one future and one executor. Each subscriber to the resulting
 * Single adds its own callback to that same future, so the future is not restarted and every
 * subscriber sees the same outcome.
 */
package app.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureSubscriber implements SingleOnSubscribe {
    public final ListenableFuture future;
    public final Executor executor;

    public FutureSubscriber(ListenableFuture future, Executor executor) {
        this.future = future;
        this.executor = executor;
    }

    public static SingleOnSubscribe create(ListenableFuture future, Executor executor) {
        return new FutureSubscriber(future, executor);
    }

    @Override
    public void subscribe(SingleEmitter observer) { FutureBridge.subscribe(future, executor, observer); }
}
