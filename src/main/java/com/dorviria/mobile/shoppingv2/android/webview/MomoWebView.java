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

import bb0.a_2;
import bb0.l_2;
import bb0.p_2;
import bb0.q_2;

import com.galsaro.molog.MoLog;
import com.dorviria.mobile.shoppingv2.android.app.App;

import logging.Logger;

import goods.widgets.WebViewCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oa0.j_2;

/**
 * Custom WebView with bridges, UA helpers and scroll handling
 */
public class MomoWebView extends WebView {

    public static final String UA_KEY_USER_TOKEN = "userToken";
    public static final String UA_KEY_OPEN_ID_CLIENT_ID = "oauthClientID";
    public static final String UA_KEY_CAN_USE_GOOGLE_PAY = "canUseGooglePay";
    public static final String UA_VALUE_YES = "YES";
    public static final String UA_VALUE_NO = "NO";

    public static final Companion Companion = new Companion();

    public WebViewCallback webViewEvent;

    public float oldScale;
    public float newScale;
    public boolean lockViewHeight;

    public boolean overScrolled;
    public boolean interceptTouchEventOnScaled;

    public final String defaultUserAgent;
    public final List<j_2> userAgentEntries = new ArrayList<>();

    // Callbacks
    public q_2 onShowFileChooser = DefaultOnShowFileChooser.INSTANCE;
    public a_2 onStartLoading = DefaultOnStartLoading.INSTANCE;
    public a_2 onStopLoading = DefaultOnStopLoading.INSTANCE;

    public l_2 onJsGoPage = DefaultOnJsGoPage.INSTANCE;
    public p_2 onJsPostData = DefaultOnJsPostData.INSTANCE;
    public p_2 onJsVerifyPageInfo = DefaultOnJsVerifyPageInfo.INSTANCE;

    public l_2 onReceivedTitle = DefaultOnReceivedTitle.INSTANCE;
    public l_2 onPageStarted = DefaultOnPageStarted.INSTANCE;
    public l_2 onPageFinished = DefaultOnPageFinished.INSTANCE;

    public l_2 onShouldOverrideUrlLoading = DefaultOnShouldOverrideUrlLoading.INSTANCE;
    public l_2 onJsNotifyAppResult = DefaultOnJsNotifyAppResult.INSTANCE;
    public q_2 onReceivedError = DefaultOnReceivedError.INSTANCE;

    public l_2 onLoadResource = DefaultOnLoadResource.INSTANCE;

    public p_2 onPromoLayer = DefaultOnPromoLayer.INSTANCE;
    public l_2 onPushFeature = DefaultOnPushFeature.INSTANCE;
    public a_2 onLoginStatusChange = DefaultOnLoginStatusChange.INSTANCE;

    public l_2 goBookingItineraryPage = DefaultGoBookingItineraryPage.INSTANCE;
    public l_2 goAsiaYoMainPage = DefaultGoAsiaYoMainPage.INSTANCE;
    public l_2 goAutoEnterCartType = DefaultGoAutoEnterCartType.INSTANCE;

    public final WebViewBridge jsBridge = new WebViewBridge(this);

    // Back pressed callback
    public final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            goBack();
        }
    };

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
        defaultUserAgent = getSettings().getUserAgentString();
        setUserAgent();
        refreshUserAgent();
        setWebViewClient(new MomoWebViewClient(jsBridge, onBackPressedCallback));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        addJavascriptInterface(new MomoWebBridge(jsBridge), "momoShopAppBridge");
        setWebChromeClient(new MomoWebChromeClient(jsBridge));
    }

    // Keeps the parent from intercepting multi-touch gestures or gestures on zoomed-in content
    public final void handleTouchIntercept(MotionEvent event) {
        int pointerCount = event == null ? 1 : event.getPointerCount();
        boolean scaleOverflow = (newScale > oldScale) && !overScrolled;
        requestDisallowInterceptTouchEvent(pointerCount >= 2 || scaleOverflow);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        overScrolled = clampedY;
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer action = event == null ? null : event.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
            scrollTo(0, 1);
        }

        if (interceptTouchEventOnScaled) {
            handleTouchIntercept(event);
        }

        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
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

    public final void setUserAgent() {
        userAgentEntries.clear();
        userAgentEntries.add(new j_2("version", "5.39.0"));
        userAgentEntries.add(new j_2("monet", UrlRouter.getMonet()));
        userAgentEntries.add(new j_2("device", "android"));
        userAgentEntries.add(new j_2("deviceID", DeviceIdProvider.getOrCreateDeviceId()));
        userAgentEntries.add(new j_2("deviceName", Build.MODEL));
        userAgentEntries.add(new j_2("msgID", MoLog.INSTANCE.getMsgId()));
        userAgentEntries.add(new j_2("platform", "1"));
        userAgentEntries.add(new j_2(UA_KEY_USER_TOKEN, SessionManager.getToken()));
        userAgentEntries.add(new j_2("gaid", App.Companion.getInstance().getGaid()));
        userAgentEntries.add(new j_2("bundle", getContext().getPackageName()));
        userAgentEntries.add(new j_2("twm", UrlRouter.isTwm(this) ? "1" : "0"));
        userAgentEntries.add(new j_2(UA_KEY_CAN_USE_GOOGLE_PAY, UA_VALUE_NO));
        userAgentEntries.add(new j_2("canUseLinePay", UrlRouter.isLinePay(this) ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new j_2("CANUSEJKOPAY", UrlRouter.isJkoPay(this) ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new j_2("canUseEasyWallet", UrlRouter.isEasyWallet(this) ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new j_2("mowaSessionId", App.Companion.getInstance().getMowaSession().getSessionId()));
        userAgentEntries.add(new j_2("canTrackingAuthorized", UA_VALUE_YES));
        userAgentEntries.add(new j_2("isGMSAvailable", SafeExecutor.isGmsAvailable() ? UA_VALUE_YES : UA_VALUE_NO));
        userAgentEntries.add(new j_2("systemNotificationStatus", NotificationHelper2.isNotificationEnabled() ? "1" : "0"));
    }

    public final void refreshUserAgent() {
        StringBuilder builder = new StringBuilder();
        StringBuilder loggedBuilder = new StringBuilder();
        for (j_2 entry : userAgentEntries) {
            Object key = entry.e();
            Object value = entry.f();
            builder.append(key + ":" + value + ";");
            // The user token is masked in the copy that goes to logs
            loggedBuilder.append(key + ":" + (UA_KEY_USER_TOKEN.equals(key) ? "***" : value) + ";");
        }
        String entriesString = builder.toString();
        String userAgent = defaultUserAgent + " [MOMOSHOP " + entriesString + " MOMOSHOP] showTB=0";
        String loggedUserAgent = defaultUserAgent + " [MOMOSHOP " + loggedBuilder + " MOMOSHOP] showTB=0";
        getSettings().setUserAgentString(userAgent);
        AnalyticsTracker2.setAgent(userAgent);
        AppConfig.lastUa = userAgent;
        Logger.INSTANCE.log("Set WebView user agent string: " + loggedUserAgent);
        SafeExecutor.run(new UserAgentLogTask(loggedUserAgent));
    }

    public final void updateUserAgent(String key, String value) {
        j_2 entry = null;
        for (j_2 pair : userAgentEntries) {
            if (Objects.equals(pair.e(), key)) {
                entry = pair;
                break;
            }
        }
        if (entry != null) {
            int index = userAgentEntries.indexOf(entry);
            userAgentEntries.set(index, new j_2(key, value));
        } else {
            userAgentEntries.add(new j_2(key, value));
        }
        refreshUserAgent();
    }

    public final q_2 getOnShowFileChooser() {
        return onShowFileChooser;
    }

    public final void setOnShowFileChooser(q_2 callback) {
        onShowFileChooser = callback;
    }

    public final a_2 getOnStartLoading() {
        return onStartLoading;
    }

    public final void setOnStartLoading(a_2 callback) {
        onStartLoading = callback;
    }

    public final a_2 getOnStopLoading() {
        return onStopLoading;
    }

    public final void setOnStopLoading(a_2 callback) {
        onStopLoading = callback;
    }

    public final l_2 getOnJsGoPage() {
        return onJsGoPage;
    }

    public final void setOnJsGoPage(l_2 callback) {
        onJsGoPage = callback;
    }

    public final p_2 getOnJsPostData() {
        return onJsPostData;
    }

    public final void setOnJsPostData(p_2 callback) {
        onJsPostData = callback;
    }

    public final p_2 getOnJsVerifyPageInfo() {
        return onJsVerifyPageInfo;
    }

    public final void setOnJsVerifyPageInfo(p_2 callback) {
        onJsVerifyPageInfo = callback;
    }

    public final l_2 getOnReceivedTitle() {
        return onReceivedTitle;
    }

    public final void setOnReceivedTitle(l_2 callback) {
        onReceivedTitle = callback;
    }

    public final l_2 getOnPageStarted() {
        return onPageStarted;
    }

    public final void setOnPageStarted(l_2 callback) {
        onPageStarted = callback;
    }

    public final l_2 getOnPageFinished() {
        return onPageFinished;
    }

    public final void setOnPageFinished(l_2 callback) {
        onPageFinished = callback;
    }

    public final l_2 getOnShouldOverrideUrlLoading() {
        return onShouldOverrideUrlLoading;
    }

    public final void setOnShouldOverrideUrlLoading(l_2 callback) {
        onShouldOverrideUrlLoading = callback;
    }

    public final l_2 getOnJsNotifyAppResult() {
        return onJsNotifyAppResult;
    }

    public final void setOnJsNotifyAppResult(l_2 callback) {
        onJsNotifyAppResult = callback;
    }

    public final q_2 getOnReceivedError() {
        return onReceivedError;
    }

    public final void setOnReceivedError(q_2 callback) {
        onReceivedError = callback;
    }

    public final l_2 getOnLoadResource() {
        return onLoadResource;
    }

    public final void setOnLoadResource(l_2 callback) {
        onLoadResource = callback;
    }

    public final p_2 getOnPromoLayer() {
        return onPromoLayer;
    }

    public final void setOnPromoLayer(p_2 callback) {
        onPromoLayer = callback;
    }

    public final l_2 getOnPushFeature() {
        return onPushFeature;
    }

    public final void setOnPushFeature(l_2 callback) {
        onPushFeature = callback;
    }

    public final a_2 getOnLoginStatusChange() {
        return onLoginStatusChange;
    }

    public final void setOnLoginStatusChange(a_2 callback) {
        onLoginStatusChange = callback;
    }

    public final l_2 getGoBookingItineraryPage() {
        return goBookingItineraryPage;
    }

    public final void setGoBookingItineraryPage(l_2 callback) {
        goBookingItineraryPage = callback;
    }

    public final l_2 getGoAsiaYoMainPage() {
        return goAsiaYoMainPage;
    }

    public final void setGoAsiaYoMainPage(l_2 callback) {
        goAsiaYoMainPage = callback;
    }

    public final l_2 getGoAutoEnterCartType() {
        return goAutoEnterCartType;
    }

    public final void setGoAutoEnterCartType(l_2 callback) {
        goAutoEnterCartType = callback;
    }

    public final OnBackPressedCallback getOnBackPressedCallback() {
        return onBackPressedCallback;
    }

    public static final class Companion {
        public Companion() {}
    }
}
