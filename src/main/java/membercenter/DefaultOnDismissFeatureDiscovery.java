package membercenter;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import oa0.Unit;

/**
 * Shared no-op default for onDismissFeatureDiscovery; the String is only passed to Intrinsics.h.
 */
public final class DefaultOnDismissFeatureDiscovery extends Lambda implements Function1<String, Unit> {
    public static final DefaultOnDismissFeatureDiscovery INSTANCE = new DefaultOnDismissFeatureDiscovery();

    public DefaultOnDismissFeatureDiscovery() {
    super(1);
}

           public final void handle(String str) {
        Intrinsics.h(str, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException before handle runs.
        handle((String) obj);
        return Unit.INSTANCE;
    }
}
