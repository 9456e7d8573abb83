/*
 * Three-argument callback that ignores its item, view id and index and returns Unit. The shared
 * INSTANCE stands in as the action listener until a real one is stored.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpTripleAction extends Lambda implements Function3 {
    public static final NoOpTripleAction INSTANCE = new NoOpTripleAction();

    public NoOpTripleAction() {
        super(3);
    }

    @Override
    public Object invoke(Object data, Object viewId, Object index) {
        invoke((GoodsDetailAdapter.AdapterItem) data, ((Number) viewId).intValue(), ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(GoodsDetailAdapter.AdapterItem data, int viewId, int index) {
        // The null check still runs, so a null item throws even though the item is never used.
        Intrinsics.checkNotNullParameter(data, "<anonymous parameter 0>");

    }
}
