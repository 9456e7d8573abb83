package membercenter;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

/**
 * No-op default for onMoveDone; invoke runs the empty handle and returns Unit.INSTANCE.
 */
public final class DefaultOnMoveDone extends Lambda implements Function0<Unit> {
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
