package app.rx;

import java.util.concurrent.Executor;

import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;

import futures.ListenableFuture;

import rxcore.Observable;
import rxcore.ResultObserver;

public abstract class FutureBridge {
    public static void subscribe(ListenableFuture future, Executor executor, ResultObserver observer) {
        // The callback runs on executor and hands the future's result or failure to observer.
        Futures.addCallback(future, new FutureCallbackAdapter(observer), executor);
    }

    public static Observable toObservable(ListenableFuture future, Executor executor) {
        // Each subscription adds its own callback to the same future.
        return Observable.create(FutureSubscriber.create(future, executor));
    }
}
