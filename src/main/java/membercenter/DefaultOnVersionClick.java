package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onVersionClick; invoke runs the empty handle and returns Unit.INSTANCE.
 */
public final class DefaultOnVersionClick extends Lambda implements Function0<Unit> {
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
