/*
 * Cancel hook registered by getGoodsCodeInfo: invoke casts the cause but never uses it, calls
 * dispose() on the held LinkIdCallback, and returns Unit.
 */
package app.goods4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LinkIdOnCancel extends Lambda implements Function1 {
    public final LinkIdCallback $callback;

    public LinkIdOnCancel(LinkIdCallback linkIdCallback) {
        super(1);
        this.$callback = linkIdCallback;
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
