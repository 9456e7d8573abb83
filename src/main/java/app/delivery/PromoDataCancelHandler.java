/*
 * Cancellation hook registered by getPromoData: when the waiting coroutine is cancelled it
 * disposes the PromoDataCallback, ignoring the cause, and returns Unit.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PromoDataCancelHandler extends Lambda implements Function1 {
    public final PromoDataCallback $callback;

    public PromoDataCancelHandler(PromoDataCallback promoDataCallback) {
        super(1);
        this.$callback = promoDataCallback;
    }

    public final void handleError(Throwable it) {
        this.$callback.dispose();
    }

    @Override
    public Object invoke(Object o) {
        handleError((Throwable) o);
        return Unit.INSTANCE;
    }
}
