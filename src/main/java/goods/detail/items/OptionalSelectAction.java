/*
 * Two-argument click callback that addOptionalItems hands to SpecItemBuilder.bindOptionalItems. It
 * forwards the clicked item, 0 and the unboxed index to the shared three-argument listener; a null
 * Integer index throws NullPointerException when unboxed.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class OptionalSelectAction extends Lambda<Unit> implements Function2<GoodsDetailAdapter.AdapterItem, Integer, Unit> {
    public final Function3 actionListener;

    public OptionalSelectAction(Function3 actionListener) {
        super(2);
        this.actionListener = actionListener;
    }

    public final void onItemClick(GoodsDetailAdapter.AdapterItem data, int index) {
        actionListener.invoke(data, 0, index);
    }

    @Override
    public Unit invoke(GoodsDetailAdapter.AdapterItem data, Integer index) {
        onItemClick(data, index.intValue());
        return Unit.INSTANCE;
    }
}
