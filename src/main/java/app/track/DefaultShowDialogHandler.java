/*
 * Default onShowDialog handler that accepts a UiMessage and does nothing with it.
 */
package app.track;

import app.action.UiMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultShowDialogHandler extends Lambda implements Function1 {
    public static final DefaultShowDialogHandler INSTANCE = new DefaultShowDialogHandler();

    public DefaultShowDialogHandler() {
        super(1);
    }

    public final void handle(UiMessage it) {
        // A null message is rejected here, even though the handler otherwise ignores its input.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        handle((UiMessage) obj);
        return Unit.INSTANCE;
    }
}
