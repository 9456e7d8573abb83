/*
 * Cancel hook for sendMarCoEvent. It holds the Disposable returned by subscribing, and invoke
 * disposes it and returns Unit whatever cause is passed in.
 */
package app.goods4;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MarCoEventOnCancel extends Lambda implements Function1 {
    public final Disposable $callback;

    public MarCoEventOnCancel(Disposable disposable) {
        super(1);
        this.$callback = disposable;
    }

    public final void handleCancel(Throwable it) {
        this.$callback.dispose();
    }

    @Override
    public Object invoke(Object p1) {
        handleCancel((Throwable) p1);
        return Unit.INSTANCE;
    }
}
