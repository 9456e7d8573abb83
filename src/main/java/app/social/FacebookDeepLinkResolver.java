/*
 * Facebook-backed DeepLinkResolver. After its null checks it wraps the context and callback in a
 * DeepLinkFetch and hands it to SafeExecutor.run, which performs the SDK lookup.
 */
package app.social;

import android.content.Context;
import android.net.Uri;

import app.text.SafeExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookDeepLinkResolver implements DeepLinkResolver {

    @Override
    public void fetchDeepLink(Context context, Function1<? super Uri, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        SafeExecutor.run(new DeepLinkFetch(context, callback));
    }
}
