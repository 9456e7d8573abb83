/*
 * A one-argument callback that ignores an integer: invoke converts its Number argument with
 * intValue, passes it to the empty handle, and returns Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnGreenMemberCheckBoxClicked extends Lambda implements Function1 {
    public static final DefaultOnGreenMemberCheckBoxClicked INSTANCE = new DefaultOnGreenMemberCheckBoxClicked();

    public DefaultOnGreenMemberCheckBoxClicked() {
    super(1);
}

           public final void handle(int i) {
}

           @Override
           public Object invoke(Object obj) {
        // Any Number is accepted, not just Integer; a Long such as 4294967297L narrows to 1, and
        // null throws NullPointerException.
        handle(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
