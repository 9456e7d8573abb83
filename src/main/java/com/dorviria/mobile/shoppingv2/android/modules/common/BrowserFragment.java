/*
 * Hosts one WebView page, loads its start URL and links what the page does to native screens,
 * login, Google Pay, calendar and file upload. A newInstance factory stores the options as
 * arguments. onCreateView builds the view once, reads the arguments and runs setupWebView, which
 * registers the WebView handlers. setupWebView then loads the start URL at once, or only after the
 * Google Pay readiness reply arrives in onReadyResult. Web events go to whichever host interfaces
 * onAttach found. The pending file-chooser callback is shared by the chooser dialog, the
 * permission checks and the activity results, and it is answered with null or with the picked URIs
 * before it is cleared.
 */
package com.dorviria.mobile.shoppingv2.android.modules.common;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.galsaro.molog.MoLogEventHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.CalenderEvent;
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature;
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.mobile.shoppingv2.android.modules.asiayo.AsiaYoActivity;
import com.dorviria.mobile.shoppingv2.android.modules.browser.BrowserActivity;
import com.dorviria.mobile.shoppingv2.android.modules.cart.CartActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.InfoWebViewActivity;
import com.dorviria.mobile.shoppingv2.android.modules.allenix.GoodsCommentActivity;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.DefaultCameraActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiActivity;
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiBranchActivity;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import app.text.ConfirmDialogBuilder;

import permission.PermissionRequest;
import permission.PermissionNames;

import app.ui.BaseFragment;

import app.binding.BrowserFragmentBinding;

import goods.widgets.WebViewCallback;
import goods.widgets.ActionCallback;
import goods.widgets.UrlCallback;

import alarm.UrlHelper;
import alarm.ActivityUtils;

import kotlin.Unit;

import org.json.JSONObject;

import navigation.Navigator;
import app.intent.NotifyAppBridge;
import app.intent.LineLoginHelper;
import app.intent.CalendarEventWriter;
import app.intent.FacebookLoginHelper;
import app.intent.GoogleLoginHelper;
import app.intent.UrlCheckUtils;

import com.google.android.gms.wallet.AutoResolveHelper;
import app.payment.googlepay.GooglePayment;

import app.action.PageType;
import app.page.PageTarget;
import app.session.SessionManager;
import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;
import app.tracking2.TrackingKeys;
import app.core.AppConfig;
import ui.transform.WebViewWatchDog;
import app.member.eticket.SelectionCallback;
import logging.Logger;
import util.ViewUtils;
import resources.FragmentResourceUtils;
import helper.LoginStateHelper;

import java.util.ArrayList;

/**
 * Also acts as the WebView's event listener and as the Google Pay helper's callback, so results
 * from the page, the payment client and the host activity all arrive at this one object.
 */
public class BrowserFragment extends BaseFragment implements
        com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Result>,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        WebViewCallback,
        GooglePayment.GooglePaymentCallback {

    /**
     * Argument keys written by the newInstance factories and read back in readArguments;
     * ARGUMENT_OPEN_ID_CLIENT_ID is read but no factory here writes it, so oauthClientId stays
     * empty unless another caller supplies it.
     */
    private static final String ARGUMENT_URL = "bundle_url";
    private static final String ARGUMENT_SHOW_LOADING = "bundle_show_loading";
    private static final String ARGUMENT_OPEN_CACHE = "bundle_open_cache";
    private static final String ARGUMENT_USE_GOOGLE_PAY = "bundle_use_google_pay";
    private static final String ARGUMENT_POST_DATA = "bundle_post_data";
    private static final String ARGUMENT_IS_FAQ = "bundle_is_faq";
    private static final String ARGUMENT_OPEN_ID_CLIENT_ID = "bundle_open_id_client_id";

    public BrowserFragmentBinding binding;
    /**
     * Controls the progress indicator: a pull-to-refresh reload sets it false so that one reload
     * runs without the progress overlay, and onContextReady sets it back to true.
     */
    public boolean showLoading = true;
    public boolean openCache = false;
    public boolean useGooglePay = false;
    public String initialUrl;
    public String postData;
    public boolean isFaq = false;

    /**
     * Each request holds its dialog texts and the permissions it asks for;
     * onRequestPermissionsResult passes every result to all three.
     */
    public final PermissionRequest cameraPermission = new PermissionRequest(R.string.camera_permissions, R.string.dialog_permission_camera_title, R.string.camera_permissions, new ArrayList<>() {{
        add(Manifest.permission.CAMERA);
    }});
    public final PermissionRequest galleryPermission = new PermissionRequest(R.string.gallery_permissions, R.string.dialog_permission_gallery_title, R.string.gallery_permissions, new ArrayList<>() {{
        add(PermissionNames.galleryPermission());
    }});
    public final PermissionRequest calendarPermission = new PermissionRequest(R.string.calender_permissions, R.string.calender_permission_denied, R.string.calender_permissions, new ArrayList<>() {{
        add(Manifest.permission.WRITE_CALENDAR);
        add(Manifest.permission.READ_CALENDAR);
    }});

    public String oauthClientId = "";
    /**
     * The WebView's pending file-chooser callback; it holds at most one callback, and each stored
     * callback is answered once, either by cancelFileCallback with null or by
     * handleFileChooserResult.
     */
    public ValueCallback filePathCallback;

    public WebViewWatchDog jsBridge;

    public GooglePayment googlePayHelper;

    /**
     * Host-side listeners, set in onAttach only when the host context implements each interface,
     * so any of them may be null and the forwarding methods check before calling.
     */
    public WebViewCallback browserCallback;
    public UrlCallback webViewCallback;
    public SelectionCallback promoLayerCallback;
    public WebSettings webSettings;
    public ActionCallback lifecycleCallback;
    public NotifyAppListener notifyAppListener;

    /**
     * Launches the goods comment screen from openGoodsComment; its result goes to
     * refreshOrderDetail.
     */
    public ActivityResultLauncher<Intent> fileChooserLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::refreshOrderDetail);

    /**
     * Only the ReviewGoods result code updates the page: it passes the returned message and
     * orderNo extras to the page's refreshOrderDetailView script. Any other result code, including
     * a cancel, leaves the page unchanged.
     */
    private void refreshOrderDetail(ActivityResult result) {
        if (result.getResultCode() == PageType.ReviewGoods.getCode()) {
            String message = result.getData().getStringExtra("message");
            String orderNo = result.getData().getStringExtra("orderNo");
            BrowserFragmentBinding binding = this.binding;
            binding.browser.evaluateJavascript("javascript:refreshOrderDetailView(\""+ message+ "\",\""+ orderNo + "\")", null);
        }
    }

    /**
     * Runs 500 ms after a token login so the host reloads once the login POST has been sent.
     */
    private void notifyPageInfoReady() {
        browserCallback.onReload();
    }

    /**
     * Handler for the page's verifyPageInfo callback. It signs in only when both values are
     * non-empty and otherwise does nothing. It returns Unit because the WebView stores the handler
     * as a Kotlin function.
     */
    private Unit loginWithToken(String token, String custNo) {
        if (!token.isEmpty() && !custNo.isEmpty()) {
            // Stores the session before the user agent is rebuilt and the login page is posted, so
            // both use the new token and customer number.
            SessionManager.setLoggedIn(true);
            SessionManager.setToken(token);
            SessionManager.setCustNo(custNo);
            // Signs out of any Facebook session so it cannot stay active under the new account.
            FacebookLoginHelper.logout();

            AnalyticsTracker2.sendLabeledEvent(
                    "",
                    FragmentResourceUtils.getString(this, R.string.ga_category_token),
                    FragmentResourceUtils.getString(this, R.string.ga_action_receiver)
            );
            AnalyticsTracker2.sendLabeledEvent(
                    "",
                    FragmentResourceUtils.getString(this, R.string.ga_category_custno),
                    FragmentResourceUtils.getString(this, R.string.ga_action_receiver));

            MoLogEventHelper.login(token, custNo);
            LoginStateHelper.update("");
            binding.browser.setUserAgent();
            binding.browser.refreshUserAgent();

            String fullUrl = AppConfig.mobileHomeUrl + "edm.momo?npn=1vEIBVsGJW9Y&n=1";
            // For token "abc" the body becomes "&token=abc&showTB=0" and is sent as the POST body
            // to the home URL.
            String body = "&token=" + token + "&showTB=0";
            postUrlWithBody(fullUrl, body);
            AppConfig.isVisibleFlow.setValue(true);
            // Posted to the WebView's handler queue, so the host is told only after the current
            // work and the 500 ms delay have passed.
            binding.browser.postDelayed(this::notifyPageInfoReady, 500);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a fragment with the progress indicator on and every other option left at the defaults
     * in readArguments: no cache, no Google Pay, no POST body, not FAQ.
     */
    public static BrowserFragment newInstance(String url) {
        Bundle a = new Bundle();
        a.putString(ARGUMENT_URL, url);
        a.putBoolean(ARGUMENT_SHOW_LOADING, true);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(a);
        return fragment;
    }

    /**
     * Like newInstance, but useGooglePay makes setupWebView wait for the readiness check before
     * loading the page, and onResume and onPause then register and unregister the OTP receiver.
     */
    public static BrowserFragment newInstanceWithGooglePay(String url, boolean useGooglePay) {
        Bundle a = new Bundle();
        a.putString(ARGUMENT_URL, url);
        a.putBoolean(ARGUMENT_SHOW_LOADING, true);
        a.putBoolean(ARGUMENT_USE_GOOGLE_PAY, useGooglePay);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(a);
        return fragment;
    }

    /**
     * Passing a non-null postData makes loadInitialUrl POST it to the URL instead of using GET;
     * isFaq sends every overridden link to native screens (see handleUrlOverride).
     */
    public static BrowserFragment newInstanceWithPost(String url, boolean useGooglePay, String postData, boolean isFaq) {
        Bundle a = new Bundle();
        a.putString(ARGUMENT_URL, url);
        a.putBoolean(ARGUMENT_SHOW_LOADING, true);
        a.putBoolean(ARGUMENT_USE_GOOGLE_PAY, useGooglePay);
        a.putString(ARGUMENT_POST_DATA, postData);
        a.putBoolean(ARGUMENT_IS_FAQ, isFaq);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(a);
        return fragment;
    }

    /**
     * Only factory that can turn the progress indicator off or make the first load prefer the
     * cache (enableWebCache).
     */
    public static BrowserFragment newInstanceWithOptions(String url, boolean isShowLoading, boolean isOpenCache, boolean useGooglePay) {
        Bundle a = new Bundle();
        a.putString(ARGUMENT_URL, url);
        a.putBoolean(ARGUMENT_SHOW_LOADING, isShowLoading);
        a.putBoolean(ARGUMENT_OPEN_CACHE, isOpenCache);
        a.putBoolean(ARGUMENT_USE_GOOGLE_PAY, useGooglePay);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(a);
        return fragment;
    }

    public BrowserFragment() {
    }

    /**
     * Implemented by a host activity that wants every notifyApp message from the page, after this
     * fragment has handled the Google Pay and calendar commands.
     */
    public interface NotifyAppListener {
        void onNotifyApp(NotifyAppResult result);
    }

    @Override
    public void showTitle(String title) {
        if (this.browserCallback != null) {
            this.browserCallback.showTitle(title);
        }
    }

    /**
     * Runs before a page loads and also from initGooglePay. Normally it shows progress and tells
     * the host through onRetry; after a pull-to-refresh it skips both once and restores the flag.
     */
    @Override
    public void onContextReady(Context context) {
        if (showLoading) {
            setProgressVisible(true);
            if (lifecycleCallback != null) {
                lifecycleCallback.onRetry();
            }
        } else {
            showLoading = true;
        }
    }

    @Override
    public void onUrlLoaded(String url) {
        if (this.browserCallback != null) {
            this.browserCallback.onUrlLoaded(url);
        }
    }

    /**
     * With no host callback the WebView handles the URL itself, since this returns false.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        return this.browserCallback != null && this.browserCallback.shouldOverrideUrl(url);
    }

    @Override
    public void onLoadUrl(String url) {
        trackShoppingCartPage(url);
        if (this.browserCallback != null) {
            this.browserCallback.onLoadUrl(url);
        }
    }

    /**
     * Only the first matching check records a page view, so a URL matching both the payment test
     * and the checkout test counts as the payment page; other URLs record nothing.
     */
    public final void trackShoppingCartPage(String url) {
        if (UrlCheckUtils.isPayShippingPageUrl(url)) {
            AnalyticsTracker2.trackPage(FragmentResourceUtils.getString(this, R.string.ga_view_shoppingcar_payment));
        } else if (UrlCheckUtils.isCartCheckoutViewUrl(url)) {
            AnalyticsTracker2.trackPage(FragmentResourceUtils.getString(this,R.string.ga_view_shoppingcar_checkout));
        } else if (UrlCheckUtils.isCartViewUrl(url)) {
            AnalyticsTracker2.trackPage(FragmentResourceUtils.getString(this, R.string.ga_view_shoppingcar_goods_detail));
        }
    }

    @Override
    public void onLoginResult(boolean bHand, String s) {
        if (this.browserCallback != null) {
            this.browserCallback.onLoginResult(bHand, s);
        }
    }

    /**
     * Skipped while showLoading is false, so a pull-to-refresh reload does not stop the spinner or
     * call onDismiss here.
     */
    @Override
    public void onPageFinished(Context context) {
        if (!showLoading) {
            return;
        }
        onBackRequested();
        if (getView() != null) {
            // Guarded by getView because the page can finish after the fragment's view is gone.
            binding.swipe.setRefreshing(false);
        }
        if (lifecycleCallback != null) {
            lifecycleCallback.onDismiss();
        }
    }

    /**
     * Hands the chooser to the host when present; it always returns true, so the WebView treats
     * the request as taken even with no host.
     */
    @Override
    public boolean onFileChooser(WebView wv,
                      ValueCallback vc,
                      WebChromeClient.FileChooserParams fileChooserParams) {
        if (browserCallback != null) {
            browserCallback.onFileChooser(wv, vc, fileChooserParams);
        }
        return true;
    }

    public void loadUrlInWebView(String url) {
        binding.browser.loadUrl(url);
    }

    /**
     * Does nothing when the start URL is null or empty. A non-null postData, even an empty one,
     * selects a POST instead of a GET.
     */
    public void loadInitialUrl() {
        if (this.initialUrl != null && !this.initialUrl.isEmpty()) {
            if (this.postData == null) {
                binding.browser.loadUrl(this.initialUrl);
                return;
            }
            postUrlWithBody(this.initialUrl, this.postData);
        }
    }

    /**
     * Sets the verifyPageInfo handler only when the host implements WebViewCallback, so the
     * delayed browserCallback.onReload in loginWithToken always has a host to call.
     */
    @Override
    public void onReload() {
        if (browserCallback != null) {
            binding.browser.setOnJsVerifyPageInfo((token, custNo) -> loginWithToken((String) token, (String) custNo));
        }
    }

    /**
     * Receives an OTP broadcast while Google Pay mode is on and hands a non-empty code to the
     * page's setAuthenticationOtp function.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String otp = intent.getStringExtra("extra_otp");
            if (otp != null && !otp.isEmpty()) {
                // Quote the OTP as a JavaScript string literal so it cannot break out of the call
                binding.browser.evaluateJavascript("javaScript:setAuthenticationOtp(" + JSONObject.quote(otp) + ")", null);
            }
        }
    };

    /**
     * Reuses the view built on the first call, so the WebView and its loaded page survive when the
     * fragment's view is recreated (except in the Xiaoi host, see onDestroyView).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            binding = BrowserFragmentBinding.inflate(inflater, container, false);
            this.rootView = binding.getRoot();
            readArguments();
            setupWebView();
            // Opens the comment screen only on a first creation, not on restore, so returning to
            // an order-list page does not open it again.
            if (savedInstanceState == null && UrlCheckUtils.isOrderListPageUrl(initialUrl)) {
                this.openGoodsComment(this.initialUrl, UrlCheckUtils.hasSourceType02Param(this.initialUrl));
            }
        }
        // A reused view may still be attached to its old container; it must be removed before
        // being returned, or adding it to the new one fails.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        // Tied to the view lifecycle owner, so the WebView's back handling is removed with the
        // view and is not registered twice when a new view is created.
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(
                        getViewLifecycleOwner(),
                        getWebView().getOnBackPressedCallback()
                );
        return this.rootView;
    }

    /**
     * Must run after the binding is inflated, since it touches the swipe view, and before
     * setupWebView, which reads openCache, useGooglePay and oauthClientId.
     */
    public final void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            this.initialUrl = bundle.getString(ARGUMENT_URL, "");
            // Pull-to-refresh stays enabled only for EDM page URLs; for other URLs it is turned
            // off.
            if (!UrlCheckUtils.isEdmPageUrl(initialUrl)) {
                binding.swipe.setEnabled(false);
            }
            this.showLoading = bundle.getBoolean(ARGUMENT_SHOW_LOADING, true);
            this.openCache = bundle.getBoolean(ARGUMENT_OPEN_CACHE, false);
            this.useGooglePay = bundle.getBoolean(ARGUMENT_USE_GOOGLE_PAY, false);
            this.postData = bundle.getString(ARGUMENT_POST_DATA, null);
            this.isFaq = bundle.getBoolean(ARGUMENT_IS_FAQ, false);
            this.oauthClientId = bundle.getString(ARGUMENT_OPEN_ID_CLIENT_ID, "");
        }
    }

    /**
     * Tells the refresh layout the content can still scroll up whenever the page is scrolled down,
     * so a pull starts a refresh only at scroll position 0.
     */
    private boolean canChildScrollUp(PullToRefreshView parent, View child) {
        return binding.browser.getScrollY() > 0;
    }

    /**
     * Clears showLoading first so the reload started by the pull does not show the progress
     * overlay on top of the refresh spinner.
     */
    private void onRefreshReload() {
        showLoading = false;
        binding.browser.reload();
    }

    /**
     * Checks the two commands one after the other, and the listener is told about every result,
     * handled or not. For a Google Pay command the helper reads the page's parameters before the
     * payment request starts.
     */
    private Unit handleNotifyAppResult(NotifyAppResult result) {
        if (NotifyAppBridge.NotifyCommand.fromKey(result.getKey()) == NotifyAppBridge.NotifyCommand.GooglePay) {
            googlePayHelper.parseParams(result.getValue());
            googlePayHelper.requestPayment();
        }
        // The calendar entry is written only after the permission is granted; the request runs the
        // handler once it is.
        if (NotifyAppBridge.NotifyCommand.fromKey(result.getKey()) == NotifyAppBridge.NotifyCommand.CalenderNotification) {
            if (getActivity() != null) {
                calendarPermission.request(getActivity(), () -> handleCalendarNotification(result));
            }
        }
        if (notifyAppListener != null) {
            notifyAppListener.onNotifyApp(result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Parses the page's JSON into a CalenderEvent, logs it and starts the calendar write. Any
     * exception, including malformed JSON, is caught and logged with the raw result instead of
     * reaching the page.
     */
    private void handleCalendarNotification(NotifyAppResult result) {
        try {
            Gson gson = new Gson();
            CalenderEvent calenderEvent = gson.fromJson(result.getValue(), CalenderEvent.class);
            addCalendarEvent(calenderEvent);
            new CalendarEventWriter(calenderEvent, getActivity()).queryPrimaryCalendar();
        } catch (Exception e) {
            com.google.gson.JsonObject errorJson = new com.google.gson.JsonObject();
            errorJson.addProperty("type", "calenderNotification");
            errorJson.addProperty("from", "exception");
            errorJson.addProperty("value", result.toString());
            MoLogEventHelper.debug(errorJson);
        }
    }

    /**
     * Logs the event only when it has a non-empty live id and content and a start date; for
     * example, an event whose liveId is "" is dropped here.
     */
    public final void addCalendarEvent(CalenderEvent event) {
        String id       = event.getLiveId();
        String content  = event.getContent();
        Long startDate  = event.getStartDate();

        if (id == null || id.isEmpty()
                || content == null || content.isEmpty()
                || startDate == null) {
            return;
        }
        MoLogEventHelper.calenderNotification(id, content, startDate);
    }

    /**
     * Answers any chooser still open with null before storing the new callback, so at most one
     * callback is pending; the choice of file source then comes from the dialog.
     */
    private Boolean handleFileChooser(WebView wv, ValueCallback vc, WebChromeClient.FileChooserParams fileChooserParams) {
        cancelFileCallback();
        this.filePathCallback = vc;
        showFileSourceDialog();
        return true;
    }

    private Unit onReceivedTitle(String s) {
        if (webViewCallback != null) {
            webViewCallback.onAction(s);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns true when the URL is handled natively, so the WebView will not load it, and false to
     * let the WebView load it. The branches are checked in order and the first match wins, so a
     * cart URL in a BrowserActivity goes to checkout before the FAQ rule is looked at.
     */
    private Boolean handleUrlOverride(String url) {
        if ((getContext() instanceof BrowserActivity || getContext() instanceof CartActivityV2)
                && UrlCheckUtils.isShoppingCartPageUrl(url)
        ) {
            Navigator.CheckOutNavigator.openCheckOut(getContext(), url);
            return true;
        } else if ((getContext() instanceof BrowserActivity || getContext() instanceof CheckOutActivity)
                && UrlCheckUtils.isSpecialCodeUrl(url)
        ) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", url);
            bundle.putString("bundle_toolbar_title",
                    getResources().getString(R.string.red_point_info_title));
            Navigator.launchActivity(getContext(), InfoWebViewActivity.class, bundle, false);
            return true;

        } else if (UrlCheckUtils.isEticketDetailPageUrl(url)) {
            Navigator.MemberNavigator.openEticket(getContext(), false, url, BrowserActivity.class.getName());
            return true;

        } else if ((getContext() instanceof XiaoiActivity || getContext() instanceof XiaoiBranchActivity)) {
            Uri uri = Uri.parse(url);
            // Inside the Xiaoi hosts, a host name containing any of the listed keys is opened
            // outside the app.
            for (String key : TrackingKeys.otherKeys) {
                if (uri.getHost() != null && uri.getHost().contains(key)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }
            }

            // Chat URLs are loaded into this WebView by hand and then reported as handled. Null
            // paths, entry URLs, paths containing "Login" and forever URLs stay in the WebView.
            if (url.startsWith(AppConfig.chatUrl)) {
                binding.browser.loadUrl(url);
                return true;
            } else if (uri.getPath() == null
                    || UrlCheckUtils.isXiaoiEntryUrl(uri.getPath())) {
                return false;

            } else if (uri.getPath() != null && uri.getPath().contains("Login")) {
                return false;

            } else if (UrlHelper.isForeverUrl(url)) {
                return false;
            }

            // Any other link from the Xiaoi screens opens outside the app, and the branch activity
            // closes itself afterwards.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
            if (getContext() instanceof XiaoiBranchActivity) {
                ((Activity) getContext()).finish();
            }
            return true;

        } else if (UrlCheckUtils.isMemberModifyPageUrl(url)) {
            // Sets the flag that onBack2 reads, so a later onBack2 call triggers one back press.
            AppConfig.isInitialized = true;
            Navigator.MemberNavigator.openMemberBranch(getContext(), false, url, true);
            return true;

        } else if (getContext() instanceof MemberBranchActivityV2 && UrlCheckUtils.isMobileCartUrl(url)) {
            Navigator.CheckOutNavigator.openCheckOut(getContext(), url);
            return true;

        } else if (isFaq) {
            // In FAQ mode every remaining link is handled natively: PDFs as an ActionResult of
            // type 2, everything else in the FAQ browser.
            WebPageURLResult webPageUrl = new WebPageURLResult(url, "", false);
            if(UrlCheckUtils.isPdfUrl(url)) {
                int queryIndex = url.indexOf("?");
                String url1 = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
                if (url1.endsWith(".pdf")) {
                    ActionResult actionResult = new ActionResult();
                    actionResult.setType(2);
                    actionResult.setValue(url);
                    PageType.navigate(getContext(), actionResult, true, "");
                }
            } else {
                Navigator.WebPageNavigator.openFaqBrowser(
                        getContext(), webPageUrl, -1, true, "MemberCenter");
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * Records WebView load errors only when hosted by the cart screen; returns Unit because the
     * WebView stores a Kotlin function.
     */
    private Unit trackCartError(Integer errorCode, String description, String failingUrl) {
        if (getContext() instanceof CartActivityV2) {
            AnalyticsTracker.trackWebViewError(failingUrl, errorCode, description);
        }
        return Unit.INSTANCE;
    }

    /**
     * Assumes the host implements SelectionCallback; promoLayerCallback is not null-checked here.
     */
    private Unit onPromoLayer(String url, String referer) {
        promoLayerCallback.onSelected(url, referer);
        return Unit.INSTANCE;
    }

    private Unit goBookingItinerary(String taskId) {
        AsiaYoActivity.launch(requireActivity(), PageTarget.BOOKING_ITINERARY_PAGE, taskId);
        return Unit.INSTANCE;
    }

    /**
     * Finishes the current activity, then launches the main page with the same activity as the
     * starting context.
     */
    private Unit goAsiaYoMain(String a) {
        requireActivity().finish();
        AsiaYoActivity.launch(requireActivity(), PageTarget.MAIN_PAGE, a);
        return Unit.INSTANCE;
    }

    /**
     * Opens checkout only for shopping-cart URLs, but closes the activity for any URL passed in.
     */
    private Unit openCartAndFinish(String url) {
        if (UrlCheckUtils.isShoppingCartPageUrl(url)) {
            Navigator.CheckOutNavigator.openCheckOut(getActivity(), url);
        }
        getActivity().finish();
        return Unit.INSTANCE;
    }

    private Unit pushGoodsFeature(String a) {
        Navigator.GoodsNavigator
                .openGoodsByPushFeature(requireActivity(),
                        new GoodsPushFeature(a));
        return Unit.INSTANCE;
    }

    /**
     * Reads the order and goods codes from the URL's query and opens the comment screen; its
     * result returns through refreshOrderDetail.
     */
    public void openGoodsComment(String url, Boolean isCG) {
        Uri uri = Uri.parse(url);
        String orderNo = uri.getQueryParameter("orderNo");
        String goodsCode = uri.getQueryParameter("goodsCode");
        String goodsDtCode = uri.getQueryParameter("goodsDtCode");
        String sourceType = uri.getQueryParameter("sourceType");

        // All three codes are required; if any one is missing the method does nothing.
        if (orderNo == null || goodsCode == null || goodsDtCode == null) {
            return;
        }

        // Example: "...?orderNo=1&goodsCode=2&goodsDtCode=3" has no sourceType, so "00" is sent.
        if (sourceType == null) {
            sourceType = "00";
        }

        fileChooserLauncher.launch(
            GoodsCommentActivity.createIntent(requireContext(), orderNo, goodsCode, goodsDtCode, sourceType, isCG)
        );
    }

    /**
     * Google Pay readiness failed, so loadInitialUrl, which setupWebView skipped in Google Pay
     * mode, must run here or the page never loads.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        //ready fail
        Logger.tag("ecApp:BrowserFragment").debug("Google isReadyToPay connection failed");
        // Tells the page the payment was cancelled before the start page loads again.
        callJsFunction("googlePayForAppCancel", "");
        onBackRequested();
        loadInitialUrl();
    }

    /**
     * Opens the camera when the permission is granted. The check right after the request runs
     * while a permission dialog may still be open; if not granted at that moment, the pending file
     * callback is answered with null.
     */
    public final void checkCameraPermission() {
        if (getActivity() != null) {
            cameraPermission.request(getActivity(), this::openCamera);
            if (!cameraPermission.isGranted(getActivity())) {
                cancelFileCallback();
            }
        }
    }

    private void openCamera() {
        DefaultCameraActivityV2.launch(getActivity());
    }

    public final void checkGalleryPermission() {
        if (getActivity() != null) {
            galleryPermission.request(getActivity(), this::openGallery);
            if (!galleryPermission.isGranted(getActivity())) {
                cancelFileCallback();
            }
        }
    }

    private void openGallery() {
        ActivityUtils.pickImage(getActivity());
    }

    /**
     * Gives the WebView the picked files and clears the callback so a new chooser can start. When
     * the result is not OK, or the request code is neither branch, the callback gets null, which
     * the WebView treats as a cancelled choice.
     */
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (filePathCallback == null) {
            return;
        }

        Uri[] result = null;
        // The 1006 branch reads the result's data string, or in XiaoiActivity its clip data or
        // data string; the 299 branch reads a path from the "uri" extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1006:
                    if (data != null && data.getDataString() != null) {
                        // In the Xiaoi host the clip data fills the array first; if a data string
                        // is also present, the single URI from it becomes the result.
                        if (getActivity() instanceof XiaoiActivity) {
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();

                            if (clipData != null) {
                                result = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    result[i] = item.getUri();
                                }
                            }
                            if (dataString != null) {
                                result = new Uri[]{Uri.parse(dataString)};
                            }
                        } else {
                            result = new Uri[]{Uri.parse(data.getDataString())};
                        }
                    }
                    break;
                case 299:
                    String path = data.getStringExtra("uri");
                    if (path == null || path.isEmpty()) {
                        Logger.tag("ecApp:BrowserFragment").error("Camera photo doesnt exist!!");
                    } else {
                        result = new Uri[]{Uri.parse(path)};
                    }
                    break;
                default:
                    break;
            }
        }

        // Runs even when result is null, so the page never waits for a reply that does not come.
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    /**
     * Not cancelable by touching outside, so the user must pick an item or Cancel, and either way
     * the file callback is dealt with. Nothing is shown without a context.
     */
    public final void showFileSourceDialog() {
        if (getContext() != null) {
            new ConfirmDialogBuilder(getContext())
                    .setTitle(getString(R.string.mo_card_choose_file_source))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.member_dialog_cancel), this::onChooseFileCancel)
                    .setSingleChoiceItems(getResources().getStringArray(R.array.xiaoi_upload), -1, this::onChooseFileSourceSelected)
                    .show();
        }
    }

    private void onChooseFileCancel(DialogInterface dialog, int which) {
        cancelFileCallback();
        dialog.dismiss();
    }

    /**
     * Item 0 starts the camera flow and item 1 the gallery flow, in the order of the xiaoi_upload
     * array; other indexes start neither.
     */
    private void onChooseFileSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                checkCameraPermission();
                break;
            case 1:
                checkGalleryPermission();
                break;
            default:
                break;
        }
        dialog.cancel();
    }

    /**
     * Lets the host decide whether Back moves back in the WebView's history or leaves the screen.
     */
    public boolean canGoBackInWebView() {
        WebView webView = binding.browser;
        return webView != null && webView.canGoBack();
    }

    public void goBackInWebView() {
        WebView webView = binding.browser;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Cached pages are used even when expired, and the network is used only when nothing is
     * cached.
     */
    public final void enableWebCache() {
        binding.browser.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Answers with null so the WebView ends its pending chooser request; clearing the field keeps
     * a later result from answering it twice.
     */
    public final void cancelFileCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Passes the parameters to the named page function as one Base64 string argument, so quotes
     * inside them cannot break the script.
     */
    public void callJsFunction(String fnName, String params) {
        // getBytes without a charset uses the platform default encoding, and Base64.DEFAULT adds
        // line breaks to the output.
        byte [] target = params.getBytes();
        String base64Encoded = Base64.encodeToString(target, Base64.DEFAULT);

        String bridgeCode = "javascript:"
                + fnName
                + "(\""
                + base64Encoded
                + "\")";

        binding.browser.loadUrl(bridgeCode);
    }

    public final void logPaymentError(int statusCode) {
        Logger.tag("loadPaymentData failed").warn("Error code: %d", statusCode);

    }

    /**
     * Sends the current session token to the page in the user agent; onResume does the same on
     * every resume.
     */
    public void updateUserToken() {
        binding.browser.updateUserAgent("userToken", SessionManager.getToken());
    }

    public void reloadWebView() {
        binding.browser.reload();
    }

    /**
     * Deletes stored form entries and HTTP auth credentials; failures are only printed, so page
     * setup carries on.
     */
    public final void clearWebViewFormData() {
        try {
            WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(getActivity());
            if (webViewDatabase != null) {
                if (webViewDatabase.hasFormData()) {
                    webViewDatabase.clearFormData();
                }
                if (webViewDatabase.hasHttpAuthUsernamePassword()) {
                    webViewDatabase.clearHttpAuthUsernamePassword();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each listener field is set only if the host implements that interface, and a field left null
     * stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NotifyAppListener) {
            this.notifyAppListener = (NotifyAppListener) context;
        }
        if (context instanceof WebViewCallback) {
            this.browserCallback = (WebViewCallback) context;
        }
        if (context instanceof UrlCallback) {
            this.webViewCallback = (UrlCallback) context;
        }
        if (context instanceof ActionCallback) {
            this.lifecycleCallback = (ActionCallback) context;
        }
        if (context instanceof SelectionCallback) {
            this.promoLayerCallback = (SelectionCallback) context;
        }
    }

    /**
     * Triggers a back press once after a member-modify redirect (see handleUrlOverride), then
     * clears the flag so later calls do nothing.
     */
    @Override
    public void onBack2() {
        if (AppConfig.isInitialized) {
            AppConfig.isInitialized = false;
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * Returns "" instead of null before any page has loaded, so trackShoppingCartPage in onResume
     * gets a non-null value.
     */
    public String getCurrentUrl() {
        return binding.browser.getUrl() == null ? "" : binding.browser.getUrl();
    }

    public MomoWebView getWebView() {
        return binding.browser;
    }

    /**
     * Called once per built view from onCreateView. It sets the WebView settings and handlers
     * first, then starts the first load, so handlers are in place before any page event. The
     * Kotlin lambdas take untyped values, hence the casts.
     */
    public final void setupWebView() {
        jsBridge = new WebViewWatchDog(getContext(), binding.browser);
        webSettings = binding.browser.getSettings();
        // With form saving off and the stored data cleared, earlier entries are not offered again.
        webSettings.setSaveFormData(false);
        clearWebViewFormData();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setDomStorageEnabled(true);

        // Only the member screens get pinch zoom, with the on-screen zoom buttons hidden.
        if (getActivity() instanceof MemberBranchActivityV2) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
        }

        if (openCache) {
            enableWebCache();
        }
        binding.browser.setOnJsNotifyAppResult(s -> handleNotifyAppResult((NotifyAppResult) s));
        binding.browser.setWebViewEvent(BrowserFragment.this);
        // A page's verifyPageInfo signs in (loginWithToken): onReload registers that handler, and nothing else calls it
        onReload();
        binding.browser.setOnShowFileChooser((wv, vc, fileChooserParams) -> {
            return handleFileChooser((WebView) wv, (ValueCallback) vc, (WebChromeClient.FileChooserParams) fileChooserParams);
        });
        binding.browser.setOnReceivedTitle(s -> onReceivedTitle((String) s));
        binding.browser.setOnShouldOverrideUrlLoading(s -> handleUrlOverride((String) s));
        // setImportantForAutofill exists from API 26 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.browser.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        binding.browser.setOnReceivedError((errorCode, description, failingUrl) -> trackCartError((Integer) errorCode, (String) description, (String) failingUrl));
        binding.browser.setOnPromoLayer((url, referer) -> onPromoLayer((String) url, (String)referer));
        binding.browser.setGoBookingItineraryPage(s -> goBookingItinerary((String) s));
        binding.browser.setGoAsiaYoMainPage(a -> goAsiaYoMain((String) a));
        binding.browser.setGoAutoEnterCartType(a -> openCartAndFinish((String) a));
        binding.browser.setOnPushFeature(a -> pushGoodsFeature((String) a));

        // In Google Pay mode the page loads only after the readiness check answers, in
        // onReadyResult or onConnectionFailed.
        if (useGooglePay) {
            initGooglePay();
        } else {
            loadInitialUrl();
        }

        // Started after the first load begins and stopped in onDestroy.
        jsBridge.start();

        // Adds the OAuth client id to the user agent only when the arguments supplied a non-empty
        // one.
        if (ViewUtils.isNotEmpty(oauthClientId)) {
            binding.browser.updateUserAgent("oauthClientID", oauthClientId);
        }

        binding.swipe.setOnRefreshListener(this::onRefreshReload);
        binding.swipe.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp(parent, child));
    }

    /**
     * Shows progress first, because the page load waits on the readiness check that the
     * GooglePayment helper answers through onReadyResult or onConnectionFailed.
     */
    public final void initGooglePay() {
        onContextReady(getContext());
        googlePayHelper = new GooglePayment(getActivity(), this);
    }

    /**
     * Tells the page whether Google Pay can be used by putting canUseGooglePay YES or NO in the
     * user agent, then loads the page. Skipped if the view is already gone.
     */
    @Override
    public void onReadyResult(boolean ready) {
        if (this.getView() == null) {
            return;
        }

        if (ready) {
            binding.browser.updateUserAgent("canUseGooglePay", "YES");
        } else {
            binding.browser.updateUserAgent("canUseGooglePay", "NO");
        }
        loadInitialUrl();
    }

    /**
     * Sends the body as UTF-8 bytes with WebView.postUrl.
     */
    public void postUrlWithBody(String url, String body) {
        binding.browser.postUrl(url, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Passes every permission result to all three requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                    String[] permissions,
                    int[] grantResults) {
        galleryPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        calendarPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Payment results, chat re-entry and file-chooser results are handled here, and any other
     * request code goes to the Facebook, LINE and Google login helpers in turn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment result: a cancel tells the page, OK passes the token on, and code 1, which
        // AutoResolveHelper uses for errors, tells the page it was cancelled and logs the status.
        if (requestCode == 991) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    callJsFunction("googlePayForAppCancel", "");
                    return;

                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    handlePaymentData(paymentData);
                    return;

                case 1:
                    callJsFunction("googlePayForAppCancel", "");
                    logPaymentError(AutoResolveHelper.getStatusFromIntent(data).getStatusCode());
                    return;

                default:
                    return;
            }
        } else if (requestCode == 1003) {
            // Refreshes the token in the user agent only when logged in, before the chat page
            // reloads.
            if (SessionManager.isLoggedIn()) {
                updateUserToken();
            }
            final String fullUrl = String.format("%s%s%s", AppConfig.chatUrl, "?chatId=", AppConfig.deviceId);
            loadUrlInWebView(fullUrl);
            return;
        } else if (requestCode == 299 || requestCode == 1006) {
            // Hands both file-chooser result codes to handleFileChooserResult.
            handleFileChooserResult(requestCode, resultCode, data);
            return;
        }
        if (this.getActivity() != null) {
            FacebookLoginHelper.onActivityResult(
                    getActivity(), requestCode, resultCode, data);
            LineLoginHelper.handleLineLoginResult(
                    getActivity(), requestCode, resultCode, data);
            GoogleLoginHelper.handleGoogleLoginResult(
                    getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Sends the token string to the page callback named by the payment helper; with no token
     * nothing is sent.
     */
    public final void handlePaymentData(PaymentData paymentData) {
        PaymentMethodToken token = paymentData.getPaymentMethodToken();

        if (token != null) {
            Logger.tag("PaymentData").debug("Payment token received");
            callJsFunction(googlePayHelper.getCallBackFunc(), token.getToken() + "");
        }
    }

    /**
     * Logs the status only when an ApiException is given; onResult passes null.
     */
    public void failPaymentClient(com.google.android.gms.common.api.ApiException apiException) {
        onBackRequested();
        if (apiException != null) {
            logPaymentError(apiException.getStatusCode());
        }
    }

    /**
     * Unregisters only in Google Pay mode, matching onResume, so registering and unregistering
     * stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (useGooglePay && getContext() != null) {
            getContext().unregisterReceiver(this.otpReceiver);
        }
    }

    /**
     * Refreshes the token in the user agent, since login state may have changed while paused, and
     * records a view of the current cart page.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.browser.updateUserAgent("userToken", SessionManager.getToken());
        if (useGooglePay && getContext() != null) {
            getContext().registerReceiver(this.otpReceiver, new IntentFilter("intent_filter_otp"));
        }
        trackShoppingCartPage(getCurrentUrl());
    }

    /**
     * Stops the watchdog that setupWebView started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (jsBridge != null) {
            jsBridge.stop();
        }
    }

    /**
     * Tears down the WebView state and drops the view except in XiaoiActivity; there the view and
     * its page are kept and onCreateView reuses them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!(getContext() instanceof XiaoiActivity)) {
            binding.browser.clearCache(true);
            binding.browser.clearHistory();
            // Loading the empty URL is wrapped in a try block, so an exception from it does not
            // stop the teardown.
            try {
                binding.browser.loadUrl("");
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            // Clearing rootView makes the next onCreateView build a new view and load the start
            // URL again.
            this.rootView = null;
            this.binding = null;
        }
    }

    /**
     * Any Google API result is treated as a payment-client failure, with no exception to log.
     */
    @Override
    public void onResult(com.google.android.gms.common.api.Result result) {
        failPaymentClient(null);
    }
}
