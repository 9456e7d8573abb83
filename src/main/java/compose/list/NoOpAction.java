/*
 * Supplies ListEndingItem's onClick when bit 4 of defaultMask is set; invoke runs the empty
 * perform and returns Unit.INSTANCE, as Function0 requires a result.
 */
package compose.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default click action that does nothing
public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
