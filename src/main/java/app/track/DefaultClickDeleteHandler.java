/*
 * Zero-argument do-nothing handler used as the default for onClickDelete when its mask bit is set;
 * INSTANCE is the one shared copy.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultClickDeleteHandler extends Lambda implements Function0 {
    public static final DefaultClickDeleteHandler INSTANCE = new DefaultClickDeleteHandler();

    public DefaultClickDeleteHandler() {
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
