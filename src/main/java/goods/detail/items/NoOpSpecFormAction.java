/*
 * One-argument listener that unboxes the view id, does nothing and returns Unit; SpecFormItem
 * starts with its INSTANCE until bindForm supplies a listener.
 */
package goods.detail.items;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpSpecFormAction extends Lambda implements Function1 {
    public static final NoOpSpecFormAction INSTANCE = new NoOpSpecFormAction();

    public NoOpSpecFormAction() {
        super(1);
    }

    public final void onAction(final int viewId) {
    }

    @Override
    public Object invoke(final Object viewId) {
        onAction(((Number) viewId).intValue());
        return Unit.INSTANCE;
    }
}
