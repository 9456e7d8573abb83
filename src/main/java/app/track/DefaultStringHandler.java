/*
 * Do-nothing one-argument handler used as the default onListModified (mask bit 512); it takes a
 * String and discards it.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultStringHandler extends Lambda implements Function1 {
    public static final DefaultStringHandler INSTANCE = new DefaultStringHandler();

    public DefaultStringHandler() {
        super(1);
    }

    public final void handle(String it) {
        // Null is still rejected, so this default is not a pure no-op for null input.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        handle((String) obj);
        return Unit.INSTANCE;
    }
}
