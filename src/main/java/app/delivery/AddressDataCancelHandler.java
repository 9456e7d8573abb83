/*
 * Cancellation hook registered by getHourDeliveryPrice: when the waiting coroutine is cancelled it
 * calls dispose on the AddressDataCallback, ending that subscription.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddressDataCancelHandler extends Lambda implements Function1 {
    public final AddressDataCallback $callback;

    public AddressDataCancelHandler(AddressDataCallback addressDataCallback) {
        super(1);
        this.$callback = addressDataCallback;
    }

    /**
     * The cause is ignored, so disposal happens for any cause, null included.
     */
    public final void handleError(Throwable it) {
        this.$callback.dispose();
    }

    @Override
    public Object invoke(Object o) {
        handleError((Throwable) o);
        return Unit.INSTANCE;
    }
}
