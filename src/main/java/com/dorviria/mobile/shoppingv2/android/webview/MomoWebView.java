/*
 * WebView subclass that, on construction, captures the platform's default user agent, appends a
 * bracketed list of app key:value entries to it, enables JavaScript, and hands one WebViewBridge
 * to its WebViewClient, its JavaScript interface and its WebChromeClient. Its many callback fields
 * start as the shared Default* no-op singletons and are swapped in through plain setters. Touch
 * handling compares the two stored scales with the last over-scroll result to decide whether the
 * parent may intercept gestures. The user agent is built in two steps: setUserAgent fills
 * userAgentEntries, then refreshUserAgent renders and publishes them; updateUserAgent edits one
 * entry and re-renders.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import app.webbridge.MomoWebBridge;
import app.webbridge.MomoWebChromeClient;
import app.webbridge.MomoWebViewClient;
import app.webbridge.UrlRouter;
import app.webbridge.WebViewBridge;

import app.core.AppConfig;

import app.intent.DeviceIdProvider;
import app.intent.NotificationHelper2;

import app.session.SessionManager;

import app.text.SafeExecutor;

import ads.AnalyticsTracker2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.galsaro.molog.MoLog;
import com.dorviria.mobile.shoppingv2.android.app.App;

import logging.Logger;

import goods.widgets.WebViewCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * Custom WebView with bridges, UA helpers and scroll handling
 */
public class MomoWebView extends WebView {

    /**
     * Key whose value refreshUserAgent replaces with *** in the logged copy of the user agent.
     */
    public static final String UA_KEY_USER_TOKEN = "userToken";
    public static final String UA_KEY_OPEN_ID_CLIENT_ID = "oauthClientID";
    public static final String UA_KEY_CAN_USE_GOOGLE_PAY = "canUseGooglePay";
    /**
     * Flag values written into several user-agent entries.
     */
    public static final String UA_VALUE_YES = "YES";
    public static final String UA_VALUE_NO = "NO";

    /**
     * Holds nothing; the Companion class has only an empty constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Stored and exposed through its accessors; nothing in this class reads it.
     */
    public WebViewCallback webViewEvent;

    /**
     * Caller-supplied zoom levels; handleTouchIntercept treats newScale greater than oldScale as
     * zoomed in.
     */
    public float oldScale;
    public float newScale;
    /**
     * Only stored and returned here; no code in this class reads it.
     */
    public boolean lockViewHeight;

    /**
     * The clampedY value from the latest onOverScrolled call, used to release gesture interception
     * once zoomed content hits a vertical edge.
     */
    public boolean overScrolled;
    /**
     * When false, onTouchEvent skips handleTouchIntercept entirely, so the parent's normal
     * interception applies.
     */
    public boolean interceptTouchEventOnScaled;

    /**
     * Captured once, before any change, so each refresh prefixes the same base string instead of
     * stacking earlier brackets.
     */
    public final String defaultUserAgent;
    /**
     * Ordered list of key/value pairs; list order is the order they appear in the user agent.
     */
    public final List<Pair> userAgentEntries = new ArrayList<>();

    // Callbacks
    public Function3 onShowFileChooser = DefaultOnShowFileChooser.INSTANCE;
    /**
     * Each callback field starts as a shared Default* singleton, and its setter simply assigns
     * whatever is passed.
     */
    public Function0 onStartLoading = DefaultOnStartLoading.INSTANCE;
    public Function0 onStopLoading = DefaultOnStopLoading.INSTANCE;

    public Function1 onJsGoPage = DefaultOnJsGoPage.INSTANCE;
    public Function2 onJsPostData = DefaultOnJsPostData.INSTANCE;
    public Function2 onJsVerifyPageInfo = DefaultOnJsVerifyPageInfo.INSTANCE;

    public Function1 onReceivedTitle = DefaultOnReceivedTitle.INSTANCE;
    public Function1 onPageStarted = DefaultOnPageStarted.INSTANCE;
    public Function1 onPageFinished = DefaultOnPageFinished.INSTANCE;

    /**
     * The default answers false for every URL.
     */
    public Function1 onShouldOverrideUrlLoading = DefaultOnShouldOverrideUrlLoading.INSTANCE;
    public Function1 onJsNotifyAppResult = DefaultOnJsNotifyAppResult.INSTANCE;
    public Function3 onReceivedError = DefaultOnReceivedError.INSTANCE;

    public Function1 onLoadResource = DefaultOnLoadResource.INSTANCE;

    public Function2 onPromoLayer = DefaultOnPromoLayer.INSTANCE;
    public Function1 onPushFeature = DefaultOnPushFeature.INSTANCE;
    public Function0 onLoginStatusChange = DefaultOnLoginStatusChange.INSTANCE;

    public Function1 goBookingItineraryPage = DefaultGoBookingItineraryPage.INSTANCE;
    public Function1 goAsiaYoMainPage = DefaultGoAsiaYoMainPage.INSTANCE;
    public Function1 goAutoEnterCartType = DefaultGoAutoEnterCartType.INSTANCE;

    /**
     * Field initializers run after the WebView super constructor returns but before the
     * constructor body, so this bridge already exists when the constructor wires it in.
     */
    public final WebViewBridge jsBridge = new WebViewBridge(this);

    // Back pressed callback
    public final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        // Created disabled (false), so it handles no back press until enabled; the constructor
        // passes it to MomoWebViewClient, and when enabled it steps this WebView back in history.
        @Override
        public void handleOnBackPressed() {
            goBack();
        }
    };

    /**
     * The shorter constructors chain down with a null AttributeSet and zero style values.
     */
    public MomoWebView(Context context) {
        this(context, null);
    }

    public MomoWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MomoWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Read before setUserAgent and refreshUserAgent, because refreshUserAgent prefixes this
        // value to the rendered entries.
        defaultUserAgent = getSettings().getUserAgentString();
        // Must precede refreshUserAgent, which renders whatever userAgentEntries holds at that
        // moment.
        setUserAgent();
        refreshUserAgent();
        setWebViewClient(new MomoWebViewClient(jsBridge, onBackPressedCallback));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // On Android this mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Page scripts reach the bridge object under the global name momoShopAppBridge.
        addJavascriptInterface(new MomoWebBridge(jsBridge), "momoShopAppBridge");
        setWebChromeClient(new MomoWebChromeClient(jsBridge));
    }

    // Keeps the parent from intercepting multi-touch gestures or gestures on zoomed-in content
    public final void handleTouchIntercept(MotionEvent event) {
        // A null event counts as one pointer, so only the scale test can then block interception.
        int pointerCount = event == null ? 1 : event.getPointerCount();
        // Example: oldScale 1.0, newScale 1.5 and overScrolled false give true; once an
        // over-scroll clamps vertically, overScrolled becomes true and this turns false.
        boolean scaleOverflow = (newScale > oldScale) && !overScrolled;
        // Called on every pass with either value, so a false result releases a block set by an
        // earlier event.
        requestDisallowInterceptTouchEvent(pointerCount >= 2 || scaleOverflow);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Only the vertical clamp is kept; horizontal clamping does not affect interception.
        overScrolled = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Boxed so a null event yields null instead of failing.
        Integer action = event == null ? null : event.getAction();
        // A press that lands with the content at the very top moves it to scrollY 1, so the
        // gesture does not begin at the top edge.
        if (action != null && action == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
            scrollTo(0, 1);
        }

        // The parent-intercept decision is made before the event reaches WebView's own handling.
        if (interceptTouchEventOnScaled) {
            handleTouchIntercept(event);
        }

        // Reports each ACTION_UP as a click, the pattern Android's accessibility checks expect
        // from views that override onTouchEvent.
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Always reports the click as handled, whatever the superclass returns.
        super.performClick();
        return true;
    }

    public final WebViewCallback getWebViewEvent() {
        return webViewEvent;
    }

    public final boolean getInterceptTouchEventOnScaled() {
        return interceptTouchEventOnScaled;
    }

    public final void setInterceptTouchEventOnScaled(boolean interceptTouchEventOnScaled) {
        this.interceptTouchEventOnScaled = interceptTouchEventOnScaled;
    }

    public final boolean getLockViewHeight() {
        return lockViewHeight;
    }

    public final void setLockViewHeight(boolean lockViewHeight) {
        this.lockViewHeight = lockViewHeight;
    }

    public final float getNewScale() {
        return newScale;
    }

    public final void setNewScale(float newScale) {
        this.newScale = newScale;
    }

    public final float getOldScale() {
        return oldScale;
    }

    public final void setOldScale(float oldScale) {
        this.oldScale = oldScale;
    }

    public final void setWebViewEvent(WebViewCallback callback) {
        webViewEvent = callback;
    }

    /**
     * Clears and rebuilds the full list, so any entries changed or added through updateUserAgent
     * are lost on the next call. canUseGooglePay is always NO and canTrackingAuthorized always YES
     * here, while the other flags come from helper checks at call time.
     */
    public final void setUserAgent() {
        userAgentEntries.clear();
        userAgentEntries.add(new Pair("version", "5.39.0"));
        userAgentEntries.add(new Pair("monet", UrlRouter.getMonet()));
        userAgentEntries.add(new Pair("device", "android"));
        userAgentEntries.add(new Pair("deviceID", DeviceIdProvider.getOrCreateDeviceId()));
        userAgentEntries.add(new Pair("deviceName", Build.MODEL));
        userAgentEntries.add(new Pair("msgID", MoLog.INSTANCE.getMsgId()));
        userAgentEntries.add(new Pair("platform", "1"));
        userAgentEntries.add(new Pair(UA_KEY_USER_TOKEN, SessionManager.getToken()));
        userAgentEntries.add(new Pair("gaid", App.Companion.getInstance().getGaid()));
        userAgentEntries.add(new Pair("bundle", getContext().getPackageName()));
        userAgentEntries.add(new Pair("twm", UrlRouter.isTwm(this) ? "1" : "0"));
        userAgentEntries.add(new Pair(UA_KEY_CAN_USE_GOOGLE_PAY, UA_VALUE_NO));
        userAgentEntries.add(new Pair("canUseLinePay", UrlRouter.isLinePay(this) ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new Pair("CANUSEJKOPAY", UrlRouter.isJkoPay(this) ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new Pair("canUseEasyWallet", UrlRouter.isEasyWallet(this) ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new Pair("mowaSessionId", App.Companion.getInstance().getMowaSession().getSessionId()));
        userAgentEntries.add(new Pair("canTrackingAuthorized", UA_VALUE_YES));
        userAgentEntries.add(new Pair("isGMSAvailable", SafeExecutor.isGmsAvailable() ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new Pair("systemNotificationStatus", NotificationHelper2.isNotificationEnabled() ? "1" : "0"));
    }

    /**
     * Renders each pair as key:value; in list order. Example: entries (device, android) and
     * (platform, 1) give device:android;platform:1; and the final string is the default agent
     * followed by [MOMOSHOP device:android;platform:1; MOMOSHOP] showTB=0. String concatenation
     * renders a null key or value as the text null.
     */
    public final void refreshUserAgent() {
        StringBuilder builder = new StringBuilder();
        StringBuilder loggedBuilder = new StringBuilder();
        for (Pair entry : userAgentEntries) {
            Object key = entry.getFirst();
            Object value = entry.getSecond();
            builder.append(key + ":" + value + ";");
            // The user token is masked in the copy that goes to logs
            loggedBuilder.append(key + ":" + (UA_KEY_USER_TOKEN.equals(key) ? "***" : value) + ";");
        }
        String entriesString = builder.toString();
        String userAgent = defaultUserAgent + " [MOMOSHOP " + entriesString + " MOMOSHOP] showTB=0";
        String loggedUserAgent = defaultUserAgent + " [MOMOSHOP " + loggedBuilder + " MOMOSHOP] showTB=0";
        // The unmasked string goes to the WebView settings, the analytics tracker and
        // AppConfig.lastUa, while both log paths receive only the masked copy.
        getSettings().setUserAgentString(userAgent);
        AnalyticsTracker2.setAgent(userAgent);
        AppConfig.lastUa = userAgent;
        Logger.INSTANCE.log("Set WebView user agent string: " + loggedUserAgent);
        // Hands the masked string to SafeExecutor inside a UserAgentLogTask, which writes it under
        // the key UserAgent.
        SafeExecutor.run(new UserAgentLogTask(loggedUserAgent));
    }

    /**
     * Finds the first pair whose key equals key using Objects.equals, so a null key matches a null
     * key. A match is replaced at its index, keeping its position in the string; otherwise the
     * pair is appended at the end. Example: updateUserAgent with userToken replaces that entry in
     * place, while a new key goes last. Every call re-renders and republishes the whole user
     * agent.
     */
    public final void updateUserAgent(String key, String value) {
        Pair entry = null;
        for (Pair pair : userAgentEntries) {
            if (Objects.equals(pair.getFirst(), key)) {
                entry = pair;
                break;
            }
        }
        if (entry != null) {
            // Pair compares by value, so indexOf returns the first equal pair, which is the first
            // pair with this key.
            int index = userAgentEntries.indexOf(entry);
            userAgentEntries.set(index, new Pair(key, value));
        } else {
            userAgentEntries.add(new Pair(key, value));
        }
        refreshUserAgent();
    }

    /**
     * The getters and setters below only read and assign their fields.
     */
    public final Function3 getOnShowFileChooser() {
        return onShowFileChooser;
    }

    public final void setOnShowFileChooser(Function3 callback) {
        onShowFileChooser = callback;
    }

    public final Function0 getOnStartLoading() {
        return onStartLoading;
    }

    public final void setOnStartLoading(Function0 callback) {
        onStartLoading = callback;
    }

    public final Function0 getOnStopLoading() {
        return onStopLoading;
    }

    public final void setOnStopLoading(Function0 callback) {
        onStopLoading = callback;
    }

    public final Function1 getOnJsGoPage() {
        return onJsGoPage;
    }

    public final void setOnJsGoPage(Function1 callback) {
        onJsGoPage = callback;
    }

    public final Function2 getOnJsPostData() {
        return onJsPostData;
    }

    public final void setOnJsPostData(Function2 callback) {
        onJsPostData = callback;
    }

    public final Function2 getOnJsVerifyPageInfo() {
        return onJsVerifyPageInfo;
    }

    public final void setOnJsVerifyPageInfo(Function2 callback) {
        onJsVerifyPageInfo = callback;
    }

    public final Function1 getOnReceivedTitle() {
        return onReceivedTitle;
    }

    public final void setOnReceivedTitle(Function1 callback) {
        onReceivedTitle = callback;
    }

    public final Function1 getOnPageStarted() {
        return onPageStarted;
    }

    public final void setOnPageStarted(Function1 callback) {
        onPageStarted = callback;
    }

    public final Function1 getOnPageFinished() {
        return onPageFinished;
    }

    public final void setOnPageFinished(Function1 callback) {
        onPageFinished = callback;
    }

    public final Function1 getOnShouldOverrideUrlLoading() {
        return onShouldOverrideUrlLoading;
    }

    public final void setOnShouldOverrideUrlLoading(Function1 callback) {
        onShouldOverrideUrlLoading = callback;
    }

    public final Function1 getOnJsNotifyAppResult() {
        return onJsNotifyAppResult;
    }

    public final void setOnJsNotifyAppResult(Function1 callback) {
        onJsNotifyAppResult = callback;
    }

    public final Function3 getOnReceivedError() {
        return onReceivedError;
    }

    public final void setOnReceivedError(Function3 callback) {
        onReceivedError = callback;
    }

    public final Function1 getOnLoadResource() {
        return onLoadResource;
    }

    public final void setOnLoadResource(Function1 callback) {
        onLoadResource = callback;
    }

    public final Function2 getOnPromoLayer() {
        return onPromoLayer;
    }

    public final void setOnPromoLayer(Function2 callback) {
        onPromoLayer = callback;
    }

    public final Function1 getOnPushFeature() {
        return onPushFeature;
    }

    public final void setOnPushFeature(Function1 callback) {
        onPushFeature = callback;
    }

    public final Function0 getOnLoginStatusChange() {
        return onLoginStatusChange;
    }

    public final void setOnLoginStatusChange(Function0 callback) {
        onLoginStatusChange = callback;
    }

    public final Function1 getGoBookingItineraryPage() {
        return goBookingItineraryPage;
    }

    public final void setGoBookingItineraryPage(Function1 callback) {
        goBookingItineraryPage = callback;
    }

    public final Function1 getGoAsiaYoMainPage() {
        return goAsiaYoMainPage;
    }

    public final void setGoAsiaYoMainPage(Function1 callback) {
        goAsiaYoMainPage = callback;
    }

    public final Function1 getGoAutoEnterCartType() {
        return goAutoEnterCartType;
    }

    public final void setGoAutoEnterCartType(Function1 callback) {
        goAutoEnterCartType = callback;
    }

    /**
     * Exposes the back-press callback so a host can register it with a dispatcher.
     */
    public final OnBackPressedCallback getOnBackPressedCallback() {
        return onBackPressedCallback;
    }

    /**
     * Empty holder with no members beyond its constructor.
     */
    public static final class Companion {
        public Companion() {}
    }
}
