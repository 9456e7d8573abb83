/*
 * Shared no-op one-argument callback that serves as the default delete-click listener of an
 * extra-buy row.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExtraBuyGoodsItem2EmptyListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final ExtraBuyGoodsItem2EmptyListener instance = new ExtraBuyGoodsItem2EmptyListener();

    public ExtraBuyGoodsItem2EmptyListener() {
        super(1);
    }

    public final void onClick(int viewId) {
    }

    @Override
    public Unit invoke(Object viewId) {
        // The argument is unboxed as a Number, so an argument that is not numeric throws
        // ClassCastException.
        onClick(((Number) viewId).intValue());
        return Unit.INSTANCE;
    }
}
