/*
 * A zero-argument callback that does nothing: invoke calls the empty handle and returns
 * Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnLoginClick extends Lambda implements Function0 {
    /**
     * Stateless, so one instance is shared by all callers.
     */
    public static final DefaultOnLoginClick INSTANCE = new DefaultOnLoginClick();

    public DefaultOnLoginClick() {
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
