package membercenter;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import java.util.List;

import oa0.Unit;

/**
 * Shared no-op default for onMoveSectionOrder.
 */
public final class DefaultOnMoveSectionOrder extends Lambda implements Function1<List<?>, Unit> {
    public static final DefaultOnMoveSectionOrder INSTANCE = new DefaultOnMoveSectionOrder();

    public DefaultOnMoveSectionOrder() {
    super(1);
}

           public final void handle(List<?> list) {
        Intrinsics.h(list, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // The raw List cast accepts a list of any element type; the elements are never read.
        handle((List) obj);
        return Unit.INSTANCE;
    }
}
