/*
 * Shared one-argument callback that ignores a NotificationType and returns Unit.a; PushMainKt
 * substitutes INSTANCE for an omitted onIgnoreType and forwards it to pushNavHost.
 */
package push.ui;

import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.member.push.NotificationType;

import bb0.Function1;

import oa0.Unit;

public final class IgnoreNotificationType extends Lambda implements Function1 {
    public static final IgnoreNotificationType INSTANCE = new IgnoreNotificationType();

    public IgnoreNotificationType() {
        super(1);
    }

    public final void invoke(NotificationType it) {}

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        // Any non-null argument of another type throws ClassCastException.
        invoke((NotificationType) obj);
        return Unit.a;
    }
}
