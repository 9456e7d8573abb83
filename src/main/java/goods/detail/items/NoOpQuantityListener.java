/*
 * Quantity listener that ignores its argument and returns Unit; PurchaseQuantityItem uses the
 * shared INSTANCE as its default, so clicks before any bind call do nothing.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 數量變更監聽器
 *
 */
public final class NoOpQuantityListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpQuantityListener INSTANCE = new NoOpQuantityListener();

    public NoOpQuantityListener() {
        super(1);
    }

    @Override
    public Unit invoke(Integer integer) {
        return Unit.INSTANCE;
    }
}
