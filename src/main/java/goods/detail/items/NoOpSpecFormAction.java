package goods.detail.items;

import bb0.l_2;
import cb0.r_2;
import oa0.v_2;

/**
 * Default listener for SpecFormItem before bindForm. It ignores the view id.
 */
public final class NoOpSpecFormAction extends r_2 implements l_2 {
    public static final NoOpSpecFormAction INSTANCE = new NoOpSpecFormAction();

    public NoOpSpecFormAction() {
        super(1);
    }

    public final void onAction(final int viewId) {
    }

    @Override
    public Object invoke(final Object viewId) {
        onAction(((Number) viewId).intValue());
        return v_2.a;
    }
}
