/*
 * Function1 that takes an index, unboxes it and does nothing. The shared INSTANCE is a default
 * click callback until a real one is set.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIndexAction extends Lambda implements Function1 {
    public static final NoOpIndexAction INSTANCE = new NoOpIndexAction();

    public NoOpIndexAction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {

        // Unboxing happens before the no-op, so a null or non-Number argument still throws here.
        invoke(((Number) p1).intValue());


        return Unit.INSTANCE;
    }

    public final void invoke(int i) {

    }
}
