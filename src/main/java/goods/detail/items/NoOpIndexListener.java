/*
 * Singleton int callback that does nothing. PeriodSummaryItem uses it as its listener until bind
 * installs a real one, so taps made before that are dropped.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIndexListener extends Lambda implements Function1 {
    public static final NoOpIndexListener INSTANCE = new NoOpIndexListener();

    public NoOpIndexListener() {
        super(1);
    }

    public Object invoke(Object p1) {
        invoke(((Number)p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int index) {
    }
}
