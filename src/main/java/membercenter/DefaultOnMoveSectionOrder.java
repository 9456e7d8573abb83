/*
 * A one-argument callback that ignores a List: invoke casts its argument to List, handle only
 * null-checks it, and Unit.INSTANCE is returned.
 */
package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class DefaultOnMoveSectionOrder extends Lambda implements Function1 {
    public static final DefaultOnMoveSectionOrder INSTANCE = new DefaultOnMoveSectionOrder();

    public DefaultOnMoveSectionOrder() {
    super(1);
}

           public final void handle(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // Any List passes, empty or not, since its elements are never read; a non-List throws
        // ClassCastException.
        handle((List) obj);
        return Unit.INSTANCE;
    }
}
