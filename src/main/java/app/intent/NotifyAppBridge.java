/*
 * Routes named commands from web content to native actions. dispatch maps the key to a
 * NotifyCommand, runs the matching handler with the raw string value, and returns key and value in
 * a NotifyAppResult. Handlers parse the value (often JSON), then update static state such as
 * AppConfig fields, the signed-in User or GoodsCache, open screens through Navigator, PageType or
 * direct activity starts, or forward tracking data to analytics and ad services. Many handlers act
 * only when the Context is a specific activity type, so the caller's Context decides which
 * commands take effect. Request subscriptions started here and in MarCoLinkHandler go into one
 * static DisposableHolder.
 */
package app.intent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galsaro.molog.MoLogEventHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.common.GoodsResult;
import com.dorviria.mobile.domain.data.model.common.PriceResult;
import com.dorviria.mobile.domain.data.model.common.IxlatiaEventParemContent;
import com.dorviria.mobile.domain.data.model.common.SendIxlatiaEventResult;
import com.dorviria.mobile.domain.data.model.common.ShareResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.addcartmodel.GoodsInfoAddCartJSData;
import com.dorviria.mobile.domain.data.model.marco.MarCoProductInfo;
import com.dorviria.mobile.domain.data.model.notifyApp.AnalysysAgentEvent;
import com.dorviria.mobile.domain.data.model.notifyApp.GoodsInfoResult;
import com.dorviria.mobile.domain.data.model.notifyApp.LoginResult;
import com.dorviria.mobile.domain.data.model.notifyApp.MomoWAEvent;
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;
import com.dorviria.mobile.domain.data.model.notifyApp.SendShoppingCartEventResult;
import com.dorviria.mobile.domain.data.model.notifyApp.SendTransactionEventResult;
import com.dorviria.mobile.domain.data.model.notifyApp.WebErrorResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.asiayo.AsiaYoActivity;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity;
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat.ZenraRelChatActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;

import app.model2.User;

import app.action.PageType;
import navigation.Navigator;

import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;

import app.text.SafeExecutor;
import app.text.ConfirmDialogBuilder;

import app.api.request.ApiRequests;


import ixlatia.IxlatiaTracker;

import app.tracking.ProductEventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alarm.ContextUtils;
import alarm.MarCoAnalytics;

import kotlin.Unit;

import app.core.AppConfig;
import app.core.TrackingParams;

import logging.Logger;

import app.logout.DefaultLogoutHandler;
import app.logout.LogoutController;

import message.MessageShower;
import message.MessageBuilder;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.session.GoodsCache;
import app.session.SessionManager;

import app.prefs2.AppPrefs;

import app.net.DisposableHolder;

import app.zallanor.ZallaNorTab;

import util.ViewUtils;

import app.analytics.Analytics;
import app.analytics.TrackingItem;


import app.page.PageTarget;

/**
 * Abstract with only static members, so it is used through the class and never instantiated in
 * this code.
 */
public abstract class NotifyAppBridge {


    /**
     * Static holder shared by the handlers here and by MarCoLinkHandler.sendMarCoValue;
     * fire-and-forget request subscriptions are added to it rather than kept by their callers.
     */
    public static final DisposableHolder helper = new DisposableHolder();

    public static DisposableHolder getHelper() {
        return helper;
    }

    /**
     * Null and unknown keys resolve to Error, which has no case below, as do commands such as
     * GroupBuyPayDone or HideFooter; those are only logged and echoed back. The value is passed
     * through raw, so each handler does its own null and format checks.
     */
    public static NotifyAppResult dispatch(Context ctx, @Nullable String key, @Nullable String value) {
        // The login payload carries the user's token, so it is not written to the log
        String loggedValue = NotifyCommand.fromKey(key) == NotifyCommand.Login ? "(hidden)" : value;
        Logger.withTag("NotifyAppResult").info("String Key: " + key + ", String Value: " + loggedValue);
        switch (NotifyCommand.fromKey(key)) {
            case CartCount:
                handleCartCount(ctx, value);
                break;
            case WishCount:
                Logger.log("notifyWishCount form value: " + value);
                break;
            case ContactCount:
                Logger.log("notifyContactCount form value: " + value);
                break;
            case GoodsSimpleInfo:
                handleGoodsSimpleInfo(value);
                break;

            case Login:
                handleLogin(value);
                break;

            case LineLogin:
                handleLineLogin(ctx, value);
                break;

            case SearchByBrandName:
                handleSearchByBrandName(ctx, value);
                break;
            case MemberAdultPremissionDidCheck:
                // Only the exact string "1" sets the flag; null, "0" or any other text clears it.
                AppConfig.adultPermissionChecked = "1".equals(value);
                break;

            case ShareEdm:
                handleShareEdm(ctx, value);

                break;
            case PlayLinkInYoutube:
                handlePlayLinkInYoutube(ctx, value, true);
                break;

            case GoogleLogin:
                handleGoogleLogin(ctx, value);
                break;

            case SearchByKeyword:
                handleSearchByKeyword(ctx, value, SpecialGoodsType.NONE);
                break;

            case ContinueXiaoi:
                Logger.log("小i接續對話ID xiaoiRoomId(static): " + AppConfig.xiaoiRoomId + ", xiaoiRoomId(JS): " + value);
                // A null or empty value keeps the current room id instead of wiping it.
                if ((value != null) && !value.isEmpty()) {
                    AppConfig.xiaoiRoomId = value;
                }
                break;

            case DoLogout:
                LogoutController controller = new LogoutController(ctx, new DefaultLogoutHandler(), null);
                controller.requestLogout();
                break;

            case SearchCarByLocation:
                // Same path as SearchByKeyword, only with SpecialGoodsType.CAR instead of NONE.
                handleSearchByKeyword(ctx, value, SpecialGoodsType.CAR);
                break;

            case AddCartMsg:
                handleAddCartMsg(ctx, value);
                break;

            case SendIxlatiaEvent:
                handleSendIxlatiaEvent(ctx, value);
                break;
            case SendTransactionEvent:
                handleSendTransactionEvent(value);
                break;
            case SendShoppingCartEvent:
                handleSendShoppingCartEvent(value);
                break;

            case FbLogin:
                handleFbLogin(ctx, value);
                break;

            case TwmLogin:
                handleTwmLogin(ctx, value);
                break;

            case ZenraRelOrder:
                openZenraRelChat(ctx, value);
                break;

            case RedEnvelope:
                handleRedEnvelope(ctx, value);
                break;

            case RedEnvelopeDone:
                handleRedEnvelopeDone(ctx);
                break;

            case RedEnvelopeRecharge:
                handleRedEnvelopeRecharge(ctx);
                break;

            case RedEnvelopeChargeDone:
                handleRedEnvelopeChargeDone(ctx);
                break;
            case SetNotification:
                NotificationHelper.setNotification(ctx, value, false);
                break;
            case RedirectM:
                handleRedirectM();
                break;
            case RecyclingPhoneProgressState:
                // Signed-in users go straight to the recycling record tab; others are sent to
                // login with PageType.RecyclingProgress. ctx must be an Activity here, or the cast
                // throws.
                if (SessionManager.isLoggedIn()) {
                    ZallaNorActivity.start((Activity) ctx, ZallaNorTab.RECYCLING_RECORD);
                } else {
                    LoginActivityV2.start((Activity) ctx, PageType.RecyclingProgress);
                }
                break;
            case RecyclingPhoneValuation:
                // Same split as above, with the service-selection tab and
                // PageType.RecyclingEvaluation.
                if (SessionManager.isLoggedIn()) {
                    ZallaNorActivity.start((Activity) ctx, ZallaNorTab.SELECT_SERVICES);
                } else {
                    LoginActivityV2.start((Activity) ctx, PageType.RecyclingEvaluation);
                }
                break;
            case showAppRatingAlert:
                app.webbridge.WebViewBridge.showAppRatingAlert(ctx);
                break;

            case WebError:
                handleWebError(ctx, value);
                break;

            case CkEnCust:
                // The raw key and value go to MoLogEventHelper before the customer number is
                // stored on the user.
                MoLogEventHelper.js(key, value);
                handleCkEncust(value);
                break;

            case SearchBookByAuthorNo:
                handleSearchBookByAuthorNo(ctx, value);
                break;

            case ShowNativeTollBar:
                handleShowNativeTopBar(ctx, value);
                break;

            case CloseCartPage:
                closeCartPage(ctx);
                break;

            case AsiaYoPayment:
                handleAsiaYoPayment(ctx, value);
                break;

            case SendMomoWAEvent:
                handleSendMomoWAEvent(value);
                break;

            case SendAnalysysAgentEvent:
                handleSendAnalysysAgentEvent(value);
                break;
        }
        // Returned for every key, ignored ones included, so the caller always gets back what
        // arrived.
        return new NotifyAppResult(key, value);
    }

    /**
     * The Gson instance is made here and captured by the lambda; parsing and tracking happen in
     * sendAnalysysEvent when SafeExecutor.execute runs that lambda.
     */
    public static void handleSendAnalysysAgentEvent(String value) {
        Gson gson = new Gson();
        SafeExecutor.execute(() -> sendAnalysysEvent(gson, value));
    }

    /**
     * Returns Unit.INSTANCE so it can be the body of a Kotlin-style lambda; the whole parsed
     * AnalysysAgentEvent goes to trackCustomEvent.
     */
    @NotNull
    public static Unit sendAnalysysEvent(Gson gson, String value) {
        analytics3.AnalyticsTracker.trackCustomEvent(gson.fromJson(value, AnalysysAgentEvent.class));
        return Unit.INSTANCE;
    }

    /**
     * Same shape as handleSendAnalysysAgentEvent, but the event is split into separate fields for
     * AnalyticsTracker2.sendMetric.
     */
    public static void handleSendMomoWAEvent(String value) {
        Gson gson = new Gson();
        SafeExecutor.execute(() -> sendMomoWAEvent(gson, value));
    }

    @NotNull
    public static Unit sendMomoWAEvent(Gson gson, String value) {
        MomoWAEvent event = gson.fromJson(value, MomoWAEvent.class);
        AnalyticsTracker2.sendMetric(event.getLabel(), event.getCategory(), event.getAction(), event.getValue());
        return Unit.INSTANCE;
    }

    /**
     * Acts only inside MemberBranchActivityV2: "0" shows the bar, "1" hides it, and any other
     * value, null included, changes nothing.
     */
    public static void handleShowNativeTopBar(@NonNull Context ctx, @Nullable String value) {
        if (ctx instanceof MemberBranchActivityV2) {
            if ("0".equals(value)) {
                ((MemberBranchActivityV2) ctx).showTopBar();
            } else if ("1".equals(value)) {
                ((MemberBranchActivityV2) ctx).hideTopBar();
            }
        }
    }

    /**
     * ctx must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static void closeCartPage(@NonNull Context ctx) {
        ((Activity) ctx).finish();
    }

    /**
     * Both "asiaYoGoodsPageURL" and "shoppingCartURL" are required. getString throws JSONException
     * on a missing key, which is caught before any screen opens, so nothing launches. On success
     * the goods page and checkout are started in that order, then the current activity finishes.
     */
    public static void handleAsiaYoPayment(@NonNull Context ctx, @NonNull String value) {
        try {
            JSONObject baseJsonData = new JSONObject(value);
            String asiaYoGoodsPageURL = baseJsonData.getString("asiaYoGoodsPageURL");
            String shoppingCartURL = baseJsonData.getString("shoppingCartURL");
            AsiaYoActivity.launch((Activity) ctx, PageTarget.GOODS_PAGE, asiaYoGoodsPageURL);
            CheckOutActivity.start(ctx, shoppingCartURL);
            ((Activity) ctx).finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Value is "keyword##authorNo". "abc##123" searches "abc" with author "123". "abc" alone, or
     * "a##b##c" with three parts, gives author "". The keyword is always the first part.
     */
    public static void handleSearchBookByAuthorNo(@NonNull Context ctx, @NonNull String value) {
        String[] values = value.split("##");
        ExtraValueResult data = new ExtraValueResult();
        if (values.length == 2) {
            data.setAuthorNo(values[1]);
        } else {
            data.setAuthorNo("");
        }
        // Special goods type is fixed to "1" for every author search.
        data.setSpecialGoodsType("1");
        ActionResult result = new ActionResult();
        result.setType(PageType.SearchResult.getCode());
        result.setValue(values[0]);
        result.setExtraValue(data);
        PageType.Companion.navigate(ctx, result, true, "");
    }

    /**
     * Only a CheckOutActivity reacts. eventType is matched through NotifyCommand.fromKey, so only
     * "newWebView" and "cartList" do anything, and both finish checkout before navigating. Parse
     * failures and any other exception are caught and printed.
     */
    public static void handleWebError(@NonNull Context ctx, @NonNull String value) {
        if (ctx instanceof CheckOutActivity) {
            Gson gson = new Gson();
            try {
                WebErrorResult result = gson.fromJson(value, WebErrorResult.class);
                switch (NotifyCommand.fromKey(result.getEventType())) {
                    case NewWebView:
                        ((CheckOutActivity) ctx).finish();
                        ActionResult actionResult = new ActionResult();
                        // Order-list URLs open as SearchOrder, anything else as a generic Appweb
                        // page. Both carry the URL as value and name CheckOutActivity as the
                        // source.
                        if (UrlCheckUtils.isOrderListPageUrl(result.getUrl())) {
                            actionResult.setType(PageType.SearchOrder.getCode());
                            actionResult.setValue(result.getUrl());
                        } else {
                            actionResult.setType(PageType.Appweb.getCode());
                            actionResult.setValue(result.getUrl());
                        }
                        PageType.Companion.navigate(ctx, actionResult, true, CheckOutActivity.class.getName());
                        break;
                    case CartList:
                        ((CheckOutActivity) ctx).finish();
                        Navigator.CartNavigator.openCart(ctx, false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the value, null included, as the customer number only when someone is signed in; with
     * nobody signed in the value is dropped.
     */
    public static void handleCkEncust(@Nullable String value) {
        User loggedInUser = SessionManager.isLoggedIn() ? SessionManager.getUserInfo() : null;
        if (loggedInUser != null) applyValue(value, loggedInUser);
    }

    @NotNull
    public static Unit applyValue(@Nullable String value, User user) {
        user.setEnCustNo(value);
        return Unit.INSTANCE;
    }

    /**
     * Only in MyRedEnvelopeActivity; the view changes are posted to its UI thread, since Android
     * views may only be touched there.
     */
    public static void handleRedEnvelopeChargeDone(@NonNull Context ctx) {
        if (ctx instanceof MyRedEnvelopeActivity) {
            ((MyRedEnvelopeActivity) ctx).runOnUiThread(() -> showRedEnvelopeCharge(ctx));
        }
    }

    /**
     * Turns the loading back callback off and the navigation back callback on; unlike
     * showRedEnvelopeDone it leaves the title and loading indicator alone.
     */
    public static void showRedEnvelopeCharge(@NonNull Context ctx) {
        MyRedEnvelopeActivity activity = (MyRedEnvelopeActivity) ctx;
        activity.setLoadingBackCallbackEnabled(false);
        activity.setNavBackCallbackEnabled(true);
    }

    /**
     * Sets a global flag only; nothing in this class reads or clears it.
     */
    public static void handleRedirectM() {
        AppConfig.isRedirectM = true;
    }

    /**
     * A null value aborts before any tracking. Otherwise the click is tracked and the login method
     * recorded even when the Context is not an Activity or is finishing; in those cases no login
     * starts.
     */
    public static void handleFbLogin(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }
        AnalyticsTracker.trackSelectContent(
                ViewUtils.getString(ctx, R.string.ga_category_login),
                ViewUtils.getString(ctx, R.string.ga_action_click),
                ViewUtils.getString(ctx, R.string.ga_label_fb)
        );

        analytics3.AnalyticsTracker.setLoginMethod("facebook");
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return;
            }
            FacebookLoginHelper.loginWithFacebook(activity, value);
        }
    }

    /**
     * Same UI-thread posting as handleRedEnvelopeChargeDone.
     */
    public static void handleRedEnvelopeDone(@NonNull Context ctx) {
        if (ctx instanceof MyRedEnvelopeActivity) {
            ((MyRedEnvelopeActivity) ctx).runOnUiThread(() -> showRedEnvelopeDone(ctx));
        }
    }

    /**
     * Resets the title, hides loading and swaps back handling from the loading callback to the
     * navigation one.
     */
    public static void showRedEnvelopeDone(@NonNull Context ctx) {
        ((MyRedEnvelopeActivity) ctx).setActionBarTitleText(ctx.getString(R.string.red_envelope_title));
        MyRedEnvelopeActivity activity = (MyRedEnvelopeActivity) ctx;
        activity.setLoadingBackCallbackEnabled(false);
        activity.dismissLoading();
        activity.setNavBackCallbackEnabled(true);
    }

    /**
     * Same flow as handleFbLogin, but starting login needs a FragmentActivity; a plain Activity
     * gets tracking only.
     */
    public static void handleGoogleLogin(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }

        AnalyticsTracker.trackSelectContent(
                ViewUtils.getString(ctx, R.string.ga_category_login),
                ViewUtils.getString(ctx, R.string.ga_action_click),
                ViewUtils.getString(ctx, R.string.ga_label_google)
        );
        analytics3.AnalyticsTracker.setLoginMethod("google");
        if (ctx instanceof FragmentActivity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return;
            }
            GoogleLoginHelper.startGoogleLogin((FragmentActivity) ctx, value);
        }
    }

    /**
     * Same flow as handleFbLogin, ending in TwmLoginHelper.
     */
    public static void handleTwmLogin(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }

        AnalyticsTracker.trackSelectContent(
                ViewUtils.getString(ctx, R.string.ga_category_login),
                ViewUtils.getString(ctx, R.string.ga_action_click),
                ViewUtils.getString(ctx, R.string.ga_label_twm)
        );
        analytics3.AnalyticsTracker.setLoginMethod("twm");
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return;
            }
            TwmLoginHelper.startTwmLogin(activity, value);
        }
    }

    /**
     * Same flow as handleFbLogin; the labels come from ctx.getString instead of ViewUtils.
     */
    public static void handleLineLogin(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }

        AnalyticsTracker.trackSelectContent(
                ctx.getString(R.string.ga_category_login),
                ctx.getString(R.string.ga_action_click),
                ctx.getString(R.string.ga_label_line)
        );
        analytics3.AnalyticsTracker.setLoginMethod("line");
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return;
            }
            LineLoginHelper.startLineLogin(activity, value);
        }
    }

    /**
     * Other Contexts ignore the command.
     */
    public static void handleRedEnvelopeRecharge(@NonNull Context ctx) {
        if (ctx instanceof MyRedEnvelopeActivity) {
            ((MyRedEnvelopeActivity) ctx).navigateToPriceSetting();
        }
    }

    /**
     * The value may be null and is passed to the navigator unchanged.
     */
    public static void handleRedEnvelope(@NonNull Context ctx, @Nullable String value) {
        Navigator.MemberNavigator.openMyRedEnvelope(ctx, value, true);
    }

    /**
     * null leaves the count as it was, "" sets 0, and "7" sets 7. For other text, 0 is the
     * fallback handed to toIntOrDefault.
     */
    public static void handleCartCount(@NonNull Context ctx, @Nullable String value) {
        Logger.log("notifyCartCount form value: " + value);
        if (value == null) {
            return;
        }
        if (value.isEmpty()) {
            AppConfig.cartCountFlow.setValue(0);
        } else {
            AppConfig.cartCountFlow.setValue(ViewUtils.toIntOrDefault(value, 0));
        }
    }

    /**
     * Needs an Activity reachable from ctx that is not finishing, then a JSON payload with status,
     * statusMsg and msgType all present; any missing piece ends the call silently. "success" leads
     * to checkout or a message, and on GoodsDetailActivity only through the add-to-cart animation
     * callback. "fail" shows the message. Other statuses are ignored.
     */
    public static void handleAddCartMsg(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }
        Activity activity = ContextUtils.findActivity(ctx);
        if ((activity == null) || activity.isFinishing()) {
            return;
        }
        GoodsInfoAddCartJSData data;
        try {
            data = JsonUtils.fromJson(value, GoodsInfoAddCartJSData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        if ((data == null) || (data.getStatusMsg() == null) || (data.getStatus() == null)) {
            return;
        }

        // msgType is required because showAlertOrToast switches on it, and a switch on a null
        // String throws NullPointerException.
        if (data.getMsgType() == null) {
            return;
        }
        try {
            switch (data.getStatus()) {
                case "success":
                    if (activity instanceof GoodsDetailActivity) {
                        ((GoodsDetailActivity) activity).startAddToCartAnimation(() -> {
                            forwardAddCart(data, ctx, activity);
                            return null;
                        });
                    } else {
                        handleAddCartForward(data, ctx, activity, data.getResultCode());
                    }
                    break;
                case "fail":
                    showMessage(activity, data.getMsgType(), data.getStatusMsg(), data.getResultCode());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps handleAddCartForward for use as the animation callback, taking the result code from
     * data.
     */
    public static Unit forwardAddCart(GoodsInfoAddCartJSData data, Context ctx, Activity activity) {
        handleAddCartForward(data, ctx, activity, data.getResultCode());
        return null;
    }

    /**
     * Posts to the UI thread because the dialog or toast touches views.
     */
    public static void showMessage(Activity activity, String msgType, String content, String resultCode) {
        activity.runOnUiThread(() -> showAlertOrToast(msgType, content, activity, resultCode));
    }

    /**
     * A non-empty forwardUrl takes priority: tracking parameters are appended and checkout opens.
     * Without one, the status message is shown instead. Exceptions are caught and printed.
     */
    public static void handleAddCartForward(@NonNull GoodsInfoAddCartJSData data, Context ctx, Activity activity, String resultCode) {
        try {
            if ((data.getForwardUrl() != null) && !data.getForwardUrl().isEmpty()) {
                String newForwardUrl = TrackingParams.appendTrackingParams(data.getForwardUrl());
                Logger.log("notifyAddCartMsg Method ForwardUrl: (From API) " + data.getForwardUrl() + ", (Change Later) " + newForwardUrl);

                Navigator.CheckOutNavigator.openCheckOut(ctx, newForwardUrl);
            } else {
                showMessage(activity, data.getMsgType(), data.getStatusMsg(), resultCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "alert" and "toast" are handled; any other msgType shows nothing. An alert's OK button
     * runs handleAddressDialog with the same content and result code.
     */
    public static void showAlertOrToast(String msgType, String content, Activity activity, String resultCode) {
        switch (msgType) {
            case "alert":
                new ConfirmDialogBuilder(activity)
                        .setMessage(content)
                        .setPositiveButton(R.string.text_sure, (dialog, which) -> handleAddressDialog(content, activity, resultCode, dialog, which))
                        .show();
                break;

            case "toast":
                MessageShower.show(new MessageBuilder.Message(0, content), activity.getWindow().getDecorView());
                break;
        }
    }

    /**
     * Checks run in order. Content containing "SCS012" opens HotTopic. Otherwise a result code
     * containing "SCA025" or "SCA026" is handled. Anything else does nothing.
     */
    public static void handleAddressDialog(String content, Activity activity, String resultCode, DialogInterface dialog, int which) {
        if (content.contains("SCS012")) {
            ActionResult result = new ActionResult();
            result.setType(PageType.HotTopic.getCode());
            PageType.Companion.navigate(activity, result, false, "");
        } else if ((resultCode != null) && (resultCode.contains("SCA025") || resultCode.contains("SCA026"))) {
            DialogInterface.OnClickListener listener = (innerDialog, innerWhich) -> openFiveHoursPage(activity, innerDialog, innerWhich);
            // The address prompt needs both an empty stored address and a code exactly equal to
            // "SCA025". "SCA026", or a code that only contains "SCA025", skips the prompt and goes
            // to the activity. The prompt is built non-cancelable, and its OK button opens the
            // five-hours page.
            if (AppPrefs.getLastAddress().isEmpty() && resultCode.equals("SCA025")) {
                new ConfirmDialogBuilder(activity)
                        .setMessage(ViewUtils.getString(activity, R.string.search_result_not_input_address))
                        .setPositiveButton(ViewUtils.getString(activity, R.string.text_sure), listener)
                        .setCancelable(false)
                        .show();
            } else {
                // The result code goes back to whichever of the three activity types is showing;
                // any other activity ignores it.
                if (activity instanceof CouponSearchResultActivity) {
                    ((CouponSearchResultActivity) activity).sendJsResultCode(resultCode);
                } else if (activity instanceof GoodsDetailActivity) {
                    ((GoodsDetailActivity) activity).onJsResultCode(resultCode);
                } else if (activity instanceof SearchActivity) {
                    ((SearchActivity) activity).handleJsResultCode(resultCode);
                }
            }
        }
    }

    /**
     * Shaped as a DialogInterface.OnClickListener body; opens FiveHoursMainPage with no value.
     */
    public static void openFiveHoursPage(@NonNull Activity activity, DialogInterface dialog, int which) {
        ActionResult result = new ActionResult();
        result.setType(PageType.FiveHoursMainPage.getCode());
        PageType.Companion.navigate(activity, result, true, "");
    }

    /**
     * A null value, a parse exception or a null parse result saves nothing; otherwise the
     * converted goods are saved in GoodsCache.
     */
    public static void handleGoodsSimpleInfo(@Nullable String value) {
        if (value == null) {
            return;
        }
        try {
            GoodsInfoResult result = JsonUtils.fromJson(value, GoodsInfoResult.class);
            if (result == null) {
                return;
            }
            GoodsCache.saveGoods(toGoodsResult(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike keyword search, the last argument to openSearchResult is true here.
     */
    public static void handleSearchByBrandName(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }
        Navigator.SearchNavigator.openSearchResult(ctx, value, SpecialGoodsType.NONE, true);
    }

    /**
     * The login payload only updates an existing signed-in user; if SessionManager reports no
     * login, the parsed result is discarded.
     */
    public static void handleLogin(@Nullable String value) {
        try {
            LoginResult result = JsonUtils.fromJson(value, LoginResult.class);
            if (result == null) {
                return;
            }
            User loggedInUser = SessionManager.isLoggedIn() ? SessionManager.getUserInfo() : null;
            if (loggedInUser != null) applyLoginResult(result, loggedInUser);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @NotNull
    public static Unit applyLoginResult(LoginResult result, User user) {
        // All four fields are overwritten from the payload, null values included.
        user.setIsLogin(result.getResult());
        user.setUserToken(result.getToken());
        user.setUserCustNo(result.getCustNo());
        user.setUserId(result.getUserId());

        return Unit.INSTANCE;
    }

    /**
     * A null or empty value ends early. The contents are first turned into an id list and
     * id/quantity pairs. Then mediaName picks one of six trackers and eventType picks the action;
     * unmatched names or types do nothing. Any exception while parsing or sending is caught and
     * printed, so it does not reach dispatch.
     */
    public static void handleSendIxlatiaEvent(@NonNull Context ctx, @Nullable String value) {
        if ((value == null) || value.isEmpty()) {
            return;
        }
        try {
            SendIxlatiaEventResult jsonData = JsonUtils.fromJson(value, SendIxlatiaEventResult.class);
            String mediaName = jsonData.getMediaName();
            String type = jsonData.getEventType();
            ArrayList<SendIxlatiaEventResult.Contents> contentList = jsonData.getContentIds();
            String price = jsonData.getValue();
            String orderNo = jsonData.getOrderNumber();
            String content_type = jsonData.getContent_type();
            String currency = jsonData.getCurrency();
            ArrayList<String> idList = new ArrayList<>();
            ArrayList<IxlatiaEventParemContent> productIds = new ArrayList<>();

            for (int i = 0; i < contentList.size(); i++) {
                SendIxlatiaEventResult.Contents content = contentList.get(i);
                idList.add(content.getId());
                // The price slot is left null; only id and quantity are carried.
                IxlatiaEventParemContent product = new IxlatiaEventParemContent(content.getId(), content.getQuantity(), null);
                productIds.add(product);
            }

            // Matching is exact and case-sensitive, so "facebook" matches nothing.
            switch (mediaName) {
                case "Facebook":
                    ProductEventTracker tracker = new ProductEventTracker(
                            ctx,
                            idList.toArray(new String[0]),
                            productIds,
                            content_type,
                            currency);

                    switch (type) {
                        // The price string passes to the tracker unchanged.
                        case "ViewContent":
                            tracker.trackViewItem(price);
                            break;
                        case "AddToCart":
                            tracker.trackAddToCart(price);
                            break;
                        case "Purchase":
                            tracker.trackPurchase(price);
                            break;
                    }
                    break;

                case "Criteo":
                    HashMap<String, String> map = new HashMap<>();
                    switch (type) {
                        case "ViewContent":
                            // Uses only the first item; an empty list throws here, and the outer
                            // catch absorbs it.
                            String productId = contentList.get(0).getId();
                            IxlatiaTracker.trackProductView(productId, price);
                            break;
                        case "ViewCart":
                            ArrayList<SendIxlatiaEventResult.Contents> ids = contentList;
                            IxlatiaTracker.trackContents(ids);
                            break;
                        case "Purchase":
                            IxlatiaTracker.trackPurchase(contentList, orderNo);
                            break;
                    }
                    break;

                case "TAMedia":
                    List<TrackingItem> items = new ArrayList<>();
                    for (SendIxlatiaEventResult.Contents content : contentList) {
                        String id = content.getId();
                        String name = content.getName();
                        List<String> category = content.getCategory();
                        // Quantity and price are parsed as ints with 0 as fallback, so the item
                        // price is an int widened through float to double and carries no fraction.
                        int quantity = ViewUtils.toIntOrDefault(content.getQuantity(), 0);
                        double itemPrice = (float) ViewUtils.toIntOrDefault(content.getPrice(), 0);

                        items.add(new TrackingItem(id, name, category, quantity, itemPrice));
                        Logger.log("log viewed cart event, item id = " + id +
                                ", name = " + name +
                                ", category list size = " + category.size() +
                                ", quantity = " + quantity +
                                ", price = " + itemPrice);
                    }

                    // The order total goes through the same int parsing, with 0 as fallback.
                    double totalPrice = (float) ViewUtils.toIntOrDefault(price, 0);
                    switch (type) {
                        case "ViewCart":
                            Analytics.logViewCart(items, totalPrice, currency);
                            Logger.log("log viewed cart event, item size = " + items.size() +
                                    ", total price = " + totalPrice +
                                    ", currency = " + currency);
                            break;
                        case "Purchase":
                            Analytics.logPurchase(items, totalPrice, currency);
                            Logger.log("log purchased event, item size = " + items.size() +
                                    ", total price = " + totalPrice +
                                    ", currency = " + currency);
                            break;
                    }
                    break;

                case "RTB":
                    StringBuilder orderId = new StringBuilder();
                    // Ids are joined by commas with no trailing comma: A, B, C become "A,B,C"; an
                    // empty list gives "".
                    for (int i = 0; i < contentList.size(); i++) {
                        orderId.append(contentList.get(i).getId());
                        if (i != (contentList.size() - 1)) {
                            orderId.append(",");
                        }
                    }

                    switch (type) {
                        case "ViewCart":
                            // The resource format strings take the event name first, then the ids
                            // for a basket, or price, order number and ids for an order. Responses
                            // and errors are both ignored.
                            ApiRequests.sendRtbBasketEvent(
                                    String.format(
                                            ViewUtils.getString(ctx, R.string.rtb_id_format_1param),
                                            "basketstatus", orderId.toString())).subscribe(response -> { }, error -> { });
                            break;

                        case "Purchase":
                            ApiRequests.sendRtbOrderEvent(
                                    String.format(
                                            ViewUtils.getString(ctx, R.string.rtb_id_format_3param),
                                            "orderstatus2", price, orderNo, orderId.toString())).subscribe(response -> { }, error -> { });
                            break;
                    }
                    break;

                // Only purchases count. MarCoAnalytics groups the products per media key, and each
                // group is sent separately.
                case "Marco":
                    if ("Purchase".equals(type)) {
                        MarCoAnalytics marCoAnalytics = MarCoAnalytics.INSTANCE;
                        final Map<String, List<MarCoProductInfo>> products = marCoAnalytics.groupByMedia(jsonData);

                        products.forEach((key, marCoProductInfos) -> sendMarCoEvent(key, marCoProductInfos));
                    }
                    break;
                case "Firebase":
                    if ("Purchase".equals(type)) {
                        String total = price;
                        String transactionId = orderNo;

                        // Firebase gets the raw price and order number strings plus the full
                        // content list.
                        AnalyticsTracker.trackPurchase(total, transactionId, contentList);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleSearchByKeyword(@NonNull Context ctx, @Nullable String value, SpecialGoodsType type) {
        if (value == null) {
            return;
        }
        Navigator.SearchNavigator.openSearchResult(ctx, value, type, false);
    }

    /**
     * Groups keyed "Dummy" are skipped. Others first fetch link ids for the key; MarCoLinkHandler
     * then sends one purchase report per returned id, and its subscription is kept in the shared
     * holder.
     */
    public static void sendMarCoEvent(String key, List<MarCoProductInfo> marCoProductInfos) {
        if (!"Dummy".equals(key)) {
            getHelper().add(
                    ApiRequests.getMarCoLinkId(key).subscribeWith(new MarCoLinkHandler(marCoProductInfos))
            );
        }
    }

    /**
     * A null or empty value is ignored; otherwise order number, customer number and order detail
     * go to AnalyticsTracker2.sendItems as parsed.
     */
    public static void handleSendShoppingCartEvent(@Nullable String value) {
        if ((value == null) || value.isEmpty()) {
            return;
        }

        Gson gson = new GsonBuilder().create();
        SendShoppingCartEventResult jsonData = gson.fromJson(value, SendShoppingCartEventResult.class);

        AnalyticsTracker2.sendItems(jsonData.getOrderNo(), jsonData.getCustNo(), jsonData.getOrderDetail());
    }

    /**
     * Slashes in orderTime become hyphens, so "a/b/c" becomes "a-b-c"; a missing orderTime is sent
     * as "".
     */
    public static void handleSendTransactionEvent(@Nullable String value) {
        if ((value == null) || value.isEmpty()) {
            return;
        }
        Gson gson = new GsonBuilder().create();
        SendTransactionEventResult jsonData = gson.fromJson(value, SendTransactionEventResult.class);

        String date;
        if(jsonData.getOrderTime() == null) {
            date = "";
        } else {
            date = jsonData.getOrderTime().replace("/", "-");
        }

        AnalyticsTracker2.sendGroup(jsonData.getOrderNo(), jsonData.getCustNo(), date, jsonData.getOrderDetail());
    }

    /**
     * The share text is built from url, title and content; a null parse result shares nothing, and
     * a parse exception is caught and printed.
     */
    public static void handleShareEdm(@NonNull Context ctx, @Nullable String value) {
        if (value == null) {
            return;
        }
        try {
            ShareResult shareData = JsonUtils.fromJson(value, ShareResult.class);
            if (shareData != null) {
                AppLinkLauncher.shareText(ctx, ShareTextHelper.buildShareText(shareData.getShareUrl(), shareData.getShareTitle(), shareData.getShareContent()), null);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only values recognised as YouTube URLs open the player; anything else is ignored. dispatch
     * always passes true for isPager.
     */
    public static void handlePlayLinkInYoutube(@NonNull Context ctx, @Nullable String value, boolean isPager) {
        if (value != null) {
            if (UrlCheckUtils.isYouTubeUrl(value)) {
                Navigator.VodNavigator.openYoutubeVodPlay(ctx, value, isPager);
            }
        }
    }

    /**
     * The raw value travels as the "bundle_zenrarel_notify_data" extra, with chat type 1, and the
     * activity is started from ctx directly.
     */
    public static void openZenraRelChat(@NonNull Context ctx, @NonNull String value) {
        Intent intent = new Intent(ctx, ZenraRelChatActivityV2.class);
        intent.putExtra("bundle_zenrarel_notify_data", value);
        intent.putExtra("bundle_zenrarel_chat_type", 1);
        ctx.startActivity(intent);
    }

    /**
     * Copies code, name and picture, and puts the single price in the promo slot; other price
     * fields stay unset. Null in gives null out.
     */
    public static GoodsResult toGoodsResult(GoodsInfoResult result) {
        if (result == null) return null;

        GoodsResult goodsResult = new GoodsResult();
        goodsResult.setCode(result.getCode());
        goodsResult.setName(result.getName());
        goodsResult.setPicture(result.getPic());

        PriceResult price = new PriceResult();
        price.setPromo(result.getPrice());

        goodsResult.setPrice(price);

        return goodsResult;
    }

    /**
     * Please use {@link NotifyAppBridge.NotifyCommand#fromKey(String)}
     * to get the command.
     * ex: {@code NotifyAppBridge.NotifyCommand.fromKey(KEY)}.
     * <p>
     * if not found will return Error.
     */
    public enum NotifyCommand {
        GoodsSimpleInfo("goodsSimpleInfo"),
        Login("Login"),
        GroupBuyPayDone("groupBuyPayDone"),
        CartCount("cartCount"),
        WishCount("wishCount"),
        ContactCount("contactCount"),
        LineLogin("lineLogin"),
        MemberAdultPremissionDidCheck("memberAdultPremissionDidCheck"),
        SearchByBrandName("searchbyBrandName"),
        ShareEdm("shareEdm"),
        HideFooter("isAppHideFooter"),
        OderNumber("getOrderNumber"),
        PlayLinkInYoutube("playLinkInYoutube"),
        EdmTitle("EdmTitle"),
        AndroidPay("AndroidPay"),
        GooglePay("googlePay"),
        GoogleLogin("googleLogin"),
        ContinueXiaoi("continueXiaoi"),
        DoLogout("doLogout"),
        SearchByKeyword("searchByKeyword"),
        SearchCarByLocation("searchCarByLocation"),
        AddCartMsg("addCartMsg"),
        SendIxlatiaEvent("sendIxlatiaEvent"),
        SendTransactionEvent("sendTransactionEvent"),
        SendShoppingCartEvent("sendShoppingCartEvent"),
        CheckOutLog("checkOut"),
        FbLogin("fbLogin"),
        TwmLogin("twmLogin"),
        ZenraRelOrder("zenrarelOrder"),

        //RedEnvelope 紅包
        RedEnvelope("redEnvelope"),
        RedEnvelopeDone("giftSavegetDone"),
        RedEnvelopeRecharge("redEnvelopeRecharge"),
        RedEnvelopeChargeDone("redEnvelopeAddValueDone"),
        SetNotification("setNotification"),
        RedirectM("RedirectM"),
        ETicketBranchExchange("eTicketBranchExchange"),
        ScanBranchCode("scanBranchCode"),
        SetBackButtonHidden("setBackButtonHidden"),
        SetCloseButtonHidden("setCloseButtonHidden"),
        RecyclingPhoneValuation("recyclingPhoneValuation"),
        RecyclingPhoneProgressState("recyclingPhoneProgressState"),
        showAppRatingAlert("showAppRatingAlert"),
        NativeTopBar("nativeTopBar"),
        WebError("WebError"),
        /**
         * NewWebView and CartList are read as WebError event types by handleWebError, not handled
         * by dispatch.
         */
        NewWebView("newWebView"),
        UrlDirection("urlDirection"),
        CartList("cartList"),
        CkEnCust("ck_encust"),
        CalenderNotification("calenderNotification"),
        SearchBookByAuthorNo("searchBookByAuthorNo"),
        AsiaYoPayment("asiayo_payment"),
        CloseCartPage("closeCartPage"),
        /**
         * Its key is "showNativeTopBar"; NativeTopBar, with key "nativeTopBar", is a separate
         * command that dispatch ignores.
         */
        ShowNativeTollBar("showNativeTopBar"),
        SendMomoWAEvent("sendMomoWAEvent"),
        SendAnalysysAgentEvent("sendAnalysysAgentEvent"),
        /**
         * Also returned for a null key; dispatch has no handler for it.
         */
        Error("");

        /**
         * Key string that fromKey compares against.
         */
        public final String value;

        NotifyCommand(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Linear scan over values() in declaration order with case-sensitive equals, so "login"
         * does not match Login and the first equal value wins.
         */
        public static NotifyCommand fromKey(@Nullable String key) {
            if (key == null) {
                return Error;
            }
            for (NotifyCommand command : NotifyCommand.values()) {
                if (command.getValue().equals(key)) {
                    return command;
                }
            }
            return Error;
        }
    }

}
