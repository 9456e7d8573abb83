/*
 * Adapts a three-argument item action callback to the one-argument quantity listener that
 * PurchaseQuantityItem stores. Each call forwards the owning item, the received integer and a
 * constant 0, then returns Unit. bindExtraBuyGoods installs it for extra-buy rows.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import adapter.GoodsDetailAdapter;

/**
 * 數量變更監聽器
 *
 */
public final class ExtraBuyQuantityListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Function3<GoodsDetailAdapter.Item, Integer, Object, Unit> actionListener;
    public final PurchaseQuantityItem item;

    public ExtraBuyQuantityListener(Function3<GoodsDetailAdapter.Item, Integer, Object, Unit> actionListener, PurchaseQuantityItem item) {
        // Kotlin Lambda arity, matching the single parameter of Function1.
        super(1);
        this.actionListener = actionListener;
        this.item = item;
    }

    @Override
    public Unit invoke(Integer integer) {
        actionListener.invoke(item, integer, 0);
        return Unit.INSTANCE;
    }
}
