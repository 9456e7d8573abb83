/*
 * Takes an index and ignores it, returning Unit. BuyTypeSection uses INSTANCE as its selection
 * handler until setData replaces it with a real listener.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIndexHandler extends Lambda implements Function1 {
    public static final NoOpIndexHandler INSTANCE = new NoOpIndexHandler();

    public NoOpIndexHandler() {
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
