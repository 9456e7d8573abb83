/*
 * Click action that does nothing and returns Unit; its shared INSTANCE is the initial clickAction
 * of DeliveryFormItem until bindForm replaces it.
 */
package goods.detail.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeliveryFormDefaultClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DeliveryFormDefaultClickAction INSTANCE = new DeliveryFormDefaultClickAction();

    public DeliveryFormDefaultClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
