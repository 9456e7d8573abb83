/*
 * No-op click action whose shared INSTANCE is the initial onTextClick of
 * DeliveryFormItem.ContentAdapter, used until a bound form sets its own.
 */
package goods.detail.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeliveryFormEmptyClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DeliveryFormEmptyClickAction INSTANCE = new DeliveryFormEmptyClickAction();

    public DeliveryFormEmptyClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
