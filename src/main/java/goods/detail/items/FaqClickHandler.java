/*
 * Click callback for a FAQ row: given the CarWatchFaqItem, it flips the item's expanded state and
 * then asks the shared adapter to refresh that one item so the row redraws.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FaqClickHandler extends Lambda implements Function1 {
    public final GoodsDetailAdapter adapter;

    public FaqClickHandler(GoodsDetailAdapter goodsDetailAdapter) {
        super(1);
        this.adapter = goodsDetailAdapter;
    }

    public Object invoke(Object p1) {
        invoke((CarWatchFaqItem)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(CarWatchFaqItem item) {
        Intrinsics.checkNotNullParameter(item, "$this$$receiver");
        item.toggleExpanded();
        // The refresh must come after the toggle, or the row would redraw with its old state.
        this.adapter.refreshItem(item);
    }
}
