package membercenter;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import f2.q_2;

import oa0.Unit;

/**
 * Shared no-op default for onMoCardPositioned; the q_2 is only passed to Intrinsics.h.
 */
public final class DefaultOnMoCardPositioned extends Lambda implements Function1<q_2, Unit> {
    public static final DefaultOnMoCardPositioned INSTANCE = new DefaultOnMoCardPositioned();

    public DefaultOnMoCardPositioned() {
    super(1);
}

           public final void handle(q_2 it) {
        Intrinsics.h(it, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // A non-q_2 argument throws ClassCastException before handle runs.
        handle((q_2) obj);
        return Unit.INSTANCE;
    }
}
