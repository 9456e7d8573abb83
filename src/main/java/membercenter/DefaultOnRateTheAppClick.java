package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onRateTheAppClick; invoke runs the empty handle and returns
 * Unit.INSTANCE.
 */
public final class DefaultOnRateTheAppClick extends Lambda implements Function0<Unit> {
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
