package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * No-op default for onLoginClick; invoke runs the empty handle and returns Unit.INSTANCE.
 */
public final class DefaultOnLoginClick extends Lambda implements Function0<Unit> {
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
