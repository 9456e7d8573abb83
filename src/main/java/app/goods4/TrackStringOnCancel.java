package app.goods4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Registered by GoodsRepository.getBrandInfo. It ignores the cancel cause and always calls dispose() on
 * the held callback.
 */
public final class TrackStringOnCancel extends Lambda implements Function1 {
    public final TrackStringCallback $callback;

    public TrackStringOnCancel(TrackStringCallback trackStringCallback) {
        super(1);
        this.$callback = trackStringCallback;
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
