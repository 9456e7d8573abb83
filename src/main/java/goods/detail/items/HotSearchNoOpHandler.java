/*
 * Accepts a tag index and does nothing. HotSearchTagSection uses its single INSTANCE as the click
 * handler until setData installs the caller's listener.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotSearchNoOpHandler extends Lambda implements Function1 {
    public static final HotSearchNoOpHandler INSTANCE = new HotSearchNoOpHandler();

    public HotSearchNoOpHandler() {
        super(1);
    }

    public final void accept(int i) {
    }

    @Override
    public Object invoke(Object obj) {
        accept(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
