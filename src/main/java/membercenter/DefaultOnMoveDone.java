/*
 * A zero-argument callback that does nothing: invoke calls the empty handle and returns
 * Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnMoveDone extends Lambda implements Function0 {
    /**
     * Stateless; this one instance serves all callers.
     */
    public static final DefaultOnMoveDone INSTANCE = new DefaultOnMoveDone();

    public DefaultOnMoveDone() {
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
