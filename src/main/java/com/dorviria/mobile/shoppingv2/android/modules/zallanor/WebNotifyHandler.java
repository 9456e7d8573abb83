/*
 * Receives notifications from the recycling web page and turns two of their keys into screens of
 * the host ZallaNorActivity. onNotifyAppResult matches the result's key against the
 * RecyclingPhoneValuation and RecyclingPhoneProgressState key types and posts the matching static
 * handler to the web view. That handler later calls openValuation or openProgressState when the
 * fragment's activity is a ZallaNorActivity. Any other key is ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;
import com.dorviria.mobile.shoppingv2.android.common.ec.WebNotifyKeys;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebNotifyHandler extends Lambda implements Function1 {
    public final MomoWebView webView;
    public final RecyclingEdmFragment fragment;

    public WebNotifyHandler(MomoWebView webView, RecyclingEdmFragment fragment) {
        super(1);
        this.webView = webView;
        this.fragment = fragment;
    }

    public final void onNotifyAppResult(NotifyAppResult it) {
        String type;
        // A null result gives a null key, and a key equal to neither type does nothing.
        type = it == null ? null : it.getKey();
        if (Intrinsics.areEqual(type, WebNotifyKeys.Key.RecyclingPhoneValuation.getType())) {
            WebView view = webView;
            RecyclingEdmFragment target = fragment;
            // post queues the call on the web view's UI thread to run after this callback returns,
            // so the activity is reached from the main thread.
            view.post(() -> onPhoneValuationNotified(target));
        } else if (Intrinsics.areEqual(type, WebNotifyKeys.Key.RecyclingPhoneProgressState.getType())) {
            WebView view = webView;
            RecyclingEdmFragment target = fragment;
            view.post(() -> onProgressStateNotified(target));
        }
    }

    @Override
    public Object invoke(Object object) {
        onNotifyAppResult((NotifyAppResult) object);
        return Unit.INSTANCE;
    }

    /**
     * Calls openValuation only when the fragment is attached to a ZallaNorActivity;
     * otherwise does nothing.
     */
    public static final void onPhoneValuationNotified(RecyclingEdmFragment this$0) {
        Intrinsics.e(this$0, "this$0");
        FragmentActivity activity = this$0.getActivity();
        ZallaNorActivity recyclingActivity;
        if (activity instanceof ZallaNorActivity) {
            recyclingActivity = (ZallaNorActivity) activity;
        } else {
            recyclingActivity = null;
        }
        if (recyclingActivity != null) {
            recyclingActivity.openValuation();
        }
    }

    public static final void onProgressStateNotified(RecyclingEdmFragment this$0) {
        Intrinsics.e(this$0, "this$0");
        // The host is checked when the posted call runs, not when the notification arrived, so a
        // fragment detached in between finds getActivity() null and nothing opens.
        FragmentActivity activity = this$0.getActivity();
        ZallaNorActivity recyclingActivity;
        if (activity instanceof ZallaNorActivity) {
            recyclingActivity = (ZallaNorActivity) activity;
        } else {
            recyclingActivity = null;
        }
        if (recyclingActivity != null) {
            recyclingActivity.openProgressState();
        }
    }
}
