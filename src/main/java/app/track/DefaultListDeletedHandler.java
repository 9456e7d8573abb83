/*
 * Do-nothing handler substituted for onListDeleted when mask bit 256 is set; invoke runs the empty
 * handle and returns Unit.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultListDeletedHandler extends Lambda implements Function0 {
    public static final DefaultListDeletedHandler INSTANCE = new DefaultListDeletedHandler();

    public DefaultListDeletedHandler() {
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
