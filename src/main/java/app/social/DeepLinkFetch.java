/*
 * Zero-argument Kotlin function that asks the Facebook SDK for deferred app-link data and passes
 * the resolved target Uri to the callback. FacebookDeepLinkResolver creates one for each fetch and
 * runs it through SafeExecutor. The result comes back through a completion handler, not as the
 * value of invoke.
 */
package app.social;

import android.content.Context;
import android.net.Uri;

import com.facebook.applinks.AppLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeepLinkFetch extends Lambda implements Function0<Unit> {
    private final Context context;
    private final Function1<? super Uri, Unit> callback;

    public DeepLinkFetch(
            Context context,
            Function1<? super Uri, Unit> callback
    ) {
        super(0);
        this.context = context;
        this.callback = callback;
    }

    /**
     * The callback runs only when both the link data and its target Uri exist. When nothing is
     * found it is not called at all, so callers get no signal for a miss.
     */
    private static void onAppLinkResolved(
            Function1<? super Uri, Unit> $callback, AppLinkData appLinkData
    ) {
        Intrinsics.checkNotNullParameter($callback, "$callback");
        Uri uri;
        if (appLinkData != null) {
            uri = appLinkData.getTargetUri();
        } else {
            uri = null;
        }
        if (uri != null) {
            $callback.invoke(uri);
        }
    }

    private void fetch() {
        AppLinkData.fetchDeferredAppLinkData(context, appLinkData -> DeepLinkFetch.onAppLinkResolved(callback, appLinkData)

        );
    }

    @Override
    public Unit invoke() {
        fetch();
        return Unit.INSTANCE;
    }
}
