/*
 * Cancellation callback for the app-function check: when the waiting coroutine is cancelled,
 * invoke passes the cause to onCancel, which ignores it and disposes the observer the request was
 * subscribed with.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckAppFunctionCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final CheckAppFunctionCallback $callback;

    public CheckAppFunctionCancelHandler(CheckAppFunctionCallback checkAppFunctionCallback) {
        super(1);
        this.$callback = checkAppFunctionCallback;
    }

    public final void onCancel(Throwable cause) {
        this.$callback.dispose();
    }

    @Override
    public Unit invoke(Throwable cause) {
        onCancel(cause);
        return Unit.INSTANCE;
    }
}
