package app.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.text.SafeExecutor;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Facebook share through the SDK's share dialog: the link, with its quote, goes to the Facebook app, or, with no
 * Facebook app on the device, to the SDK's own web share dialog. A share made or cancelled calls onFinish, a failed
 * one onError.
 */
public final class FacebookShareHandlerImpl implements ShareHandler {
    /**
     * Set by shareLink. Until then, activity results are dropped.
     */
    public CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SafeExecutor.run(() -> {
            // Results that arrive before shareLink has run are ignored without error.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void shareLink(Activity activity, String quote, Uri contentUrl, Function0<Unit> onFinish, Function0<Unit> onError) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(quote, "quote");
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        Intrinsics.checkNotNullParameter(onError, "onError");
        SafeExecutor.run(() -> {
            // Each share has its own manager, so only the latest share's callbacks get forwarded results.
            callbackManager = CallbackManager.Factory.create();
            ShareDialog dialog = new ShareDialog(activity);
            dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    onFinish.invoke();
                }

                @Override
                public void onCancel() {
                    onFinish.invoke();
                }

                @Override
                public void onError(FacebookException error) {
                    onError.invoke();
                }
            });
            dialog.show(new ShareLinkContent.Builder().setContentUrl(contentUrl).setQuote(quote).build());
            return Unit.INSTANCE;
        });
    }
}
