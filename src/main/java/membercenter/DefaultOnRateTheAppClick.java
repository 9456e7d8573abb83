/*
 * A zero-argument callback with no effect: invoke calls the empty handle and returns
 * Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnRateTheAppClick extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DefaultOnRateTheAppClick INSTANCE = new DefaultOnRateTheAppClick();

    public DefaultOnRateTheAppClick() {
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
