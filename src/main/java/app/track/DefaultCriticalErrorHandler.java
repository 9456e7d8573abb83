/*
 * Default onCriticalError handler that accepts a UiMessage and ignores it.
 */
package app.track;

import app.action.UiMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultCriticalErrorHandler extends Lambda implements Function1 {
    public static final DefaultCriticalErrorHandler INSTANCE = new DefaultCriticalErrorHandler();

    public DefaultCriticalErrorHandler() {
        super(1);
    }

    public final void handle(UiMessage it) {
        // Although it does nothing else, it still rejects a null message, so invoking it with null
        // fails instead of returning quietly.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        handle((UiMessage) obj);
        return Unit.INSTANCE;
    }
}
