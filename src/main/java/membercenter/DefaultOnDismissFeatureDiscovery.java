/*
 * invoke casts its argument to String, passes it to handle, and returns Unit.INSTANCE; nothing
 * else happens.
 */
package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shared no-op default for onDismissFeatureDiscovery; the String is only passed to Intrinsics.checkNotNullParameter.
 */
public final class DefaultOnDismissFeatureDiscovery extends Lambda implements Function1 {
    public static final DefaultOnDismissFeatureDiscovery INSTANCE = new DefaultOnDismissFeatureDiscovery();

    public DefaultOnDismissFeatureDiscovery() {
    // Arity 1 matches invoke(Object).
    super(1);
}

           public final void handle(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here; a null one passes the cast and
        // then fails the check in handle.
        handle((String) obj);
        return Unit.INSTANCE;
    }
}
