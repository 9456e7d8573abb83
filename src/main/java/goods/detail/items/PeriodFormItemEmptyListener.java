/*
 * Shared no-op zero-argument callback that a period form row uses until bind installs its real
 * click handler.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeriodFormItemEmptyListener extends Lambda<Unit> implements Function0<Unit> {
    public static final PeriodFormItemEmptyListener instance = new PeriodFormItemEmptyListener();

    public PeriodFormItemEmptyListener() {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
