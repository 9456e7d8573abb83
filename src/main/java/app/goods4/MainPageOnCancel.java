/*
 * Cancel hook registered by getGoodsRecommendation: invoke casts the cause, ignores it, calls
 * dispose() on the held MainPageCallback, and returns Unit.
 */
package app.goods4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MainPageOnCancel extends Lambda implements Function1 {
    public final MainPageCallback $callback;

    public MainPageOnCancel(MainPageCallback mainPageCallback) {
        super(1);
        this.$callback = mainPageCallback;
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
