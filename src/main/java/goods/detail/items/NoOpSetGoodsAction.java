/*
 * Two-argument listener that unboxes both Number arguments, ignores them and returns Unit;
 * SetGoodsItem uses its shared INSTANCE as the default until bindSetGoods installs a real
 * listener.
 */
package goods.detail.items;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpSetGoodsAction extends Lambda implements Function2 {
    public static final NoOpSetGoodsAction INSTANCE = new NoOpSetGoodsAction();

    public NoOpSetGoodsAction() {
        super(2);
    }

    public final void onPairChanged(int position, int selectedTypeIndex) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        onPairChanged(((Number) first).intValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }
}
