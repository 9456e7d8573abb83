/*
 * Ties a WebView's page lifecycle, errors and link clicks to a WebViewBridge listener, to
 * analytics and log events, and to native navigation. onPageStarted clears the reported flag and
 * stamps pageStartTime. onPageFinished or any error callback then sets reported and measures the
 * load time from that stamp, so each page start sends at most one finish log, and an earlier error
 * suppresses it. Error callbacks also call the bridge's onPageFinished, so the host ends its
 * loading state. shouldOverrideUrlLoading checks a fixed chain of URL tests in order, and the
 * first match sends the link to a native page, an external app or the browser instead of the
 * WebView.
 */
package app.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.galsaro.molog.MoLogEventHelper;
import com.galsaro.molog.type.WebViewUrlStatus;
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import app.text.AppFunctionState;

import alarm.ActionResults;
import alarm.UrlHelper;

import app.intent.ActionRouter;
import app.intent.AppLinkLauncher;
import navigation.Navigator;
import app.intent.UrlCheckUtils;
import navigation.WebViewUrlTask;

import app.session.SessionManager;

import app.limitbuy3.SessionStore;

import app.core.AppConfig;

import app.util.UrlConstants;

import app.remoteconfig.RemoteConfigManager;

import app.prefs2.AppPrefs;

import app.analytics.Analytics;

import app.action.PageType;

import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;

import logging.Logger;

import resources.FragmentResourceUtils;

public final class MomoWebViewClient extends WebViewClient {
    /**
     * Receives every page event from this client; the constructor requires it to be non-null.
     */
    public final WebViewBridge eventListener;
    /**
     * Its enabled state follows view.canGoBack() on each history update, so the dispatcher skips
     * this callback when the WebView has no page to go back to.
     */
    public OnBackPressedCallback onBackPressedCallback;
    /**
     * Wall-clock millis set in onPageStarted; every logged duration is now minus this value, cast
     * to int. It stays zero until the first page start.
     */
    public long pageStartTime;
    /**
     * True once a finish or error has been logged for the current page; onPageStarted clears it,
     * and onPageFinished only logs while it is false.
     */
    public boolean reported;

    public MomoWebViewClient(WebViewBridge eventListener, OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        this.eventListener = eventListener;
        this.onBackPressedCallback = onBackPressedCallback;
    }

    /**
     * Sets reported before the momoAws gate, so an error that is not logged still blocks the later
     * finish log. Otherwise it sends the error code and message, the raw URL, a gated
     * token-stripped URL, the user agent and the elapsed millis.
     */
    public final void reportWebViewErr(WebView webView, String errCode, String errMsg) {
        String url;
        WebSettings settings;
        String userAgentString;
        this.reported = true;
        if (AppFunctionState.isFunctionEnabled("momoAws")) {
            return;
        }
        // For example, a page started at 1000 and failing at 3500 gives 2500 ms.
        long currentTimeMillis = System.currentTimeMillis() - this.pageStartTime;
        // The page URL is only reported when all logs are collected or the customer is flagged in the remote config.
        if (AppPrefs.instance.isCollectAllLog()
                || (Boolean) RemoteConfigManager.INSTANCE.getUserConfig().getOrDefault(SessionManager.getCustNo(), Boolean.FALSE)) {
            if (webView == null || (url = webView.getUrl()) == null) {
                url = "";
            }
            // Token parameters are removed before the URL is logged; a missing view or URL becomes
            // an empty string first.
            url = UrlHelper.INSTANCE.stripTokenParams(url);
        } else {
            url = "";
        }
        // The null-safe chain turns a missing view, settings or user agent into an empty string,
        // while the raw URL argument stays null when there is no view.
        MoLogEventHelper.webViewErr(errCode, errMsg, webView != null ? webView.getUrl() : null, url, (webView == null || (settings = webView.getSettings()) == null || (userAgentString = settings.getUserAgentString()) == null) ? "" : userAgentString, (int) currentTimeMillis);
    }

    /**
     * Tracks only when the current page equals the order list URL exactly. A null code becomes 0
     * and a null message becomes an empty string.
     */
    public final void reportLoadError(WebView webView, Integer errorCode, String errorMsg) {
        if (Intrinsics.areEqual(webView != null ? webView.getUrl() : null, UrlConstants.orderListUrl)) {
            AnalyticsTracker.trackWebViewError(webView.getUrl(), errorCode != null ? errorCode.intValue() : 0, errorMsg == null ? "" : errorMsg);
        }
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs on every history change, reloads included, so the back callback always matches the
        // WebView's own back history.
        this.onBackPressedCallback.setEnabled(view.canGoBack());
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView view, String url) {
        // A null resource URL reaches the bridge as an empty string.
        this.eventListener.loadResource(url == null ? "" : url);
        super.onLoadResource(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        Context context;
        WebSettings settings;
        String pageUrl;
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        Logger.Companion.log(Intrinsics.stringPlus("onPageFinished: ", url));
        try {
            // Hands the raw URL and its token-stripped copy, with the bridge, to a WebViewUrlTask.
            // A failure here is only printed, so the logging and bridge calls below still run.
            new WebViewUrlTask(view != null ? view.getContext() : null, this.eventListener).execute(new String[]{url, UrlHelper.INSTANCE.stripTokenParams(url)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // about:blank loads never use up the single finish log of a page.
        if (!this.reported && !Intrinsics.areEqual(url, "about:blank")) {
            this.reported = true;
            if (AppFunctionState.isFunctionDisabled("momoAws")) {
                // Elapsed time since onPageStarted; for example, a finish 1200 ms after the start
                // logs 1200.
                long currentTimeMillis = System.currentTimeMillis() - this.pageStartTime;
                String currentUrl = view != null ? view.getUrl() : null;
                WebViewUrlStatus webViewUrlStatus = WebViewUrlStatus.FINISH;
                String userAgentString = (view == null || (settings = view.getSettings()) == null) ? null : settings.getUserAgentString();
                int durationMs = (int) currentTimeMillis;
                String loggedUrl = "";
                if (AppPrefs.instance.isCollectAllLog()
                        || (Boolean) RemoteConfigManager.INSTANCE.getUserConfig().getOrDefault(SessionManager.getCustNo(), Boolean.FALSE)) {
                    if (view != null && (pageUrl = view.getUrl()) != null) {
                        loggedUrl = pageUrl;
                    }
                    loggedUrl = UrlHelper.INSTANCE.stripTokenParams(loggedUrl);
                }
                MoLogEventHelper.webView(currentUrl, webViewUrlStatus, userAgentString, durationMs, loggedUrl);
            }
        }
        // The bridge gets onUrlLoaded and onPageFinished on every finish, whether or not anything
        // was logged.
        this.eventListener.onUrlLoaded(url);
        if (view != null) {
            context = view.getContext();
        } else {
            context = null;
        }
        this.eventListener.onPageFinished(context);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favIcon) {
        Context context;
        String path;
        super.onPageStarted(view, url, favIcon);
        Logger.Companion.log(Intrinsics.stringPlus("onPageStarted: ", url));
        String pageTitle = "";
        if (url == null) {
            url = "";
        }
        // Every page start, including a null URL that has become empty, calls reportAppOpen.
        App.Companion.getInstance().reportAppOpen();
        // The test is case-sensitive, and any URL containing "https" also contains "http". URLs
        // with the listed npn value skip the chained view event.
        if ((StringsKt.contains(url, "http", false) || StringsKt.contains(url, "https", false))
                && !StringsKt.contains(url, "npn=1vEIBVsGJW9Y", false)) {
            AnalyticsTracker2.sendChainedEvent(view != null ? FragmentResourceUtils.getString(view, R.string.ga_view_webview) : null,
                    view != null ? view.getUrl() : null, url);
        }
        // A null path, for example in a non-hierarchical URI, only fails the second test; the
        // first URL check still applies.
        Uri parse = Uri.parse(url);
        // EDM pages are logged together with the page title.
        if (UrlCheckUtils.isEdmWithoutTokenUrl(url)
                || (parse != null && (path = parse.getPath()) != null && StringsKt.contains(path, "cmmedm.jsp", false))) {
            if (view != null) {
                String title = view.getTitle();
                if (title != null) {
                    pageTitle = title;
                }
            }
            Analytics.logViewEdm(pageTitle, url);
        }
        // Opens a new measurement window for the page about to load. onPageFinished and
        // reportWebViewErr read both values later.
        this.reported = false;
        this.pageStartTime = System.currentTimeMillis();
        WebViewBridge webViewBridge = this.eventListener;
        if (view != null) {
            context = view.getContext();
        } else {
            context = null;
        }
        // The bridge gets the context before the URL.
        webViewBridge.onContextReady(context);
        this.eventListener.onLoadUrl(url);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.Companion logger = Logger.Companion;
        Uri url = request != null ? request.getUrl() : null;
        Integer errorCodeValue = error != null ? Integer.valueOf(error.getErrorCode()) : null;
        CharSequence description = error != null ? error.getDescription() : null;
        // Logged for every failing request, subresources included, before the main-frame filter
        // below.
        logger.log("onReceivedError: " + url + ", code = " + errorCodeValue + ", msg = " + description);
        // This overload also fires for failing subresources; those are only logged, and only a
        // main frame failure ends the bridge's load and sets reported for the page.
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        // A null request falls through here and is handled like a main-frame failure.
        this.eventListener.onPageFinished(view != null ? view.getContext() : null);
        // String.valueOf on a null description gives the text "null" for this tracker call, while
        // the message passed to reportWebViewErr below falls back to an empty string.
        reportLoadError(view, error != null ? Integer.valueOf(error.getErrorCode()) : null,
                String.valueOf(error != null ? error.getDescription() : null));
        // With a null error the code is the string "null".
        String errorCode = String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null);
        CharSequence errorDescription;
        String errorMsg;
        if (error == null || (errorDescription = error.getDescription()) == null || (errorMsg = errorDescription.toString()) == null) {
            errorMsg = "";
        }
        reportWebViewErr(view, errorCode, errorMsg);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Reports only when the failing request is the page itself, found by comparing the
        // WebView's current URL with the request URL string, so a 404 on an image is ignored. The
        // message holds the response headers, not the status code.
        if (Intrinsics.areEqual(view != null ? view.getUrl() : null, String.valueOf(request != null ? request.getUrl() : null))) {
            reportWebViewErr(view, "-", "onReceivedHttpError, Error MSG：RequestUrl = " + (request != null ? request.getUrl() : null) + " , Response = " + (errorResponse != null ? errorResponse.getResponseHeaders() : null));
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Context context;
        WebViewBridge webViewBridge = this.eventListener;
        if (view != null) {
            context = view.getContext();
        } else {
            context = null;
        }
        // The bridge is told loading ended and the SSL error's string form is logged before the
        // default handling runs.
        webViewBridge.onPageFinished(context);
        reportWebViewErr(view, "-", String.valueOf(error));
        // Pages whose certificate fails validation are not loaded.
        super.onReceivedSslError(view, handler, error);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // With no view it returns false without logging. A false return from this callback lets
        // the system end the app process.
        if (view == null) {
            return false;
        }
        reportWebViewErr(view, "-", "onRenderProcessGone");
        // The error is logged first, then the default result is returned.
        return super.onRenderProcessGone(view, detail);
    }

    @Override // android.webkit.WebViewClient
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // The bridge hears the scale change before the default handling.
        this.eventListener.onScaleChanged(oldScale, newScale);
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
        Logger.Companion.log(Intrinsics.stringPlus("shouldOverrideUrlLoading: ", urlStr));
        if (urlStr == null) {
            urlStr = "";
        }
        // A URL the bridge claims is consumed, and the bridge also gets onBack2.
        if (this.eventListener.shouldOverrideUrl(urlStr)) {
            this.eventListener.onBack2();
            return true;
        }
        if (UrlCheckUtils.isRegPromoListPageUrl(urlStr)) {
            // Keeps everything after "promoNo=", and falls back to the whole URL when the marker
            // is missing. For example, "...list?promoNo=123" gives "123". Parameters after the
            // number stay in the value.
            String promoNo = StringsKt.substringAfter(urlStr, "promoNo=", urlStr);
            ActionResult actionResult = ActionResults.withValue(new ActionResult(),
                    PageType.RegPromoList, promoNo);
            // While loading, the promo action is handled directly; otherwise the login page opens
            // with the same action.
            if (SessionStore.getOrCreate().isLoading()) {
                Context context = view != null ? view.getContext() : null;
                String simpleName = MomoWebViewClient.class.getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
                PageType.Companion.handleAction(context, actionResult, false, simpleName, null, null);
            } else {
                Navigator.MemberNavigator.instance.openLoginPage(view != null ? view.getContext() : null, actionResult, true);
            }
            return true;
        }
        if (UrlCheckUtils.isArVrIntentUrl(urlStr)) {
            Intent intent;
            try {
                // A parse failure logs an AR error with an empty name and returns false, so the
                // WebView loads the URL itself.
                intent = Intent.parseUri(urlStr, Intent.URI_INTENT_SCHEME);
                Intrinsics.checkNotNullExpressionValue(intent, "{\n                Intent.…ENT_SCHEME)\n            }");
            } catch (Exception e) {
                MoLogEventHelper.ARError("");
                return false;
            }
            // Web content may not pick an explicit target component.
            intent.setComponent(null);
            intent.setSelector(null);
            String fileName = null;
            // The "file" query parameter of the intent data names the entry in the AR logs; when
            // it is missing, an empty name is used.
            Uri data = intent.getData();
            if (data != null) {
                fileName = data.getQueryParameter("file");
            }
            if (fileName == null) {
                fileName = "";
            }
            try {
                // With no view or context nothing starts, yet the AR event is still logged and
                // true is returned.
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                MoLogEventHelper.AR(fileName);
                return true;
            } catch (ActivityNotFoundException e) {
                String fallbackUrl = "";
                // Only an http or https browser_fallback_url extra is loaded.
                String stringExtra = intent.getStringExtra("browser_fallback_url");
                if (stringExtra != null) {
                    fallbackUrl = stringExtra;
                }
                // Uri.parse("").getScheme() is null, so a missing fallback loads nothing and only
                // the unsupported event is logged.
                String fallbackScheme = Uri.parse(fallbackUrl).getScheme();
                if (view != null && ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme))) {
                    view.loadUrl(fallbackUrl);
                }
                MoLogEventHelper.ARNotSuppoted(fileName);
                return true;
            } catch (SecurityException e) {
                MoLogEventHelper.ARError(fileName);
                return false;
            }
        }
        // Both the predicate and a path ending in ".pdf" are required; the path test ignores case
        // and the query. For example, "a/b.PDF?x=1" passes it. The action uses type 2 with the
        // full URL.
        if (UrlCheckUtils.isPdfUrl(urlStr) && StringsKt.endsWith(StringsKt.substringBefore(urlStr, "?", urlStr), ".pdf", true)) {
            ActionResult navPageInfo = new ActionResult();
            navPageInfo.setType(2);
            navPageInfo.setValue(urlStr);
            Context context = view != null ? view.getContext() : null;
            String simpleName = MomoWebViewClient.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
            PageType.Companion.handleAction(context, navPageInfo, false, simpleName, null, null);
            return true;
        }
        // Open-ID links only refresh the userToken in the user agent and are not consumed, so the
        // checks below still run.
        if (UrlCheckUtils.isOpenIdUrl(urlStr)) {
            MomoWebView momoWebView;
            if (view instanceof MomoWebView) {
                // The token is only updated when the view is a MomoWebView.
                momoWebView = (MomoWebView) view;
            } else {
                momoWebView = null;
            }
            if (momoWebView != null) {
                momoWebView.updateUserAgent("userToken", SessionManager.getToken());
            }
        }
        if (UrlCheckUtils.isPromoDetailPageUrl(urlStr)) {
            Context context = view != null ? view.getContext() : null;
            ActionResult actionResult = ActionResults.withValue(new ActionResult(), PageType.Appweb, urlStr);
            String simpleName = MomoWebViewClient.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
            PageType.Companion.handleAction(context, actionResult, false, simpleName, null, null);
            return true;
        }
        if (UrlCheckUtils.isOrderListPageUrl(urlStr)) {
            Context context = view != null ? view.getContext() : null;
            ActionResult actionResult = ActionResults.withValue(new ActionResult(), PageType.SearchOrder, urlStr);
            String simpleName = MomoWebViewClient.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
            PageType.Companion.handleAction(context, actionResult, false, simpleName, null, null);
            return true;
        }
        // External links also set the bridge's title to the URL, even when no context was
        // available to open them.
        if (AppLinkLauncher.needsExternalHandling(urlStr)) {
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    AppLinkLauncher.openLink(context, urlStr);
                }
            }
            this.eventListener.showTitle(urlStr);
            return true;
        }
        // Phone and payment-app links below are consumed even when no view or context exists to
        // open them.
        if (AppLinkLauncher.isTelUrl(urlStr)) {
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    AppLinkLauncher.dialPhone(context, urlStr);
                }
            }
            return true;
        }
        if (AppLinkLauncher.isJkosPayUrl(urlStr)) {
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    AppLinkLauncher.openJkosPay(context, urlStr);
                }
            }
            return true;
        }
        if (AppLinkLauncher.isLinePayUrl(urlStr)) {
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    AppLinkLauncher.openLinePay(context, urlStr);
                }
            }
            return true;
        }
        if (AppLinkLauncher.isEasyCardPayUrl(urlStr)) {
            if (view != null) {
                Context context = view.getContext();
                if (context != null) {
                    AppLinkLauncher.openEasyWallet(context, urlStr);
                }
            }
            return true;
        }
        // Special URLs start the same WebViewUrlTask as a page finish but are not consumed, so
        // routing continues.
        if (UrlHelper.INSTANCE.isSpecialUrl(urlStr)) {
            try {
                new WebViewUrlTask(view != null ? view.getContext() : null, this.eventListener).execute(new String[]{urlStr, UrlHelper.INSTANCE.stripTokenParams(urlStr)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String currentUrl = view != null ? view.getUrl() : null;
        // With no current page, as on a first load, the WebView loads the URL itself and
        // ActionRouter is not asked.
        if (currentUrl == null || currentUrl.length() == 0) {
            return false;
        }
        String pageUrl;
        if (view == null || (pageUrl = view.getUrl()) == null) {
            pageUrl = "";
        }
        // ActionRouter maps the clicked URL against the current page URL and the context.
        ActionResult resolveUrl = ActionRouter.Companion.resolveUrl(pageUrl, view != null ? view.getContext() : null, urlStr);
        // A null result, or a result with a null type, leaves loading to the WebView.
        if ((resolveUrl != null ? resolveUrl.getType() : null) == null) {
            return false;
        }
        Integer type = resolveUrl.getType();
        int code = PageType.NativePage.getCode();
        // Any type other than NativePage is dispatched as a page action, and then the bridge gets
        // onBack2.
        if (type == null || type.intValue() != code) {
            Context context = view != null ? view.getContext() : null;
            String simpleName = MomoWebViewClient.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
            PageType.Companion.handleAction(context, resolveUrl, false, simpleName, null, null);
            this.eventListener.onBack2();
            return true;
        }
        // Only NativePage links reach this line, and each one clears AppConfig.isInitialized
        // before the final check.
        AppConfig.isInitialized = false;
        // Bill and privacy pages open through WebPageNavigator.openBrowser. Other NativePage links
        // get the default result, false, and load in place.
        if (!UrlCheckUtils.isBillPageUrl(urlStr) && !UrlCheckUtils.isPrivacyPageUrl(urlStr)) {
            return super.shouldOverrideUrlLoading(view, urlStr);
        }
        WebPageURLResult webPageURLResult = new WebPageURLResult();
        webPageURLResult.setUrl(urlStr);
        Navigator.WebPageNavigator.openBrowser(view != null ? view.getContext() : null, webPageURLResult, -1, false, "");
        return true;
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Context context;
        String descriptionText;
        Logger.Companion.log("onReceivedError: " + (view != null ? view.getUrl() : null) + ", code = " + errorCode + ", msg = " + description);
        this.eventListener.onReceivedError(errorCode, description, failingUrl);
        WebViewBridge webViewBridge = this.eventListener;
        if (view != null) {
            context = view.getContext();
        } else {
            context = null;
        }
        webViewBridge.onPageFinished(context);
        // The raw description goes to reportLoadError, which blanks a null itself.
        reportLoadError(view, Integer.valueOf(errorCode), description);
        String valueOf = String.valueOf(errorCode);
        // A null description becomes an empty message for the error log.
        if (description == null) {
            descriptionText = "";
        } else {
            descriptionText = description;
        }
        reportWebViewErr(view, valueOf, descriptionText);
    }
}
