/*
 * Cancellation hook registered by getDeliveryWhCode; invoking it with any cause, null included,
 * disposes the DeliveryWhCodeCallback and returns Unit as Function1 requires.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeliveryWhCodeCancelHandler extends Lambda implements Function1 {
    public final DeliveryWhCodeCallback $callback;

    public DeliveryWhCodeCancelHandler(DeliveryWhCodeCallback deliveryWhCodeCallback) {
        super(1);
        this.$callback = deliveryWhCodeCallback;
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
