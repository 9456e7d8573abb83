package membercenter;

import bb0.Function1;

import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onNotificationPreferenceClick.
 */
public final class DefaultOnNotificationPreferenceClick extends Lambda implements Function1<Boolean, Unit> {
    public static final DefaultOnNotificationPreferenceClick INSTANCE = new DefaultOnNotificationPreferenceClick();

    public DefaultOnNotificationPreferenceClick() {
    super(1);
}

           public final void handle(boolean enabled) {
}

           @Override
           public Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException; any other value is
        // discarded.
        handle(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
