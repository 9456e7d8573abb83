/*
 * Do-nothing handler substituted for onListAdded when mask bit 128 is set; its single INSTANCE is
 * shared.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultListAddedHandler extends Lambda implements Function0 {
    public static final DefaultListAddedHandler INSTANCE = new DefaultListAddedHandler();

    public DefaultListAddedHandler() {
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
