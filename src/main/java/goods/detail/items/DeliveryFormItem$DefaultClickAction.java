package goods.detail.items;

import bb0.Function0;
import cb0.Lambda;
import oa0.Unit;

/**
 * A shared no-op used as clickAction until bindForm finds a form entry.
 */
public final class DeliveryFormItem$DefaultClickAction extends Lambda implements Function0<Unit> {
    public static final DeliveryFormItem$DefaultClickAction INSTANCE = new DeliveryFormItem$DefaultClickAction();

    public DeliveryFormItem$DefaultClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
