/*
 * Base for login web pages. After the browser view is created, it registers a callback on the web
 * view that receives a token and a customer number from the page. Only when both are non-empty
 * does it send two analytics events and then hand the pair to the presenter supplied by the
 * subclass.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login.v2;

import android.os.Bundle;
import android.view.View;

import browser.BrowserFragment2;

import callback.ResultCallback;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ads.AnalyticsTracker2;

import resources.FragmentResourceUtils;

public abstract class LoginWebFragment extends BrowserFragment2 {
    /**
     * Read each time the page reports its info, not when the callback is registered.
     */
    public abstract ResultCallback getLoginPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MomoWebView webView = getBinding().browser;
        // When the page reports a token and customer number, track both and pass them to the presenter
        webView.setOnJsVerifyPageInfo(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String token, String custNo) {
                onPageInfoVerified(token, custNo);
                return Unit.INSTANCE;
            }

            public final void onPageInfoVerified(String token, String custNo) {
                Intrinsics.checkNotNullParameter(token, "token");
                Intrinsics.checkNotNullParameter(custNo, "custNo");
                // Both strings must be non-empty. For example, token "abc" with custNo "" fails
                // the second test, so no analytics event is sent and the presenter is not called.
                if ((Intrinsics.areEqual("", token) ? false : token.length() > 0) && (!Intrinsics.areEqual("", custNo) ? custNo.length() > 0 : false)) {
                    AnalyticsTracker2.INSTANCE.sendLabeledEvent("", FragmentResourceUtils.getString(webView, R.string.ga_category_token), FragmentResourceUtils.getString(webView, R.string.ga_action_receiver));
                    AnalyticsTracker2.INSTANCE.sendLabeledEvent("", FragmentResourceUtils.getString(webView, R.string.ga_category_custno), FragmentResourceUtils.getString(webView, R.string.ga_action_receiver));
                    // Runs after both analytics events have been sent.
                    LoginWebFragment.this.getLoginPresenter().onResult(token, custNo);
                }
            }
        });
    }
}
