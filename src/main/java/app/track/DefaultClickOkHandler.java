/*
 * Zero-argument do-nothing handler that fills onClickOk when its mask bit is set; INSTANCE is
 * shared by every holder that omits it.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultClickOkHandler extends Lambda implements Function0 {
    public static final DefaultClickOkHandler INSTANCE = new DefaultClickOkHandler();

    public DefaultClickOkHandler() {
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
