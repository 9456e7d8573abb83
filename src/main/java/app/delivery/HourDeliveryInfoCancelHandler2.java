/*
 * Cancellation hook that getHourDeliveryInfo registers around its HourDeliveryInfoCallback; when
 * the waiting coroutine is cancelled it disposes that callback and ignores the cause.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HourDeliveryInfoCancelHandler2 extends Lambda implements Function1 {
    public final HourDeliveryInfoCallback $callback;

    public HourDeliveryInfoCancelHandler2(HourDeliveryInfoCallback hourDeliveryInfoCallback) {
        super(1);
        this.$callback = hourDeliveryInfoCallback;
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
