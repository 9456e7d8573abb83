/*
 * A zero-argument callback with no effect: invoke runs the empty handle and returns Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnCustNoLongClick extends Lambda implements Function0 {
    /**
     * Holds no state, so all callers share this instance.
     */
    public static final DefaultOnCustNoLongClick INSTANCE = new DefaultOnCustNoLongClick();

    public DefaultOnCustNoLongClick() {
    super(0);
}

           public final void handle() {
}

           @Override
           public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }
}
