/*
 * Ignores the int it receives and returns Unit. TagTitleSection starts with INSTANCE as its
 * actionListener, so clicks before setData have no effect.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagTitleNoOpHandler extends Lambda implements Function1 {
    public static final TagTitleNoOpHandler INSTANCE = new TagTitleNoOpHandler();

    public TagTitleNoOpHandler() {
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
