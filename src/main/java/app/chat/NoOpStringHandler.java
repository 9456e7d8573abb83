/*
 * A single shared handler for one string that does nothing; it serves as the adapter's default
 * link-click callback.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda implements Function1 {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    public NoOpStringHandler() {
        super(1);
    }

    public final void accept(String it) {
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails the cast and null fails the check in accept. Anything else
        // is ignored, and Unit is returned.
        accept((String) obj);
        return Unit.INSTANCE;
    }
}
