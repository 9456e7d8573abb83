package app.goods4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Registered by GoodsRepository.addTrackBrand. It ignores the cancel cause and always calls dispose() on
 * the held callback.
 */
public final class AddTrackBrandOnCancel extends Lambda implements Function1 {
    public final AddTrackBrandCallback $callback;

    public AddTrackBrandOnCancel(AddTrackBrandCallback addTrackBrandCallback) {
        super(1);
        this.$callback = addTrackBrandCallback;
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
