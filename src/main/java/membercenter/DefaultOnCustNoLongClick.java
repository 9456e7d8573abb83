package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onCustNoLongClick; invoke runs the empty handle and returns
 * Unit.INSTANCE.
 */
public final class DefaultOnCustNoLongClick extends Lambda implements Function0<Unit> {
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
