/*
 * A zero-argument callback that does nothing: invoke runs the empty handle and returns
 * Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnRegisterClick extends Lambda implements Function0 {
    /**
     * Stateless, so all callers can share this single instance.
     */
    public static final DefaultOnRegisterClick INSTANCE = new DefaultOnRegisterClick();

    public DefaultOnRegisterClick() {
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
