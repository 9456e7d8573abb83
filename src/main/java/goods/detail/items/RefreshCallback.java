/*
 * Wraps a three-argument callback as a no-argument function for GoodsNameItem. Each invoke passes
 * the item and two zeros to it and returns Unit.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda implements Function0 {
    public final Function3 action;
    public final GoodsNameItem item;

    public RefreshCallback(Function3 action, GoodsNameItem item) {
        super(0);
        this.action = action;
        this.item = item;
    }

    public final void refresh() {
        action.invoke(item, 0, 0);
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }
}
