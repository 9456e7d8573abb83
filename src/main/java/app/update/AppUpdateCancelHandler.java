/*
 * Cancellation callback that disposes the app-update observer when the waiting coroutine is
 * cancelled; invoke ignores the cause and returns Unit so it fits a one-argument function.
 */
package app.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppUpdateCancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AppUpdateCallback $callback;

    public AppUpdateCancelHandler(AppUpdateCallback appUpdateCallback) {
        super(1);
        this.$callback = appUpdateCallback;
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
