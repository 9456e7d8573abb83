/*
 * Contract for sharing a link with a quote from an activity, reporting the outcome through finish
 * and error callbacks, plus an activity-result hook for the share flow. The companion's NoOp
 * implementation checks that every shareLink argument is non-null and then does nothing, so
 * neither callback is ever invoked.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface ShareHandler {

    public static final ShareHandlerCompanion Companion = ShareHandlerCompanion.INSTANCE;

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void shareLink(
            Activity activity,
            String quote,
            Uri contentUrl,
            Function0<Unit> onFinish,
            Function0<Unit> onError
    );

    public static final class ShareHandlerCompanion {
        public static final ShareHandlerCompanion INSTANCE = new ShareHandlerCompanion();

        public static final ShareHandler NoOp = new ShareHandler() {


            // Nothing is checked here, so a null data intent is accepted without throwing.
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void shareLink(
                    Activity activity,
                    String quote,
                    Uri contentUrl,
                    Function0<Unit> onFinish,
                    Function0<Unit> onError
            ) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(quote, "quote");
                Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
                Intrinsics.checkNotNullParameter(onFinish, "onFinish");
                Intrinsics.checkNotNullParameter(onError, "onError");
            }
        };

        public final ShareHandler getNoOp() {
            return NoOp;
        }
    }
}
