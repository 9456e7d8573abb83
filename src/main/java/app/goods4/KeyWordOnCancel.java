package app.goods4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Registered by GoodsRepository.getGoodsInfo. It ignores the cancel cause and always calls dispose() on
 * the held callback.
 */
public final class KeyWordOnCancel extends Lambda implements Function1 {
    public final KeyWordCallback $callback;

    public KeyWordOnCancel(KeyWordCallback keyWordCallback) {
        super(1);
        this.$callback = keyWordCallback;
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
