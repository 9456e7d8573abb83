/*
 * Connects a custom web view to the native app: each WebViewCallback event is passed to an
 * optional second callback that the web view exposes, and also to the web view's own function
 * hooks. The other public methods act on the web view's context to open links, dialogs, toasts and
 * biometric prompts, or hand their arguments straight to a hook. Work that must touch the UI goes
 * through postAction, which posts it to the web view so it runs later on the main thread.
 * Biometric prompts report back either by evaluating a JavaScript result function with true or
 * false, or by turning the dialog fragment's integer result into a snackbar or dialog. The single
 * wrapped web view is the only state, and every method and nested class shares it.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import com.dorviria.biometric.BiometricAuth;
import com.dorviria.biometric.BiometricAuthKt;
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;
import com.dorviria.mobile.shoppingv2.android.R;

import message.MessageBuilder;
import message.MessageShower;

import app.text.ConfirmDialogBuilder;
import app.text.SafeExecutor;

import goods.widgets.WebViewCallback;

import util.ViewUtils;

import alarm.ContextUtils;

import app.core.AppConfig;

import app.action.PageType;

import app.biometric.BindBiometricDialogFragment;

import app.intent.AppLinkLauncher;
import navigation.Navigator;
import app.intent.NotifyAppBridge;

import app.session.SessionManager;

import logging.Logger;

/**
 * Fans each callback out to the wrapped view's hooks and its optional event callback. The nested
 * Lambda classes are the Kotlin-style functions handed to those hooks and to the biometric APIs.
 */
public final class WebViewBridge implements WebViewCallback {

    /**
     * Public so the static helpers and nested classes can reach it; every method reads its hooks,
     * context and settings from this one view.
     */
    public final MomoWebView webView;

    public WebViewBridge(MomoWebView mw) {
        // Rejects a null view at construction with the Kotlin intrinsic, because every later call
        // dereferences it without checking.
        Intrinsics.checkNotNullParameter(mw, "webView");

        this.webView = mw;
    }

    public final void postAction(final Function0 action) {
        // View.post queues the action on the view's message queue, so it runs on the UI thread
        // after the current call returns, whatever thread calls in; the Unit the action returns is
        // discarded.
        this.webView.post(() -> {
            action.invoke();
        });
    }

    @Override
    public void onContextReady(Context context) {
        // The optional event callback is told first. The start-loading hook runs only after it,
        // and asynchronously through postAction.
        WebViewCallback eventCallback = this.webView.getWebViewEvent();
        if (eventCallback != null) {
            eventCallback.onContextReady(context);
        }

        postAction(() -> {
            webView.getOnStartLoading().invoke();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLoadUrl(String url) {
        // Logs the start URL through SafeExecutor before any listener sees the event.
        SafeExecutor.runSafely(new PageStartedLogAction(url));

        final WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.onLoadUrl(url);
        }

        // The hook takes a non-null string, so a null URL becomes ""; the event callback above
        // still received the raw value.
        this.webView.getOnPageStarted().invoke(url != null ? url : "");
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // The web view's own hook decides first, and only when it answers false is the optional
        // event callback asked. Example: hook false and no event callback gives false. The cast
        // unboxes the hook's result, so the hook must return a Boolean.
        boolean overrideUrl = (Boolean) this.webView.getOnShouldOverrideUrlLoading().invoke(url != null ? url : "");
        if (!overrideUrl) {
            WebViewCallback event = this.webView.getWebViewEvent();
            if (event == null || !event.shouldOverrideUrl(url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onUrlLoaded(String url) {
        SafeExecutor.runSafely(new PageFinishedLogAction(url));

        // Each finished page refreshes the user-agent entry keyed userToken with the current
        // session token, so a login or logout between pages is sent on the next load.
        this.webView.updateUserAgent("userToken", SessionManager.getToken());

        WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.onUrlLoaded(url);
        }

        // While scale interception is on, built-in zoom controls are switched on after each load;
        // nothing in this class switches them off again.
        MomoWebView scaleCtl = this.webView;
        if (scaleCtl.getInterceptTouchEventOnScaled()) {
            scaleCtl.getSettings().setBuiltInZoomControls(true);
        }

        this.webView.getOnPageFinished().invoke(url != null ? url : "");
    }

    @Override
    public void onPageFinished(Context context) {
        WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.onPageFinished(context);
        }

        // The stop-loading hook is posted, so it runs after both the event callback and the return
        // of this method.
        postAction(() -> {
            webView.getOnStopLoading().invoke();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLoginResult(boolean loginSuccess, String message) {
        WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.onLoginResult(loginSuccess, message);
        }
    }

    @Override
    public void onReload() {
        WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.onReload();
        }

        // A reload is passed on to the login-status hook, posted to the UI thread after the event
        // callback has run.
        postAction(() -> {
            webView.getOnLoginStatusChange().invoke();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebViewCallback event = this.webView.getWebViewEvent();
        // Both handlers always run, the event callback first and then the hook, because each
        // result is computed before the OR; a true from either one claims the chooser. Example:
        // event false and hook true gives true.
        boolean eventResult = event != null ? event.onFileChooser(webView, filePathCallback, fileChooserParams) : false;

        // The hook's Object result is unboxed, so it must be a Boolean.
        boolean callbackResult = (Boolean) this.webView.getOnShowFileChooser().invoke(webView, filePathCallback, fileChooserParams);
        return eventResult || callbackResult;
    }

    @Override
    public void showTitle(String title) {
        WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.showTitle(title);
        }
    }

    @Override
    public void onBack2() {
        WebViewCallback event = this.webView.getWebViewEvent();
        if (event != null) {
            event.onBack2();
        }
    }

    public void loadResource(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.webView.getOnLoadResource().invoke(url);
    }

    public void onReceivedError(int errorPage, String message, String errorMessage) {
        // Null messages become "" for the hook; the error code is passed through unchanged.
        this.webView.getOnReceivedError().invoke(errorPage, message != null ? message : "", errorMessage != null ? errorMessage : "");
    }

    public void onReceivedTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.webView.getOnReceivedTitle().invoke(title);
    }

    public void onScaleChanged(float oldScale, float newScale) {
        final MomoWebView webView = this.webView;
        // Does nothing unless the view intercepts touches while scaled.
        if (webView.getInterceptTouchEventOnScaled()) {
            // newScale follows every change, but oldScale is stored only while it is still 0.0f,
            // so it keeps the scale from before the first change. Example: 1.0→1.5 then 1.5→2.0
            // leaves oldScale 1.0 and newScale 2.0.
            webView.setNewScale(newScale);
            if (webView.getOldScale() == 0.0f) {
                webView.setOldScale(oldScale);
            }

            // The first scaled change pins the layout height to the current measured height, so
            // later scaling cannot resize the view; the lockViewHeight flag makes this happen
            // once.
            if (!webView.getLockViewHeight()) {
                webView.setLockViewHeight(true);
                webView.getLayoutParams().height = webView.getHeight();
            }
        }
    }

    public void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        final Context context = this.webView.getContext();
        // Opening is left to AppLinkLauncher, using the web view's context.
        AppLinkLauncher.openWebUrl(context, url);
    }

    public void openUrlWithTitle(String url, String title) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");

        final Context context = this.webView.getContext();
        AppLinkLauncher.shareText(context, url, null);
    }

    public void openExternal(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        AppLinkLauncher.openLink(this.webView.getContext(), url);
    }

    public void openWebPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        final Context context = this.webView.getContext();
        // The navigator receives a page model with the footbar turned off and request code -1.
        final WebPageURLResult model = new WebPageURLResult();
        model.setFootbar(false);
        model.setUrl(url);

        final int RequestCode = -1;
        Navigator.WebPageNavigator.openBrowserDefault(context, model, RequestCode, false, null, 24, null);
    }

    public void checkBiometric() {
        // Mask 2 makes the helper replace the null callback with NoOpCallback, so the dialog's
        // result is ignored.
        showBiometricFragmentWithDefaults(this, BindBiometricDialogFragment.BiometricType.Biometric.getKey(), null, 2, null);
    }

    public void showAuthentication(String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        final String titleText = title;
        final String subtitleText = subtitle;

        // The whole prompt runs on the UI thread. A context that is not itself a FragmentActivity
        // ends the action silently, and the page then gets no result.
        postAction(() -> {
            FragmentActivity activity = webView.getContext() instanceof FragmentActivity
                    ? (FragmentActivity) webView.getContext()
                    : null;
            if (activity != null) {
                BiometricAuth.Companion instance = BiometricAuth.Companion;
                if (instance.canAuthenticate(activity)) {
                    // Failure, cancel and success each call setAuthenticationResult through the
                    // nested actions; the empty lambda before them does nothing.
                    BiometricAuthKt.authenticateActivity(activity, titleText, subtitleText, "", null, () -> Unit.INSTANCE, new AuthFailedAction(WebViewBridge.this), new AuthCancelAction(WebViewBridge.this), new AuthSuccessAction(WebViewBridge.this));
                } else {
                    // Without biometric support the page is told false at once.
                    webView.evaluateJavascript("javascript:setAuthenticationResult(false)", null);
                }
            }

            return Unit.INSTANCE;
        });
    }

    public void showECTicketAuthentication(String title, String subtitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        final String titleText = title;
        final String subtitleText = subtitle;

        // Same flow as showAuthentication, but every outcome is reported through
        // setECTicketAuthenticationResult.
        postAction(() -> {
            FragmentActivity activity = webView.getContext() instanceof FragmentActivity
                    ? (FragmentActivity) webView.getContext()
                    : null;
            if (activity != null) {
                BiometricAuth.Companion instance = BiometricAuth.Companion;
                if (instance.canAuthenticate(activity)) {
                    BiometricAuthKt.authenticateActivity(activity, titleText, subtitleText, "", null, () -> Unit.INSTANCE, new ECTicketAuthFailedAction(WebViewBridge.this), new ECTicketAuthCancelAction(WebViewBridge.this), new ECTicketAuthSuccessAction(WebViewBridge.this));
                } else {
                    webView.evaluateJavascript("javascript:setECTicketAuthenticationResult(false)", null);
                }
            }

            return Unit.INSTANCE;
        });
    }

    public void showBiometricEnable() {
        Context context = this.webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "webView.context");

        // findActivity resolves the context to its ComponentActivity. A missing activity, or one
        // that is not yet resumed, ends the call without showing anything.
        ComponentActivity activity = ContextUtils.findActivity(context);
        if (activity == null) {
            return;
        }

        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }

        BiometricAuth.Companion instance = BiometricAuth.Companion;

        Context webViewContext = this.webView.getContext();
        Intrinsics.checkNotNullExpressionValue(webViewContext, "webView.context");
        // Devices that can authenticate get the enable dialog, and EnableBiometricCallback turns
        // its result into a snackbar or dialog. Other devices get the reminder dialog, queued with
        // runOnUiThread.
        if (instance.canAuthenticate(webViewContext)) {
            // showBiometricFragment checks again for the resumed state and biometric support, and
            // it also needs the context itself to be a FragmentActivity.
            showBiometricFragment(BindBiometricDialogFragment.BiometricType.BiometricECTicketEnable.getKey(),
                    new EnableBiometricCallback(activity, this));
        } else {
            activity.runOnUiThread(() -> showBiometricRemindDialog(activity, this));
        }
    }

    /**
     * Asks the user to rate the app, for the web page's showAppRatingAlert call. Rating opens the
     * app's store page; the other button only closes the dialog.
     */
    public static void showAppRatingAlert(Context context) {
        if (context == null) {
            return;
        }
        new ConfirmDialogBuilder(context)
                .setTitle(ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.app_rating_title))
                .setMessage(ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.app_rating_message))
                .setPositiveButton(ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.app_rating_positive),
                        (dialog, which) -> AppLinkLauncher.openWebUrl(context, AppConfig.instance.buildStoreUrl("app_rating")))
                .setNegativeButton(ViewUtils.getString(context, com.dorviria.mobile.shoppingv2.android.R.string.text_cancel), null)
                .show();
    }

    private static void showBiometricRemindDialog(ComponentActivity activity, WebViewBridge bridge) {
        // Reminder dialog built on the activity and not cancelable; its single positive button
        // shows a snackbar anchored on the web view.
        new ConfirmDialogBuilder(activity)
                .setMessage(ViewUtils.getString(activity, com.dorviria.mobile.shoppingv2.android.R.string.biometric_remind))
                .setPositiveButton(activity.getString(R.string.parking_add_car_submit_btn_text),
                        (dialog, which) -> MessageShower.show(
                                new MessageBuilder.SnackbarMessage(ViewUtils.getString(activity, com.dorviria.mobile.shoppingv2.android.R.string.ec_ticket_transfer_success)),
                                bridge.webView))
                .setCancelable(false)
                .show();
    }

    public final void showBiometricBind() {
        Context context = this.webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "webView.context");

        // Only the activity lookup happens here; showBiometricFragment checks the lifecycle and
        // biometric support before anything is shown.
        ComponentActivity activity = ContextUtils.findActivity(context);
        if (activity == null) {
            return;
        }

        showBiometricFragment(BindBiometricDialogFragment.BiometricType.BiometricECTicket.getKey(), result -> {
            // The Function1 argument is unboxed to an int: -1 takes the dialog branch, and any
            // other value is looked up as a string resource and shown as a snackbar.
            int messageRes = ((Number) result).intValue();

            if (messageRes != -1) {
                final Context webContext = webView.getContext();
                final String message = ViewUtils.getString(webContext, messageRes);

                final MessageBuilder messageBuilder = new MessageBuilder.SnackbarMessage(message);
                MessageShower.show(messageBuilder, webView);
            } else {
                Context dialogContext = webView.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "webView.context");

                // On -1 a dialog with a single OK close button is shown, and it cannot be
                // dismissed by cancel.
                new ConfirmDialogBuilder(dialogContext)
                        .setMessage(ViewUtils.getString(activity, com.dorviria.mobile.shoppingv2.android.R.string.ec_ticket_transfer_success_bind_fail))
                        .addCloseButton(com.dorviria.mobile.shoppingv2.android.R.string.text_ok)
                        .setCancelable(false)
                        .show();

                ViewUtils.getString(activity, com.dorviria.mobile.shoppingv2.android.R.string.ec_ticket_transfer_success_bind_fail);
            }

            return Unit.INSTANCE;
        });
    }

    public final void sendActionResult(String type, String value) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");
        ActionResult actionResult = new ActionResult();
        // The type string is converted to an int by ViewUtils.toInt before PageType handles the
        // action.
        actionResult.setType(ViewUtils.toInt(type));
        actionResult.setValue(value);
        Context context = this.webView.getContext();
        String simpleName = WebViewBridge.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        // This class's simple name is passed as the source tag, with false and two nulls for the
        // other arguments.
        PageType.Companion.handleAction(context, actionResult, false, simpleName, null, null);
    }

    public void postData(String url, String data) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(data, "data");
        // The URL and data go to the hook unchanged, on the calling thread.
        this.webView.getOnJsPostData().invoke(url, data);
    }

    public void jsGoPage(String page) {
        this.webView.getOnJsGoPage().invoke(page);
    }

    public void verifyJsPageInfo(final String token, final String custNo) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(custNo, "custNo");

        AppConfig.isTestMode = false;
        AppConfig.isLogEnabled = false;

        // The hook runs later on the UI thread, with the token and number this method was given.
        postAction(() -> {
            webView.getOnJsVerifyPageInfo().invoke(token, custNo);
            return Unit.INSTANCE;
        });
    }

    public void notifyApp(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        final Context context = this.webView.getContext();
        // dispatch runs synchronously on the calling thread; only the delivery of its result to
        // the hook is posted, so the result is fixed before the post.
        final NotifyAppResult result = NotifyAppBridge.dispatch(context, key, value);
        postAction(() -> {
            webView.getOnJsNotifyAppResult().invoke(result);
            return Unit.INSTANCE;
        });
    }

    public final void goAsiaYoMainPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        // Logs the URL through the shared Logger, then calls the hook directly on the calling
        // thread without postAction; the next two methods follow the same pattern.
        Logger logger = Logger.instance;
        logger.log("goAsiaYoMainPage: " + url);
        webView.getGoAsiaYoMainPage().invoke(url);
    }

    public final void goBookingItineraryPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        Logger logger = Logger.instance;
        logger.log("goBookingItineraryPage: " + url);
        webView.getGoBookingItineraryPage().invoke(url);
    }

    public final void goAutoEnterCartType(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        Logger logger = Logger.instance;
        logger.log("autoEnterCartType: " + url);
        webView.getGoAutoEnterCartType().invoke(url);
    }

    public final void showShortToast(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.webView.post(() -> {
            // 0 is Toast.LENGTH_SHORT; posting keeps the toast creation on the UI thread.
            Toast.makeText(this.webView.getContext(), msg, 0).show();
        });
    }

    public final void showLongToast(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.webView.post(() -> {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.webView.getContext(), msg, 1).show();
        });
    }

    public final void promoLayer(String promoId, String json) {
        Intrinsics.checkNotNullParameter(promoId, "promoId");
        Intrinsics.checkNotNullParameter(json, "json");
        // Both strings reach the hook unparsed.
        webView.getOnPromoLayer().invoke(promoId, json);
    }

    public final void finishActivity() {
        Context context = this.webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "webView.context");
        // findActivity unwraps the context; if no activity is found the call does nothing.
        Activity activity = ContextUtils.findActivity(context);
        if (activity != null) {
            activity.finish();
        }
    }

    public final void pushFeature(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        webView.getOnPushFeature().invoke(url);
    }

    public final void showBiometricFragment(String tag, final Function1 callback) {
        // Only a context that is itself a FragmentActivity qualifies; with any other context
        // activity stays null and the method returns early.
        Object activityObj = webView.getContext() instanceof FragmentActivity
                ? (FragmentActivity)webView.getContext()
                : null;
        FragmentActivity activity = (FragmentActivity)activityObj;

        // active stays false unless the lifecycle and its state are present and the state is at
        // least RESUMED, because showing a dialog fragment after the activity has saved its state
        // would throw.
        boolean active = false;
        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State state = lifecycle.getCurrentState();
                if (state != null) {
                    active = state.isAtLeast(Lifecycle.State.RESUMED);
                }
            }
        }
        if (!active) {
            return;
        }

        final FragmentManager fm = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "activity.supportFragmentManager");

        BiometricAuth.Companion companion = BiometricAuth.Companion;
        Context context = webView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "webView.context");

        // Without biometric support no dialog appears and the callback is never invoked. Otherwise
        // BiometricDialogAction creates the dialog later, on the UI thread.
        if (companion.canAuthenticate(context)) {
            postAction(new BiometricDialogAction(callback, fm, tag));
        }
    }

    /**
     * Kotlin-style default-argument bridge in which bit 2 of mask marks the callback as omitted.
     * Example: mask 2 gives 2 & 2 = 2, so NoOpCallback is used, while mask 0 keeps the caller's
     * callback.
     */
    public static void showBiometricFragmentWithDefaults(WebViewBridge bridge, String tag, final Function1 callback, int mask, Object obj) {
        Function1 eventHandler = (mask & 2) != 0 ? NoOpCallback.INSTANCE : callback;
        bridge.showBiometricFragment(tag, eventHandler);
    }

    /**
     * Tells the page that standard authentication succeeded by calling its result function with
     * true.
     */
    private static final class AuthSuccessAction extends Lambda implements Function0 {
        private final WebViewBridge bridge;

        public AuthSuccessAction(WebViewBridge webViewBridge) {
            // super(0) declares the Lambda's arity as zero, matching Function0.
            super(0);
            this.bridge = webViewBridge;
        }

        @Override
        public Unit invoke() {
            MomoWebView momoWebView = bridge.webView;
            String scriptCode = "javascript:setAuthenticationResult(true)";
            // The script keeps its javascript: prefix; a null ValueCallback discards whatever the
            // script returns.
            momoWebView.evaluateJavascript(scriptCode, (ValueCallback)null);
            return Unit.INSTANCE;
        }
    }

    /**
     * A cancelled prompt answers the page false, the same as a failed attempt.
     */
    private static final class AuthCancelAction extends Lambda implements Function0 {
        private final WebViewBridge bridge;

        public AuthCancelAction(WebViewBridge webViewBridge) {
            super(0);
            this.bridge = webViewBridge;
        }

        @Override
        public Unit invoke() {
            MomoWebView momoWebView = bridge.webView;
            String scriptCode = "javascript:setAuthenticationResult(false)";
            momoWebView.evaluateJavascript(scriptCode, (ValueCallback)null);
            return Unit.INSTANCE;
        }
    }

    /**
     * A failed attempt also reports false, so the page cannot tell failure from cancellation.
     */
    private static final class AuthFailedAction extends Lambda implements Function0 {
        private final WebViewBridge bridge;

        public AuthFailedAction(WebViewBridge webViewBridge) {
            super(0);
            this.bridge = webViewBridge;
        }

        @Override
        public Unit invoke() {
            MomoWebView momoWebView = bridge.webView;
            String scriptCode = "javascript:setAuthenticationResult(false)";
            momoWebView.evaluateJavascript(scriptCode, (ValueCallback)null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Debug log for a page start, wrapped as a Function0 so SafeExecutor can run it.
     */
    private static final class PageStartedLogAction extends Lambda implements Function0
    {
        private final String url;

        PageStartedLogAction(String url) {
            super(0);
            this.url = url;
        }

        @Override
        public Unit invoke() {
            Logger.INSTANCE.debug("[MomoWebView] onPageStarted " + url);
            return Unit.INSTANCE;
        }
    }

    /**
     * Matching debug log for a finished page.
     */
    private static final class PageFinishedLogAction extends Lambda implements Function0 {
        private final String url;

        public PageFinishedLogAction(String url) {
            super(0);
            this.url = url;
        }

        @Override
        public Unit invoke() {
            Logger.INSTANCE.debug("[MomoWebView] onPageFinished " + url);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reports a successful ticket authentication to the page as true.
     */
    private static final class ECTicketAuthSuccessAction extends Lambda implements Function0 {
        private final WebViewBridge bridge;

        public ECTicketAuthSuccessAction(WebViewBridge webViewBridge) {
            super(0);
            this.bridge = webViewBridge;
        }

        @Override
        public Unit invoke() {
            MomoWebView momoWebView = bridge.webView;
            String scriptCode = "javascript:setECTicketAuthenticationResult(true)";
            momoWebView.evaluateJavascript(scriptCode, (ValueCallback) null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Ticket cancellation reports false.
     */
    private static final class ECTicketAuthCancelAction extends Lambda implements Function0 {
        private final WebViewBridge bridge;

        public ECTicketAuthCancelAction(WebViewBridge webViewBridge) {
            super(0);
            this.bridge = webViewBridge;
        }

        @Override
        public Unit invoke() {
            MomoWebView momoWebView = bridge.webView;
            String scriptCode = "javascript:setECTicketAuthenticationResult(false)";
            momoWebView.evaluateJavascript(scriptCode, (ValueCallback) null);
            return Unit.INSTANCE;
        }
    }

    /**
     * A failed ticket attempt reports false, the same as cancellation.
     */
    private static final class ECTicketAuthFailedAction extends Lambda implements Function0 {
        private final WebViewBridge bridge;

        public ECTicketAuthFailedAction(WebViewBridge webViewBridge) {
            super(0);
            this.bridge = webViewBridge;
        }

        @Override
        public Unit invoke() {
            MomoWebView momoWebView = bridge.webView;
            String scriptCode = "javascript:setECTicketAuthenticationResult(false)";
            momoWebView.evaluateJavascript(scriptCode, (ValueCallback) null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the callback, fragment manager and tag captured in showBiometricFragment until the
     * posted action runs.
     */
    private static final class BiometricDialogAction extends Lambda implements Function0 {
        private final Function1 callback;
        private final FragmentManager manager;
        private final String tag;

        public BiometricDialogAction(Function1 callback, FragmentManager manager, String tag) {
            super(0);
            this.callback = callback;
            this.manager = manager;
            this.tag = tag;
        }

        @Override
        public Unit invoke() {
            // The fragment receives the callback and later passes it its integer result; the tag
            // is the name the fragment manager stores the dialog under.
            BindBiometricDialogFragment dialogFragment = new BindBiometricDialogFragment(callback);
            dialogFragment.show(manager, tag);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless singleton used when no callback is given. It still unboxes its argument, so a
     * result that is not a Number throws ClassCastException.
     */
    private static final class NoOpCallback extends Lambda implements Function1 {
        public static final NoOpCallback INSTANCE;

        static {
            // Built once in the static initializer, so every default call shares one instance.
            NoOpCallback instance = new NoOpCallback();
            INSTANCE = instance;
        }

        NoOpCallback() {
            super(1);
        }

        public Unit onResult(int result) {
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object result) {
            return onResult(((Number) result).intValue());
        }
    }

    /**
     * Handles the enable dialog's result, using the activity captured when the dialog was opened
     * for resource lookup.
     */
    private static final class EnableBiometricCallback extends Lambda implements Function1 {
        private final ComponentActivity activity;
        private final WebViewBridge bridge;


        public EnableBiometricCallback(ComponentActivity activity, WebViewBridge bridge) {
            super(1);
            this.activity = activity;
            this.bridge = bridge;
        }

        public Unit onResult(int result) {
            // Any value other than -1 is read as a string resource id and shown as a snackbar on
            // the web view; -1 shows a dialog with an OK close button that cannot be cancelled.
            if (result != -1) {
                final String message = ViewUtils.getString(activity, result);

                final MessageBuilder messageBuilder = new MessageBuilder.SnackbarMessage(message);
                MessageShower.show(messageBuilder, bridge.webView);
            } else {
                Context context = bridge.webView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "webView.context");

                new ConfirmDialogBuilder(context)
                        .setMessage(ViewUtils.getString(activity, com.dorviria.mobile.shoppingv2.android.R.string.ec_ticket_transfer_success_enable_fail))
                        .addCloseButton(com.dorviria.mobile.shoppingv2.android.R.string.text_ok)
                        .setCancelable(false)
                        .show();
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object result) {
            // Unboxes the generic argument, so the fragment must pass a Number.
            return onResult(((Number) result).intValue());
        }
    }
}
