/*
 * Cancellation hook registered by removeCartItem; when the waiting coroutine is cancelled it
 * disposes the RemoveCartItemCallback, whatever the cause, and returns Unit.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveCartItemCancelHandler extends Lambda implements Function1 {
    public final RemoveCartItemCallback $callback;

    public RemoveCartItemCancelHandler(RemoveCartItemCallback removeCartItemCallback) {
        super(1);
        this.$callback = removeCartItemCallback;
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
