/*
 * Records a signed-in session from a token and customer number supplied by a page. It acts only
 * when both values are non-empty. It marks the session logged in, calls
 * FacebookLoginHelper.logout(), sends two analytics events, stores both values, logs the login and
 * starts a remote config fetch. The WebView is used only to look up the analytics strings.
 */
package com.dorviria.mobile.shoppingv2.android.modules.momocard;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.galsaro.molog.MoLogEventHelper;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import ads.AnalyticsTracker2;

import kotlin.Unit;

import app.remoteconfig.RemoteConfigManager;

import resources.FragmentResourceUtils;

import app.intent.FacebookLoginHelper;

import app.session.SessionManager;

public final class LoginInfoHandler extends Lambda<Unit> implements Function2<String, String, Unit> {
        public final void handleLoginInfo(String token, String custNo) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(custNo, "custNo");

            // If either value is empty, nothing is stored or sent, so a partial reply leaves the
            // session unchanged.
            if (token.length() > 0 && custNo.length() > 0) {
                SessionManager.setLoggedIn(true);
                FacebookLoginHelper.logout();
                String gaprefix = "";
                AnalyticsTracker2.sendLabeledEvent(gaprefix,
                        FragmentResourceUtils.getString(webView, R.string.ga_category_token),
                        FragmentResourceUtils.getString(webView, R.string.ga_action_receiver));
                AnalyticsTracker2.sendLabeledEvent(gaprefix,
                        FragmentResourceUtils.getString(webView, R.string.ga_category_custno),
                        FragmentResourceUtils.getString(webView, R.string.ga_action_receiver));
                SessionManager.setToken(token);
                SessionManager.setCustNo(custNo);
                MoLogEventHelper.login(token, custNo);
                RemoteConfigManager.INSTANCE.launchFetch();
            }

        }

    @Override
    public Unit invoke(String token, String custNo) {
        // The entry point the WebView calls; it delegates to handleLoginInfo and returns Unit so
        // it satisfies Function2.
        handleLoginInfo(token, custNo);
        return Unit.INSTANCE;
    }

    public LoginInfoHandler(MomoWebView webView) {
        // Passes arity 2 to the Lambda base to match the two-argument invoke.
        super(2);
        this.webView = webView;
    }

   public final MomoWebView webView;
}
