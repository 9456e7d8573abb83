/*
 * A one-argument callback that ignores a Boolean: invoke unboxes it, passes the value to the empty
 * handle, and returns Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnNotificationPreferenceClick extends Lambda implements Function1 {
    public static final DefaultOnNotificationPreferenceClick INSTANCE = new DefaultOnNotificationPreferenceClick();

    public DefaultOnNotificationPreferenceClick() {
    super(1);
}

           public final void handle(boolean enabled) {
}

           @Override
           public Object invoke(Object obj) {
        // Unboxing throws NullPointerException for null, and the cast throws ClassCastException
        // for any non-Boolean.
        handle(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
