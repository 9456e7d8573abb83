/*
 * Do-nothing zero-argument handler substituted for onDismissMsg when its mask bit is set; invoke
 * just returns Unit.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultDismissMsgHandler extends Lambda implements Function0 {
    public static final DefaultDismissMsgHandler INSTANCE = new DefaultDismissMsgHandler();

    public DefaultDismissMsgHandler() {
        super(0);
    }

    public final void handle() {
    }

    @Override
    public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }
}
