/*
 * Cancellation hook that getHourDeliveryDates registers; it holds the HourDeliveryCallback for
 * delivery dates and disposes it when the waiting coroutine is cancelled, whatever the cause.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HourDeliveryInfoCancelHandler extends Lambda implements Function1 {
    public final HourDeliveryCallback $callback;

    public HourDeliveryInfoCancelHandler(HourDeliveryCallback hourDeliveryCallback) {
        super(1);
        this.$callback = hourDeliveryCallback;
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
