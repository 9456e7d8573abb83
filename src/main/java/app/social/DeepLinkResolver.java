/*
 * Contract for fetching a deep link and handing it to a callback as a Uri. The companion's NoOp
 * resolver checks that both arguments are non-null and never calls the callback.
 */
package app.social;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface DeepLinkResolver {

    public static final DeepLinkResolver.DeepLinkResolverCompanion Companion =
            DeepLinkResolver.DeepLinkResolverCompanion.INSTANCE;

    void fetchDeepLink(Context context, Function1<? super Uri, Unit> callback);

    public static final class DeepLinkResolverCompanion {
        public static final DeepLinkResolverCompanion INSTANCE = new DeepLinkResolverCompanion();
        /**
         * A shared stateless instance. Because the callback is never invoked, any code that waits
         * on it while NoOp is in use receives no link.
         */
        public static final DeepLinkResolver NoOp = new DeepLinkResolver() {

            @Override
            public void fetchDeepLink(Context context, Function1<? super Uri, Unit> callback) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(callback, "callback");
            }
        };

        public final DeepLinkResolver getNoOp() {
            return NoOp;
        }
    }
}
