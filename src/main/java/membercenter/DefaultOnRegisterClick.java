package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onRegisterClick; invoke runs the empty handle and returns
 * Unit.INSTANCE.
 */
public final class DefaultOnRegisterClick extends Lambda implements Function0<Unit> {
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
