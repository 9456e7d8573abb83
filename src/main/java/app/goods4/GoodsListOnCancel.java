package app.goods4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Registered by GoodsRepository.getGoodsData. It ignores the cancel cause and always calls dispose() on
 * the held callback.
 */
public final class GoodsListOnCancel extends Lambda implements Function1 {
    public final GoodsListCallback $callback;

    public GoodsListOnCancel(GoodsListCallback goodsListCallback) {
        super(1);
        this.$callback = goodsListCallback;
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
