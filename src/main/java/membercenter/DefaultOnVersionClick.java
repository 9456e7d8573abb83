/*
 * A zero-argument callback that does nothing: invoke calls the empty handle and returns
 * Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnVersionClick extends Lambda implements Function0 {
    /**
     * Holds no state; every caller shares this instance.
     */
    public static final DefaultOnVersionClick INSTANCE = new DefaultOnVersionClick();

    public DefaultOnVersionClick() {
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
