/*
 * Routes the app's screen changes. Each nested navigator builds a Bundle of extras for one
 * destination activity and hands it to launchActivity. launchActivity stamps the common extras and
 * picks the intent flags, then either starts the page through startActivityForPage or, while live
 * streaming is active, relaunches through the application context. Most open methods first ask
 * shouldFinishActivity whether the current screen is the checkout or red-envelope page and finish
 * it, so that page is not kept under the new one. startActivityForPage sends certain destinations
 * through startActivityForResult with fixed request codes so the calling activity hears back.
 * Several static ...Default helpers read an int mask whose bits swap chosen arguments for fixed
 * defaults before they delegate.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;

import app.action.PageType;

import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.video.ActivityOfVideo;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsOfVideo;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsSellInterval;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage.LoadingImageActivity;
import com.dorviria.mobile.shoppingv2.android.modules.browser.BrowserActivity;
import com.dorviria.mobile.shoppingv2.android.modules.browser.CymeTorBrowserActivity;
import com.dorviria.mobile.shoppingv2.android.modules.cart.CartActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.custask.ShipmentNotifyActivity;
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsDetailCollectionListPageActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsDetailCollectionPageActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.pushfeature.PushFeatureActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail.DaldeRexActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.LimitBuyListActivity;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.InitializeUiMode;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity;
import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberBranchActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberETicketActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorIssuingBankActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historydetail.EvleDorHistoryDetailActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeeNavigationActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxNavigationActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPayActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay.WaterPayActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity;
import com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro.ReceiptInfoActivity;
import com.dorviria.mobile.shoppingv2.android.modules.zenrarel.ZenraRelListActivity;
import com.dorviria.mobile.shoppingv2.android.modules.momocard.MomoCardActivity;
import com.dorviria.mobile.shoppingv2.android.modules.mymusic.MyMusicActivity;
import com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryActivity;
import com.dorviria.mobile.shoppingv2.android.modules.jaldalia.JaldaLiaActivity;
import com.dorviria.mobile.shoppingv2.android.modules.register.RegisterActivity;
import com.dorviria.mobile.shoppingv2.android.modules.scanner.ScannerActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchActivity;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3;
import com.dorviria.mobile.shoppingv2.android.modules.vod.VodPlayActivity;
import com.dorviria.mobile.shoppingv2.android.modules.vod.VodPlayYoutubeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiActivity;
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiBranchActivity;

import app.util.UrlConstants;

import app.text.AppFunctionState;
import app.text.ConfirmDialogBuilder;
import app.text.SafeExecutor;
import app.intent.AppLinkLauncher;
import app.intent.DeviceUtils;
import app.intent.UrlCheckUtils;
import com.dorviria.mobile.domain.data.model.ad.ServiceCode;
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import live.LiveStreamingHelper;

import util.ViewUtils;

import app.track2.TrackRoute;

import app.session.SessionManager;

import alarm.ActionResults;
import alarm.ContextUtils;

import java.util.List;

/**
 * 統一處理 Activity 跳轉
 */
public final class Navigator {

    /**
     * Central launcher for nearly every path in this class. The exceptions are
     * openGoodsByPushFeature and the logged-in branch of openTrackOrLogin, which build and start
     * their intents themselves. A null context makes the call a no-op. activity must be non-null,
     * or checkNotNullParameter throws before the try block is reached.
     */
    public static void launchActivity(Context context, Class<?> activity, Bundle bundle, boolean useAnim) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (context == null) {
            return;
        }

        try {
            // When the caller passes a bundle, that same object receives the two keys below, so a
            // caller that reuses its bundle will find them in it afterward. A null bundle is
            // replaced by a fresh empty one.
            Bundle tempBundle = bundle == null ? new Bundle() : bundle;
            // Records the simple class name of the launching context under
            // last_activity_class_name. That is an activity name such as GoodsDetailActivity, or
            // the name of whatever non-activity context was passed.
            tempBundle.putString("last_activity_class_name", context.getClass().getSimpleName());
            // use_activity_anim mirrors useAnim, the same flag that decides later whether
            // overridePendingTransition(0, 0) removes the transition.
            tempBundle.putBoolean("use_activity_anim", useAnim);
            Intent intent = new Intent(context, activity);
            // The caller's extras are copied in before the bundle_from lines below run. Those
            // putExtra calls therefore override any bundle_from the caller placed in the bundle.
            intent.putExtras(tempBundle);
            // isAssignableFrom is true when activity is HomeActivityV2 or any of its supertypes.
            // Home is then brought back as the single top activity with everything above it
            // cleared, instead of a second copy being stacked. bundle_is_singletop is read only
            // from the caller's bundle, so with a null bundle only the Home test applies.
            if (activity.isAssignableFrom(HomeActivityV2.class) || (bundle != null && bundle.getBoolean("bundle_is_singletop"))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (activity.isAssignableFrom(GoodsDetailActivity.class)) {
                // For goods detail destinations, bundle_from names the activity found from the
                // context. An empty string is stored when no activity can be found.
                ComponentActivity stackActivity = ContextUtils.findActivity(context);
                String name = stackActivity != null ? stackActivity.getClass().getSimpleName() : null;
                intent.putExtra("bundle_from", name != null ? name : "");
            }

            // This check runs after the goods-detail branch and applies to every destination. When
            // the launcher is a PassSingleTaskActivityV2 or a GoodsDetailActivity, it overwrites
            // bundle_from. Example: openBrowser called from a PassSingleTaskActivityV2 with from
            // "share" ends up with bundle_from "PassSingleTaskActivityV2".
            ComponentActivity topActivity = ContextUtils.findActivity(context);
            if (topActivity instanceof PassSingleTaskActivityV2) {
                intent.putExtra("bundle_from", PassSingleTaskActivityV2.class.getSimpleName());
            } else if (topActivity instanceof GoodsDetailActivity) {
                intent.putExtra("bundle_from", GoodsDetailActivity.class.getSimpleName());
            }

            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an activity, such as the application context.
            if (ContextUtils.findActivity(context) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // The class returned by LiveStreamingHelper.getLiveStreamingActivityClass is always
            // started in a new task, whatever context launches it.
            if (Intrinsics.areEqual(activity, LiveStreamingHelper.getLiveStreamingActivityClass())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // While live streaming is reported active, the app's own launch intent (looked up by
            // package name) is started first. The destination is then started from the application
            // context with NEW_TASK. This path skips startActivityForPage, so no request code is
            // used and the no-animation override is never applied.
            if (LiveStreamingHelper.isLiveStreamingActive(context)) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.dorviria.mobile.shoppingv2.android");
                if (launchIntent != null) {
                    launchIntent.setPackage(null);
                }
                context.startActivity(launchIntent);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else {
                // Every other launch goes through the singleton's startActivityForPage, which
                // chooses between startActivityForResult and a plain startActivity for this
                // destination.
                instance.startActivityForPage(context, activity, intent, useAnim);
            }
        } catch (Exception e) {
            // Failures are only printed. The caller gets no exception and no return value, so a
            // failed launch is silent apart from the log.
            e.printStackTrace();
        }
    }

    /**
     * Check out 或紅包頁面跳轉不保留當前頁面
     */
    public final boolean isCheckOutOrRedEnvelope(Context context) {
        // A null context gives a null activity and a false context test, so the answer is false.
        // The checkout test uses the activity found from the context. The red-envelope test checks
        // the context object itself.
        Activity activity = context != null ? ContextUtils.findActivity(context) : null;
        return activity instanceof CheckOutActivity || context instanceof MyRedEnvelopeActivity;
    }

    /**
     * Static bridge that the nested navigators call with Navigator.instance. It only forwards to
     * isCheckOutOrRedEnvelope, so the finish rule lives in that one method.
     */
    public static final boolean shouldFinishActivity(Navigator navigator, Context context) {
        return navigator.isCheckOutOrRedEnvelope(context);
    }

    /**
     * Decides how a fully built intent is started. Listed destinations start with
     * startActivityForResult from the activity found from the context, so that activity receives
     * their result under a fixed request code. When no activity is found for those destinations,
     * nothing is started. Other destinations use startActivity, except when launched from a
     * PassSingleTaskActivityV2. Animation is removed afterward when useAnim is false.
     */
    public final void startActivityForPage(Context context, Class<?> activity, Intent intent, boolean useAnim) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ComponentActivity fromActivity = ContextUtils.findActivity(context);
        // Login is started for result with request code 1000. With no activity behind the context,
        // nothing starts, even though launchActivity already added NEW_TASK.
        if (Intrinsics.areEqual(activity, LoginActivityV2.class)) {
            if (fromActivity != null) {
                fromActivity.startActivityForResult(intent, 1000);
            }
        } else if (Intrinsics.areEqual(activity, EvleDorBankCodeActivity.class)) {
            // The bank code page uses request code 1013. It is only launched from these five
            // payment activities; from any other host the call ends without starting anything.
            if (fromActivity instanceof WaterPayActivity) {
                ((WaterPayActivity)fromActivity).startActivityForResult(intent, 1013);
            } else if (fromActivity instanceof AlsaTraPayActivity) {
                ((AlsaTraPayActivity)fromActivity).startActivityForResult(intent, 1013);
            } else if (fromActivity instanceof ParkingFeeNavigationActivity) {
                ((ParkingFeeNavigationActivity)fromActivity).startActivityForResult(intent, 1013);
            } else if (fromActivity instanceof CreditCardFeeNavigationActivity) {
                ((CreditCardFeeNavigationActivity)fromActivity).startActivityForResult(intent, 1013);
            } else if (fromActivity instanceof FuelTaxNavigationActivity) {
                ((FuelTaxNavigationActivity)fromActivity).startActivityForResult(intent, 1013);
            }

        } else if (Intrinsics.areEqual(activity, EvleDorHistoryDetailActivityV2.class)) {
            // History detail pages return to the caller under request code 1015.
            if (fromActivity != null) {
                fromActivity.startActivityForResult(intent, 1015);
            }
        } else if (Intrinsics.areEqual(activity, WaterPayActivity.class)) {
            // WaterPayActivity as a destination uses request code 1014, separate from the 1013 it
            // uses when it opens the bank code page itself.
            if (fromActivity != null) {
                fromActivity.startActivityForResult(intent, 1014);
            }
        } else if (activity.isAssignableFrom(XiaoiBranchActivity.class)) {
            // True for XiaoiBranchActivity or any supertype of it. These destinations are started
            // for result with request code 1003.
            if (fromActivity != null) {
                fromActivity.startActivityForResult(intent, 1003);
            }
        } else if (Intrinsics.areEqual(activity, EvleDorIssuingBankActivity.class)) {
            // The issuing-bank page starts only from CreditCardFeeNavigationActivity, with request
            // code 1017. From any other host nothing is started.
            if (fromActivity instanceof CreditCardFeeNavigationActivity) {
                ((CreditCardFeeNavigationActivity)fromActivity).startActivityForResult(intent, 1017);
            }
        } else if (Intrinsics.areEqual(activity, DaldeRexActivityV2.class)) {
            // The limit-buy detail page returns under request code 1012. openLimitBuy with a code
            // reaches this branch.
            if (fromActivity != null) {
                fromActivity.startActivityForResult(intent, 1012);
            }
        } else {
            // From a PassSingleTaskActivityV2, Home is started and the pass activity is finished,
            // so it does not stay under Home. Any other destination is started for result with
            // request code 1018, the same code openTrackOrLogin uses from that host.
            if (fromActivity instanceof PassSingleTaskActivityV2) {
                // pass 單一 task activity
                if (Intrinsics.areEqual(activity, HomeActivityV2.class)) {
                    PassSingleTaskActivityV2 passActivity = (PassSingleTaskActivityV2)fromActivity;
                    passActivity.startActivity(intent);
                    passActivity.finish();
                } else {
                    ((PassSingleTaskActivityV2)fromActivity).startActivityForResult(intent, 1018);
                }
            } else {
                // Plain start from the given context. launchActivity has already added NEW_TASK
                // when no activity could be found from it.
                context.startActivity(intent);
            }
        }

        // Passing 0 and 0 removes both the enter and exit transitions. This needs an activity, so
        // with none found the default transition stays even when useAnim is false.
        if (!useAnim && fromActivity != null) {
            fromActivity.overridePendingTransition(0, 0);
        }
    }

    // region
    public static final Navigator instance = new Navigator();

    private Navigator() {} // prevent from calling constructor

    /**
     * Finishes the current checkout or red-envelope page first. It then stores the whole parameter
     * object under search_page_params for SearchActivity.
     */
    public void openSearchPage(final Context context, final SearchPageParameters parameters, final boolean useAnim) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parameters, "params");
        if (isCheckOutOrRedEnvelope(context)) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                activity.finish();
            }
        }

        Pair[] paramPairs = {TuplesKt.to("search_page_params", parameters)};
        Bundle bundle = BundleKt.bundleOf(paramPairs);
        launchActivity(context, SearchActivity.class, bundle, useAnim);
    }

    // mask 的位元表示該參數使用預設值
    public static void openSearchPageDefault(Navigator navigator, Context context, SearchPageParameters parameters, boolean useAnim, int mask, Object marker) {
        // Only bit 4 of mask is read. When it is set, useAnim becomes false whatever value was
        // passed; marker is ignored. Example: openSearch passes mask 4, so the search page always
        // opens without a transition.
        navigator.openSearchPage(context, parameters, (mask & 4) != 0 ? false : useAnim);
    }

    /**
     * Opens the member branch screen on a cycle-list page, with a back key shown. The checkout or
     * red-envelope page is finished first.
     */
    public final void openCycleListUrl(final Context context, String url, boolean useAnim) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        if (isCheckOutOrRedEnvelope(context)) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                activity.finish();
            }
        }

        // An empty url falls back to UrlConstants.cycleListUrl; any non-empty url is used as
        // given. url must be non-null, as the check above enforces.
        String cycleListUrl = url.length() == 0 ? UrlConstants.cycleListUrl : url;

        Bundle bundle = new Bundle();
        bundle.putString("bundle_url", cycleListUrl);
        bundle.putBoolean("bundle_show_back_key", true);

        launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
    }

    /**
     * Same flow as openCycleListUrl, with a different fallback page.
     */
    public final void openMemberBranchUrl(final Context context, String url, boolean useAnim) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");

        if (isCheckOutOrRedEnvelope(context)) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                activity.finish();
            }
        }

        // An empty string selects UrlConstants.defaultMemberUrl. Example: "" opens the default
        // member page, while "x" opens "x".
        String memberUrl = url.length() == 0 ? UrlConstants.defaultMemberUrl : url;

        Bundle bundle = new Bundle();
        bundle.putString("bundle_url", memberUrl);
        bundle.putBoolean("bundle_show_back_key", true);

        launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
    }

    /**
     * Builds GoodsVideoListPageParameters from the action's value and from the sorted-ahead codes
     * in its extra value, then opens the video list.
     */
    public final void openGoodsVideoList(final Context context, ActionResult action, boolean useAnim) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(action, "action");

        if (isCheckOutOrRedEnvelope(context)) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                activity.finish();
            }
        }

        String value = action.getValue();
        String sortedAheadType = "";
        if (value == null) {
            // A null action value becomes "", so the parameters never carry a null value.
            value = "";
        }
        ExtraValueResult extraValue = action.getExtraValue();
        if (extraValue == null) {
            // Without an extra value there are no sorted-ahead codes to read, and the method
            // returns without opening the list.
            return;
        }
        String sortedAheadCode;
        // A goods code takes priority over an activity code. Example: goods code "A1" and activity
        // code "B2" give type GoodsOfVideo's name and code "A1". Goods code "" with activity code
        // "B2" gives ActivityOfVideo's name and "B2".
        if (extraValue.getSortedAheadGoodsCode().length() > 0) {
            sortedAheadType = GoodsOfVideo.INSTANCE.getName();
            sortedAheadCode = extraValue.getSortedAheadGoodsCode();
        } else if (extraValue.getSortedAheadActivityCode().length() > 0) {
            sortedAheadType = ActivityOfVideo.INSTANCE.getName();
            sortedAheadCode = extraValue.getSortedAheadActivityCode();
        } else {
            // With both codes empty, type and code both stay "", so nothing is sorted ahead.
            sortedAheadCode = "";
        }

        Pair[] paramPairs = {TuplesKt.to("goods_video_list_params",
                new GoodsVideoListPageParameters(value, sortedAheadType, sortedAheadCode))};
        Bundle bundle = BundleKt.bundleOf(paramPairs);
        launchActivity(context, GoodsVideoListActivity.class, bundle, useAnim);
    }

    // 網頁瀏覽器
    public static final class WebPageNavigator {

        /**
         * Singleton for the browser entry points. Most of them are static and do not need it.
         */
        public static final WebPageNavigator instance = new WebPageNavigator();

        private WebPageNavigator() {
        }

        /**
         * Short form that hands mask 24 (bits 8 and 16) to openBrowserDefault. The page therefore
         * opens animated and with from "", whatever the false and null passed here.
         */
        public static final void openBrowser(final Context context, WebPageURLResult webPageURLResult, int selectedPosition) {
            Intrinsics.checkNotNullParameter(webPageURLResult, "webPageURLResult");

            openBrowserDefault(context, webPageURLResult, selectedPosition, false, null, 24, null);
        }

        public static final void openBrowser(final Context context, WebPageURLResult webPageURLResult, int selectedPosition, boolean useAnim, String from) {
            Intrinsics.checkNotNullParameter(webPageURLResult, "webPageURLResult");

            // The current checkout or red-envelope page is finished only when the URL is not
            // blank. With a blank URL the browser still opens, on top of that page.
            if (!UrlCheckUtils.isBlankUrl(webPageURLResult.getUrl())) {
                if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                    Activity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("url_result", webPageURLResult);
            // selected_index carries selectedPosition unchanged. openBrowserWithPostData stores -1
            // under the same key.
            bundle.putInt("selected_index", selectedPosition);
            // launchActivity replaces this value when the launcher is a PassSingleTaskActivityV2
            // or a GoodsDetailActivity.
            bundle.putString("bundle_from", from);
            launchActivity(context, BrowserActivity.class, bundle, useAnim);
        }

        public static void openBrowserDefault(final Context context, WebPageURLResult webPageURLResult, int selectedPosition, boolean useAnim, String from, int mask, Object marker) {
            // Bit 8 forces useAnim to true and bit 16 forces from to "". Other bits and marker are
            // ignored. Example: mask 8 keeps from but always animates.
            openBrowser(context, webPageURLResult, selectedPosition, (mask & 8) != 0 ? true : useAnim, (mask & 16) != 0 ? "" : from);
        }

        /**
         * Same steps as openBrowser, plus bundle_from_faq set to true so BrowserActivity can tell
         * it was opened for FAQ content.
         */
        public static final void openFaqBrowser(final Context context, WebPageURLResult webPageURLResult, int selectedPosition, boolean useAnim, String from) {
            Intrinsics.checkNotNullParameter(webPageURLResult, "webPageURLResult");

            if (!UrlCheckUtils.isBlankUrl(webPageURLResult.getUrl())) {
                if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                    Activity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            // bundleOf with no pairs yields an empty Bundle, equivalent to new Bundle() here.
            Bundle bundle = BundleKt.bundleOf();
            bundle.putParcelable("url_result", webPageURLResult);
            bundle.putInt("selected_index", selectedPosition);
            bundle.putString("bundle_from", from);
            bundle.putBoolean("bundle_from_faq", true);
            launchActivity(context, BrowserActivity.class, bundle, useAnim);
        }

        /**
         * Unlike the other browser paths, the finish check here does not depend on the URL being
         * non-blank. The page always opens animated, with selected_index -1 and postData under the
         * postdata key.
         */
        public final void openBrowserWithPostData(final Context context, WebPageURLResult urlResult, final String postData) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("url_result", urlResult);
            bundle.putInt("selected_index", -1);
            bundle.putString("postdata", postData);
            launchActivity(context, BrowserActivity.class, bundle, true);
        }

        /**
         * 有 top bar 的瀏覽器
         */
        public final void openBrowserWithTopBar(final Context context, WebPageURLResult webPageURLResult, int selectedPosition) {
            Intrinsics.checkNotNullParameter(webPageURLResult, "webPageURLResult");

            // Delegates to the boolean overload with animation on.
            openBrowserWithTopBar(context, webPageURLResult, true);

        }

        /**
         * Opens CymeTorBrowserActivity with only url_result in the bundle. It uses the same
         * blank-URL rule for finishing the checkout or red-envelope page.
         */
        public final void openBrowserWithTopBar(final Context context, WebPageURLResult webPageURLResult, boolean useAnim) {
            Intrinsics.checkNotNullParameter(webPageURLResult, "webPageURLResult");

            if (!UrlCheckUtils.isBlankUrl(webPageURLResult.getUrl())) {
                if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                    Activity activity = ContextUtils.findActivity(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("url_result", webPageURLResult);
            launchActivity(context, CymeTorBrowserActivity.class, bundle, useAnim);
        }
    }

    // 購物車
    public static final class CartNavigator {

        /**
         * Singleton for cart navigation. openCart is static and does not use it.
         */
        public static final CartNavigator instance = new CartNavigator();

        private CartNavigator() {
        }

        /**
         * Opens the cart with no extras; launchActivity supplies the bundle and the common keys.
         */
        public static final void openCart(final Context context, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            launchActivity(context, CartActivityV2.class, null, useAnim);
        }
    }

    // 結帳的 Check Out 頁面
    public static final class CheckOutNavigator {

        public static final CheckOutNavigator instance = new CheckOutNavigator();

        private CheckOutNavigator() {
        }

        /**
         * Checkout always opens animated. Opening checkout from a checkout page finishes the old
         * one first, because shouldFinishActivity is true there, so only one checkout page stays
         * on the stack.
         */
        public static final void openCheckOut(final Context context, final String url) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // The checkout page URL is passed under bundle_url. A null url is stored as null.
            bundle.putString("bundle_url", url);
            launchActivity(context, CheckOutActivity.class, bundle, true);
        }
    }

    public static final class LoadingImageNavigator {

        /**
         * Singleton for opening LoadingImageActivity.
         */
        public static final LoadingImageNavigator instance = new LoadingImageNavigator();

        private LoadingImageNavigator() {
        }

        /**
         * Passes a title and an image URL under their own keys to LoadingImageActivity, after the
         * usual checkout or red-envelope finish step.
         */
        public final void openLoadingImage(final Context context, final String title, final String imageUrl, final boolean useAnim) {

            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_loading_image_title", title);
            bundle.putString("bundle_loading_image_url", imageUrl);

            launchActivity(context, LoadingImageActivity.class, bundle, useAnim);
        }
    }

    // 商品
    public static final class GoodsNavigator {

        /**
         * Singleton for goods pages. Some of its entry points are static and skip it.
         */
        public static final GoodsNavigator instance = new GoodsNavigator();

        private GoodsNavigator() {
        }

        /**
         * GoodsDetailActivity is the destination that triggers launchActivity's goods-detail
         * branch. bundle_from is set to the launching activity's simple name, or "" when none is
         * found.
         */
        public static final void openGoodsByGoodsDetailActivity(final Context context, final String goodsCode, final String searchKeyword, final String recommendId, ActionResult actionResultData, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_goods_code", goodsCode);
            bundle.putString("bundle_search_keyword", searchKeyword);
            bundle.putString("bundle_recommend_id", recommendId);
            // The action result travels as a Parcelable, so ActionResult must implement Parcelable
            // for putParcelable to accept it.
            bundle.putParcelable("bundle_action_result_data", actionResultData);

            launchActivity(context, GoodsDetailActivity.class, bundle, useAnim);
        }

        /**
         * Opens the collection list page for one gift activity entry, which is stored as a
         * Parcelable under its page-data key.
         */
        public static final void openGoodsCollection(final Context context, final GoodsInfoGoodsAction.GoodsInfoGiftActivity activityCollection, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_goods_info_collection_list_page_data", activityCollection);

            launchActivity(context, GoodsDetailCollectionListPageActivity.class, bundle, useAnim);
        }

        /**
         * Opens the collection page for the full goods action object rather than a single gift
         * activity.
         */
        public final void openGoodsCollectionPage(final Context context, final GoodsInfoGoodsAction goodsInfoGoodsAction, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_goods_info_collection_page_data", goodsInfoGoodsAction);

            launchActivity(context, GoodsDetailCollectionPageActivity.class, bundle, useAnim);
        }

        /**
         * Opens ClassificationActivityV2. isHomePageUp is stored under bundle_menu_button.
         */
        public final void openGoodsLandingPage(Context context, ActionResult actionResult, boolean isHomePageUp, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_action_value", actionResult);
            bundle.putBoolean("bundle_menu_button", isHomePageUp);
            launchActivity(context, ClassificationActivityV2.class, bundle, useAnim);
        }

        /**
         * Has no finish step, always shows the menu button and always animates. Both the push data
         * parameter and the action are passed as Parcelables.
         */
        public final void openGoodsByPush(final Context context, final ActionResult actionResultData, GoodsDataParameter goodsDataParameter) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_goods_data_parameter", goodsDataParameter);
            bundle.putParcelable("bundle_action_value", actionResultData);
            bundle.putBoolean("bundle_menu_button", true);
            launchActivity(context, ClassificationActivityV2.class, bundle, true);
        }

        /**
         * Unlike its siblings, this finishes the context itself, cast to Activity, rather than the
         * activity found from it. A shared-view start index is added to the usual goods detail
         * keys.
         */
        public final void openGoodsLandingPageWithFinishActivity(final Context context, final String goodsCode, final String searchKeyword, final String recommendId, ActionResult actionResultData, boolean useAnim,
                                                                 int sharedViewStartIndex) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (shouldFinishActivity(Navigator.instance, context)) {
                ((Activity)context).finish();
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_goods_code", goodsCode);
            bundle.putString("bundle_search_keyword", searchKeyword);
            bundle.putString("bundle_recommend_id", recommendId);
            bundle.putParcelable("bundle_action_result_data", actionResultData);
            bundle.putInt("shared_view_start_index", sharedViewStartIndex);
            launchActivity(context, GoodsDetailActivity.class, bundle, useAnim);
        }

        /**
         * Bypasses launchActivity. It builds the intent itself and sets last_activity_class_name
         * and use_activity_anim directly, so none of launchActivity's flags, bundle_from rules or
         * live-streaming handling apply.
         */
        public static final void openGoodsByPushFeature(final Activity activity, final GoodsPushFeature goodsPushFeature) {
            // Returns when the feature is null, its action is null, or its URL equals "". A null
            // URL is not caught by this equality test.
            if (goodsPushFeature == null || goodsPushFeature.getAction() == null || "".equals(goodsPushFeature.getGoodsFeatureUrl())) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_goods_feature_push", goodsPushFeature);
            bundle.putString("last_activity_class_name",
                             activity != null ? activity.getClass().getSimpleName() : null);
            bundle.putBoolean("use_activity_anim", false);

            Intent intent = new Intent(activity, PushFeatureActivity.class);
            intent.putExtras(bundle);

            // The page is started, and the custom transition applied, only when an activity was
            // supplied.
            if (activity != null) {
                activity.startActivity(intent);
            }

            if (activity != null) {
                // The two animation resources replace the default transition, sliding the new page
                // up and fading the old one out.
                activity.overridePendingTransition(R.anim.goods_feature_slide_up, R.anim.goods_feature_fade_out);
            }
        }
    }

    // 首頁
    public static final class HomeNavigator {

        /**
         * Singleton for Home navigation.
         */
        public static final HomeNavigator instance = new HomeNavigator();

        private HomeNavigator() {
        }

        /**
         * Home always gets CLEAR_TOP and SINGLE_TOP from launchActivity, so an existing Home is
         * reused. The alert message URL reaches it under bundle_alert_msg_data.
         */
        public final void openHomeActivity(final Context context, final String alertMessageUrl, final boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("bundle_alert_msg_data", alertMessageUrl);
            launchActivity(context, HomeActivityV2.class, bundle, useAnim);
        }

        /**
         * Same as openHomeActivity but with no extras, so Home receives only the common keys.
         */
        public final void openHomeActivityWithOnlyHomeMenu(final Context context, final boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            launchActivity(context, HomeActivityV2.class, null, useAnim);
        }
    }

    // 熱銷
    public static final class HotSaleNavigator {

        /**
         * Singleton for hot-sale navigation.
         */
        public static final HotSaleNavigator instance = new HotSaleNavigator();

        private HotSaleNavigator() {
        }

        public static void openHotSaleDefault(HotSaleNavigator navigator, final Context context, boolean useAnim, boolean isEnterFromBottomBar, int mask, Object marker) {
            // Bit 4 of mask forces isEnterFromBottomBar to false. useAnim is passed through and
            // marker is ignored.
            navigator.openHotSale(context, useAnim, (mask & 4) != 0 ? false : isEnterFromBottomBar);
        }

        public final void openHotSale(final Context context, boolean useAnim, boolean isEnterFromBottomBar) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            // A one-pair bundleOf stores the boolean under bundle_is_enter_from_bottom_bar.
            Pair[] paramPairs = {TuplesKt.to("bundle_is_enter_from_bottom_bar", isEnterFromBottomBar)};
            Bundle bundle = BundleKt.bundleOf(paramPairs);
            launchActivity(context, HotSaleActivityV2.class, bundle, useAnim);
        }
    }

    // 限時搶限時購
    public static final class LimitBuyNavigator {

        /**
         * Singleton for the limit-buy pages.
         */
        public static final LimitBuyNavigator instance = new LimitBuyNavigator();

        private LimitBuyNavigator() {
        }

        // 跳轉到限時購細節頁面
        public final void openLimitBuy(final Context context, final String fsCode, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_key_fs_code", fsCode);
            // DaldeRexActivityV2 is started for result with request code 1012 by
            // startActivityForPage.
            launchActivity(context, DaldeRexActivityV2.class, bundle, useAnim);
        }

        // 開啟限時搶列表
        public final void openLimitBuy(final Context context, final String fsCode, LimitGoodsSellInterval limitGoodsSellInterval, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // This overload adds the sell interval as a Parcelable and opens LimitBuyListActivity
            // with a plain start.
            Bundle bundle = new Bundle();
            bundle.putString("bundle_key_fs_code", fsCode);
            bundle.putParcelable("bundle_key_goods_interval", limitGoodsSellInterval);
            launchActivity(context, LimitBuyListActivity.class, bundle, useAnim);
        }
    }

    // 會員
    public static final class MemberNavigator {

        /**
         * Singleton for member pages. A few of them are static and skip it.
         */
        public static final MemberNavigator instance = new MemberNavigator();

        private MemberNavigator() {
        }

        // 電子票券
        public static final void openEticket(final Context context, boolean useAnim, String ecTicketNo, String bundleGoodsCode) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // The ticket number travels under bundle_url and the goods code under bundle_from.
            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", ecTicketNo);
            // launchActivity overwrites bundle_from when the launcher is a
            // PassSingleTaskActivityV2 or a GoodsDetailActivity. Example: opened from
            // GoodsDetailActivity, the goods code is replaced by "GoodsDetailActivity".
            bundle.putString("bundle_from", bundleGoodsCode);

            launchActivity(context, MemberETicketActivity.class, bundle, useAnim);
        }

        /**
         * Opens MemberBranchActivityV2 on any caller-given URL. showBackKey controls
         * bundle_show_back_key.
         */
        public static final void openMemberBranch(final Context context, boolean useAnim, String url, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", url);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        // 會員推播
        public static void openPushPageDefault(final MemberNavigator navigator, final Context context, ActionResult actionResult, String from, boolean useAnim, boolean isSingleTop, int mask, Object marker) {
            // Bit 16 of mask forces isSingleTop to false, so the push page stacks normally. Other
            // arguments are passed through and marker is ignored.
            navigator.openPushPage(context, actionResult, from, useAnim, (mask & 16) != 0 ? false : isSingleTop);
        }

        // 紅包頁面
        public static final void openMyRedEnvelope(final Context context, String bundleRedEnvelope, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            // Because the red-envelope test looks at the context itself, opening this page from an
            // existing MyRedEnvelopeActivity finishes that one first.
            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_red_envelope_tab", bundleRedEnvelope);
            launchActivity(context, MyRedEnvelopeActivity.class, bundle, useAnim);
        }

        public final void openRegisterCenter(final Context context, int page, String bundleAll, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // The register page gets an int page index and a string under
            // bundle_register_promo_number.
            bundle.putInt("bundle_register_promo_page", page);
            bundle.putString("bundle_register_promo_number", bundleAll);

            launchActivity(context, RegisterActivity.class, bundle, useAnim);
        }

        public final void openMoPointsListUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // The member branch screen opens on the fixed points-list URL, with no back-key flag
            // set.
            bundle.putString("bundle_url", UrlConstants.moPointsListUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openOrderNonMember(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Shows the fixed non-member order list URL in the member branch screen.
            bundle.putString("bundle_url", UrlConstants.nonMemberOrderListUrl);
            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);

        }

        public final void openDepositListUrl(final Context context, boolean useAnim, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Deposit list URL. The caller decides whether the back key is shown.
            bundle.putString("bundle_url", UrlConstants.depositListUrl);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openPreOrderList(final Context context, boolean useAnim, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed order list URL, with the caller's back-key choice.
            bundle.putString("bundle_url", UrlConstants.orderListUrl);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        // 出貨通知
        public final void openCUSTaskPage(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // ShipmentNotifyActivity needs no extras beyond the common ones.
            launchActivity(context, ShipmentNotifyActivity.class, null, useAnim);
        }

        public final void openRegPromoListUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed registration promotion list URL.
            bundle.putString("bundle_url", UrlConstants.regPromoListUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openCashRefundUrl(final Context context, boolean useAnim, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the cash refund URL, with the caller's back-key choice.
            bundle.putString("bundle_url", UrlConstants.cashRefundUrl);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openBuyUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed member buy URL.
            bundle.putString("bundle_url", UrlConstants.memberBuyUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openChangeAddrOrderUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed change-address order URL.
            bundle.putString("bundle_url", UrlConstants.changeAddrOrderUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openMemberInquiry(final Context context, boolean useAnim, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the member inquiry URL, with the caller's back-key choice.
            bundle.putString("bundle_url", UrlConstants.memberInquiryUrl);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openContactUsFlag1Url(final Context context, boolean useAnim, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // First contact-us URL, with a back-key choice. openContactUsFlag2Url uses another URL
            // and no back-key flag.
            bundle.putString("bundle_url", UrlConstants.contactUsFlag1Url);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openEcTicketList(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            Bundle bundle = new Bundle();
            // The e-ticket list reuses MemberETicketActivity with the list URL under bundle_url
            // and no bundle_from.
            bundle.putString("bundle_url", UrlConstants.ecticketListUrl);

            launchActivity(context, MemberETicketActivity.class, bundle, useAnim);
        }

        public final void openContactUsFlag2Url(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the second contact-us URL without a back-key flag.
            bundle.putString("bundle_url", UrlConstants.contactUsFlag2Url);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        /**
         * Opens the member branch page for a URL with a given bundle_from_where marker and toolbar
         * title, as openInviteFriendListUrl does for its fixed marker.
         */
        public final void openMemberBranchPage(final Context context, String fromWhere, String title, String url, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", url);
            bundle.putString("bundle_from_where", fromWhere);
            bundle.putString("bundle_toolbar_title", title);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        // 推薦好友
        public final void openInviteFriendListUrl(final Context context, boolean useAnim, String url, String title, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", url);
            bundle.putBoolean("bundle_show_back_key", showBackKey);
            // Fixed marker that tells MemberBranchActivityV2 it was opened for the invite-friend
            // list. openMemberBranchPage lets callers pass their own marker.
            bundle.putString("bundle_from_where", ".MemberBranchActivity.from.member.invite.friend");
            bundle.putString("bundle_toolbar_title", title);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        // 會員登入
        public final void openLoginPage(final Context context, ActionResult actionResultData, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_login_back_action", actionResultData);
            // Login is started for result with request code 1000 via startActivityForPage. The
            // action result under bundle_login_back_action is what the login page can resume
            // after.
            launchActivity(context, LoginActivityV2.class, bundle, useAnim);
        }

        // 進入首頁並觸發AutoXiao
        public final void openMainPage(final Context context, String bundleAll, boolean useAnim) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_member_autoxiao", bundleAll);
            // MainActivity receives bundleAll under bundle_member_autoxiao.
            launchActivity(context, MainActivity.class, bundle, useAnim);
        }

        public final void openFaqUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed FAQ URL in the member branch screen, not in BrowserActivity.
            bundle.putString("bundle_url", UrlConstants.faqUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openMemberBindExtBrandUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed external-brand binding URL.
            bundle.putString("bundle_url", UrlConstants.memberBindExtBrandUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openZenraRelList(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // An empty Bundle here behaves the same as null, since launchActivity only adds the
            // common keys either way.
            launchActivity(context, ZenraRelListActivity.class, new Bundle(), useAnim);
        }

        // momoCard
        public final void openMomoCard(final Context context, String bundleAll, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // The caller's string is passed as bundle_url.
            bundle.putString("bundle_url", bundleAll);
            launchActivity(context, MomoCardActivity.class, bundle, useAnim);
        }

        public final void openMusicPage(final Context context, ActionResult actionResult, String bundleAll, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", bundleAll);
            // The action result travels alongside the URL string under bundle_action.
            bundle.putParcelable("bundle_action", actionResult);
            launchActivity(context, MyMusicActivity.class, bundle, useAnim);
        }

        public final void openBonusDetail(final Context context, long bundleALl, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // The URL is always UrlConstants.flaggedOrderListUrl.
            bundle.putString("bundle_url", UrlConstants.flaggedOrderListUrl);
            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openMomoPointRedeemCodeAtLogin(final Context context, boolean useAnim, String redeemCode) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            Bundle bundle = new Bundle();
            // The redeem code reaches PointHistoryActivity under redeem_code; a null code is
            // stored as null.
            bundle.putString("redeem_code", redeemCode);
            launchActivity(context, PointHistoryActivity.class, bundle, useAnim);
        }

        public final void openMemberHelpUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed member help URL.
            bundle.putString("bundle_url", UrlConstants.memberHelperUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openPushPage(final Context context, ActionResult actionResult, String from, boolean useAnim, boolean isSingleTop) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_from", from);
            // When isSingleTop is true, launchActivity sees bundle_is_singletop and adds CLEAR_TOP
            // and SINGLE_TOP, so an existing push page is reused.
            bundle.putBoolean("bundle_is_singletop", isSingleTop);

            launchActivity(context, PushActivity.class, bundle, useAnim);
        }

        public final void openInvoiceStoreUrl(final Context context, boolean useAnim, boolean showBackKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the invoice store URL, with the caller's back-key choice.
            bundle.putString("bundle_url", UrlConstants.invoiceStoreUrl);
            bundle.putBoolean("bundle_show_back_key", showBackKey);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openMemberRegisterUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            // Opens the fixed member registration URL.
            bundle.putString("bundle_url", UrlConstants.memberRegisterUrl);

            launchActivity(context, MemberBranchActivityV2.class, bundle, useAnim);
        }

        public final void openRecentUrl(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");

            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // JaldaLiaActivity opens with the common keys only.
            launchActivity(context, JaldaLiaActivity.class, null, useAnim);
        }
    }

    public static final class ReceiptNavigator {

        /**
         * Singleton for the receipt info page.
         */
        public static final ReceiptNavigator instance = new ReceiptNavigator();

        private ReceiptNavigator() {}

        public final void openReceipt(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            // ReceiptInfoActivity opens with only the common keys, after the usual finish step.
            launchActivity(context, ReceiptInfoActivity.class, null, useAnim);

        }
    }

    // 搜尋
    public static final class SearchNavigator {

        /**
         * Singleton for search pages. Several entry points are static.
         */
        public static final SearchNavigator instance = new SearchNavigator();

        private SearchNavigator() {
        }

        public static void openMarketingSearchDefault(final SearchNavigator searchNavigator, final Context context, ActionResult actionResult, String fromWhere, int mask, Object marker) {
            String fromWhereValue;
            // Bit 4 of mask replaces fromWhere with "". marker is ignored.
            if ((mask & 4) != 0) {
                fromWhereValue = "";
            } else {
                fromWhereValue = fromWhere;
            }
            searchNavigator.openMarketingSearch(context, actionResult, fromWhereValue);
        }

        // 開啟搜尋
        public static final void openSearch(final Context context) {
            // Mask 2 makes openSearchDefault drop the null keyword and use "", so this opens the
            // main search page with an empty keyword.
            openSearchDefault(context, null, 2, null);
        }

        public static final void openSearch(final Context context, String keyword) {
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            // A null context opens nothing. keyword itself must be non-null, as the check above
            // enforces.
            if (context == null) {
                return;
            }
            // Main onboarding in full-site mode with no search parameter. The hint pairs the
            // keyword with the localized search_keyword_hint text.
            SearchPageParameters parameters = new SearchPageParameters(SearchOnboardingType.Main.INSTANCE,
                    SearchMode.FullSite.INSTANCE, null,
                    new SearchHint(keyword, ViewUtils.getString(context, R.string.search_keyword_hint)), null, false, null, null,
                    false, null, 1012, null);
            // Mask 4 forces useAnim to false, so the page opens without a transition, as the false
            // argument also asks.
            openSearchPageDefault(Navigator.instance, context, parameters, false, 4, null);
        }

        public static void openSearchDefault(final Context context, String keyword, int mask, Object marker) {
            // Bit 2 of mask replaces keyword with "". marker is ignored.
            openSearch(context, (mask & 2) != 0 ? "" : keyword);
        }

        // 開啟搜尋結果
        public static final void openSearchResult(final Context context, String keyword, SpecialGoodsType specialGoodsType, boolean showSpecialGoods) {
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            Intrinsics.checkNotNullParameter(specialGoodsType, "specialGoodsType");
            // A null context opens nothing; keyword and specialGoodsType are checked as non-null
            // first.
            if (context == null) {
                return;
            }
            SearchOnboardingType.Result onboardingType = SearchOnboardingType.Result.INSTANCE;
            SearchMode.FullSite searchMode = SearchMode.FullSite.INSTANCE;
            // Full-site data parameter with the keyword in the second position; every other field
            // takes the fixed value shown.
            SearchParam.SearchDataParam dataParam = new SearchParam.SearchDataParam("", keyword, "", "", "", "N", "N", "N", "N", "N", "N", "N", "N", "", "", "", "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", "webp", "", "", false, false, "", true, CollectionsKt.emptyList(), "", "11", "", "", "N", "N", "N", "N", false, ServiceCode.Undefined.INSTANCE.getCode(), "", "", "", "", "", new AddressSearchData(), "");
            SearchParam searchParam = new SearchParam(dataParam);
            String hintText = ViewUtils.getString(context, R.string.search_keyword_hint);
            SearchHint hint = new SearchHint(keyword, hintText);
            // Result onboarding carries the search parameter, the hint, the special goods type and
            // whether to show special goods.
            SearchPageParameters parameters = new SearchPageParameters(onboardingType, searchMode, searchParam, hint, specialGoodsType, showSpecialGoods, null,
                    null, false, null, 960, null);
            // Mask 4 again forces the search result page to open without a transition.
            openSearchPageDefault(Navigator.instance, context, parameters, false, 4, null);
        }

        // 行銷搜尋
        public final void openMarketingSearch(final Context context, ActionResult actionResult, String fromWhere) {
            Intrinsics.checkNotNullParameter(fromWhere, "fromWhere");
            // No finish step here. MarketingSearchActivity always opens animated, with the action
            // under bundle_action.
            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_action", actionResult);
            boolean isGalveRia = false;
            // isGalveRia is true only when the action type equals the GalveRiaMarketSearch page code.
            // A null action or null type leaves it false.
            if (actionResult != null) {
                Integer actionResultType = actionResult.getType();
                int code = PageType.GalveRiaMarketSearch.getCode();
                if (actionResultType != null && actionResultType.intValue() == code) {
                    isGalveRia = true;
                }
            }
            bundle.putBoolean("bundle_is_five_hr", isGalveRia);
            // True only when fromWhere equals the simple name "PassSingleTaskActivityV2". Example:
            // openMarketingSearchDefault with bit 4 set passes "", which gives false.
            bundle.putBoolean("bundle_is_from_marketing_share",
                    Intrinsics.areEqual(fromWhere, PassSingleTaskActivityV2.class.getSimpleName()));
            launchActivity(context, MarketingSearchActivity.class, bundle, true);
        }

        // 行銷搜尋
        public final void openMarketingSearch(final Context context, SearchParam searchParams, SpecialGoodsType bundleType, boolean isBundleBrand, boolean isGalveRia) {
            // This overload runs the usual finish step, then passes the search parameters, special
            // goods type and two flags directly.
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_search_parameter", searchParams);
            bundle.putParcelable("bundle_type", bundleType);
            bundle.putBoolean("bundle_is_brand", isBundleBrand);
            bundle.putBoolean("bundle_is_five_hr", isGalveRia);
            launchActivity(context, MarketingSearchActivity.class, bundle, true);
        }

        // 掃描
        public final void openScanner(final Context context) {
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            // The scanner opens animated with only the common keys.
            launchActivity(context, ScannerActivity.class, null, true);
        }
    }

    // 我追的
    public static final class TrackNavigator {

        /**
         * Singleton for the track page.
         */
        public static final TrackNavigator instance = new TrackNavigator();

        private TrackNavigator() {
        }

        public static void openTrackOrLoginDefault(TrackNavigator trackNavigator, Context context, boolean useAnim, boolean isOpenAppFirstPage, int mask, Object marker) {
            // Bit 4 of mask forces isOpenAppFirstPage to false; useAnim is passed through.
            trackNavigator.openTrackOrLogin(context, useAnim, (mask & 4) != 0 ? false : isOpenAppFirstPage);
        }

        // 沒有登入到我追的也會進到登入頁
        public final void openTrackOrLogin(final Context context, boolean useAnim, boolean isOpenAppFirstPage) {
            Navigator navigator = Navigator.instance;
            if (shouldFinishActivity(navigator, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }
            // When not logged in, the user is sent to Login with a back action that names Track.
            // Login can then continue to the track page.
            if (!SessionManager.isLoggedIn()) {
                ActionResult actionResult = ActionResults.wrapBackAction(ActionResults.withType(new ActionResult(), PageType.Login), PageType.Track, "");


                String simpleName = TrackNavigator.class.getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "this::class.java.simpleName");
                // TrackNavigator's simple name is passed as the navigation source, and the call
                // goes through the update-check path.
                PageType.Companion.navigateWithUpdateCheck(context, actionResult, true, simpleName, null, null);
            } else {
                Activity fromActivity;
                if (context != null) {
                    fromActivity = ContextUtils.findActivity(context);

                } else {
                    fromActivity = null;
                }
                // Uses the activity found from the context, so a GoodsDetailActivity reached
                // through a wrapped context still counts.
                boolean isFromGoodsDetail = fromActivity instanceof GoodsDetailActivity;
                // The two flags become the strings "true" or "false". Example: opened from
                // GoodsDetailActivity with isOpenAppFirstPage false gives buildUri("true",
                // "false").
                Uri buildUri = TrackRoute.TRACK_MAIN.buildUri(String.valueOf(isFromGoodsDetail), String.valueOf(isOpenAppFirstPage));
                // A VIEW intent with both the route URI and an explicit TrackActivityV3 component.
                // It is built here rather than by launchActivity, so NEW_TASK and the
                // live-streaming relaunch are not applied.
                Intent intent = new Intent("android.intent.action.VIEW", buildUri, context, TrackActivityV3.class);
                intent.putExtra("use_activity_anim", useAnim);
                intent.putExtra("last_activity_class_name",
                                context != null ? context.getClass().getSimpleName() : null);
                // Tests the context itself, not the activity found from it. A
                // PassSingleTaskActivityV2 host is tagged in bundle_from and started for result
                // with request code 1018, matching startActivityForPage's rule for that host.
                if (context instanceof PassSingleTaskActivityV2) {
                    intent.putExtra("bundle_from", PassSingleTaskActivityV2.class.getSimpleName());
                    ((PassSingleTaskActivityV2) context).startActivityForResult(intent, 1018);
                } else if (context != null) {
                    // TrackActivityV3 is not one of startActivityForPage's special destinations,
                    // so it gets a plain start and the no-animation override when useAnim is
                    // false.
                    navigator.startActivityForPage(context, TrackActivityV3.class, intent, useAnim);
                }
            }
        }
    }

    public static final class XiaoiNavigator {

        /**
         * Singleton for the Xiaoi pages.
         */
        public static final XiaoiNavigator instance = new XiaoiNavigator();

        private XiaoiNavigator() {
        }

        public final void openXiaoi(final Context context, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // XiaoiActivity opens after the usual finish step, with only the common keys.
            launchActivity(context, XiaoiActivity.class, null, useAnim);
        }

        /**
         * No finish step and no transition. XiaoiBranchActivity is started for result with request
         * code 1003 by startActivityForPage.
         */
        public static final void openXiaoiBranch(final Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");

            Bundle bundle = new Bundle();
            bundle.putString("bundle_url", url);

            launchActivity(context, XiaoiBranchActivity.class, bundle, false);
        }
    }

    // LiveStreaming
    public static final class LiveNavigator {
        /**
         * Singleton used by the static confirmLiveStart to reach startLiveStream.
         */
        public static final LiveNavigator instance = new LiveNavigator();

        private LiveNavigator() { }

        /**
         * pipMode true gives OnlyPip with the given orientation; false gives SlideUpAndDown, which
         * ignores orientation. A null liveId becomes "".
         */
        public final LiveStreamingPageParams createLiveParams(String liveId, boolean pipMode, int orientation, String adId, String sharerEnCustNo) {
            return new LiveStreamingPageParams(
                    pipMode ? new InitializeUiMode.OnlyPip(orientation) : InitializeUiMode.SlideUpAndDown.INSTANCE,
                    liveId == null ? "" : liveId,
                    adId,
                    sharerEnCustNo
            );
        }

        public static LiveStreamingPageParams createLiveParamsDefault(LiveNavigator liveNavigator, String liveId, boolean pipMode, int orientation, String adId, String sharerEnCustNo, int mask, Object marker) {
            // Bit 1 sets liveId to "", 2 sets pipMode to false, 4 sets orientation to 1, 8 sets
            // adId to "" and 16 sets sharerEnCustNo to "". Example: mask 6 keeps liveId, adId and
            // sharer, turns pip off and sets orientation 1.
            return liveNavigator.createLiveParams(
                    (mask & 1) != 0 ? "" : liveId,
                    (mask & 2) != 0 ? false : pipMode,
                    (mask & 4) != 0 ? 1 : orientation,
                    (mask & 8) != 0 ? "" : adId,
                    (mask & 16) != 0 ? "" : sharerEnCustNo);
        }

        public final void openLiveWithMobileNetworkWarning(
                final Context context,
                String liveId,
                String videoId,
                int orientation,
                List<Byte> snapshot,
                boolean useAnim,
                boolean checkMobileData,
                String adId,
                String sharerEnCustNo
        ) {

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(adId, "adId");
            Intrinsics.checkNotNullParameter(sharerEnCustNo, "sharerEnCustNo");
            // When AppFunctionState reports the "txLive" function enabled, the call returns and no
            // live page or dialog appears.
            if (AppFunctionState.isFunctionEnabled("txLive")) {
                return;
            }
            // Starts at once when no mobile-data check is asked for or no cellular transport is
            // present. Otherwise it first asks the user to confirm.
            if (!checkMobileData || !DeviceUtils.hasCellularTransport(context)) {
                startLiveStream(context, liveId, videoId, orientation, snapshot, useAnim, adId, sharerEnCustNo);
            } else {
                // Confirm starts the stream and then dismisses. Cancel only dismisses, so nothing
                // opens.
                new ConfirmDialogBuilder(context)
                        .setTitle(ViewUtils.getString(context, R.string.live_mobile_data_title))
                        .setMessage(ViewUtils.getString(context, R.string.live_mobile_data))
                        .setPositiveButton(context.getResources().getString(R.string.confirm), (dialogInterface, which) -> confirmLiveStart(
                                context, liveId, videoId, orientation, snapshot, useAnim, adId, sharerEnCustNo, dialogInterface, which
                        ))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                        .show();
            }
        }

        public final void openLiveInPipMode(Context context, String liveId, String videoId, int orientation) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Same "txLive" gate as openLiveWithMobileNetworkWarning. This path has no finish step
            // and no transition.
            if (AppFunctionState.isFunctionEnabled("txLive")) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("bundle_live_id", liveId);
            bundle.putString("bundle_video_id", videoId);
            bundle.putString("bundle_live_orientation", String.valueOf(orientation));
            bundle.putBoolean("bundle_live_pip", true);
            // Mask 24 defaults adId and sharerEnCustNo to "". pip stays true, so the given
            // orientation reaches OnlyPip.
            bundle.putParcelable("live_page_params", createLiveParamsDefault(this, liveId, true, orientation, null, null, 24, null));
            // launchActivity always adds NEW_TASK for the live streaming activity class.
            Navigator.launchActivity(context, LiveStreamingHelper.getLiveStreamingActivityClass(), bundle, false);
        }

        public final void startLiveStream(Context context, String liveId, String videoId, int orientation, List<Byte> snapshot, boolean useAnim, String adId, String sharerEnCustNo) {
            // A null context makes shouldFinishActivity false, so nothing is finished.
            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putString("bundle_live_id", liveId);
            bundle.putString("bundle_video_id", videoId);
            bundle.putString("bundle_live_orientation", String.valueOf(orientation));
            // The snapshot byte list is copied into a byte array; a null list stores null.
            bundle.putByteArray(
                    "bundle_live_snapshot",
                    snapshot != null ? CollectionsKt.toByteArray(snapshot) : null
            );
            // Mask 6 turns pip off and sets orientation 1. The explicit 0 is replaced, which has
            // no effect because SlideUpAndDown ignores orientation; the raw orientation still
            // travels as a string above.
            bundle.putParcelable("live_page_params", createLiveParamsDefault(
                    this,
                    liveId,
                    false,
                    0,
                    adId,
                    sharerEnCustNo,
                    6,
                    null
            ));
            Navigator.launchActivity(context, LiveStreamingHelper.getLiveStreamingActivityClass(), bundle, useAnim);
        }

        public static final void confirmLiveStart(
                Context context,
                String liveId,
                String videoId,
                int orientation,
                List<Byte> snapshot,
                boolean useAnim,
                String adId,
                String sharerEnCustNo,
                DialogInterface dialogInterface,
                int which
        ) {
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(adId, "$adId");
            Intrinsics.checkNotNullParameter(sharerEnCustNo, "$sharerEnCustNo");
            Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
            // The stream is started before the dialog is dismissed, through the shared
            // LiveNavigator instance.
            instance.startLiveStream(context, liveId, videoId, orientation, snapshot, useAnim, adId, sharerEnCustNo);
            dialogInterface.dismiss();
        }

        public static final void dismissDialog(DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
            // Cancel path: closes the dialog without starting anything.
            dialogInterface.dismiss();
        }
    }

    // Vod
    public static final class VodNavigator {

        /**
         * Singleton for the video-on-demand players.
         */
        public static final VodNavigator instance = new VodNavigator();

        private VodNavigator() {
        }

        // vod 播放頁
        public final void openVodPlay(final Context context, ActionResult actionResultData, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_action", actionResultData);

            // VodPlayActivity receives the action under bundle_action, the same key both YouTube
            // variants use.
            launchActivity(context, VodPlayActivity.class, bundle, useAnim);
        }

        // youtube 播放頁
        public static final void openYoutubeVodPlay(final Context context, String videoId, boolean useAnim) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (shouldFinishActivity(Navigator.instance, context)) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            // Wraps videoId as value3 of a one-element extra-data list. The YouTube player then
            // reads it through the same shape as a caller-supplied action.
            ActionResult actionResultData = new ActionResult();
            ExtraDataResult extraDataResult = new ExtraDataResult();
            extraDataResult.setValue3(videoId);
            actionResultData.setExtraData(CollectionsKt.listOf(extraDataResult));
            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_action", actionResultData);
            // When SafeExecutor reports YouTube available, the YouTube player activity opens.
            // Otherwise the id is handed to AppLinkLauncher instead.
            if (SafeExecutor.isYoutubeAvailable()) {
                launchActivity(context, VodPlayYoutubeActivity.class, bundle, useAnim);
            } else {
                List<ExtraDataResult> extraData = actionResultData.getExtraData();
                ExtraDataResult firstExtraData;
                String value3;
                // The list was just built with one element, so this reads back the same videoId.
                // Example: "abc" leads to openWebUrl(context, "abc").
                if (extraData != null && (firstExtraData = extraData.get(0)) != null) {
                    value3 = firstExtraData.getValue3();
                } else {
                    value3 = null;
                }
                AppLinkLauncher.openWebUrl(context, value3);
            }
        }

        // youtube 播放頁
        public final void openYoutubeVodPlay(final Context context, ActionResult actionResultData, boolean useAnim) {

            // This overload takes a ready action, so its value3 comes from whatever extra data the
            // caller filled in.
            if (shouldFinishActivity(Navigator.instance, context) && context != null) {
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("bundle_action", actionResultData);

            if (SafeExecutor.isYoutubeAvailable()) {
                launchActivity(context, VodPlayYoutubeActivity.class, bundle, useAnim);
            } else {
                List<ExtraDataResult> extraData;
                ExtraDataResult firstExtraData;
                String value3;
                // A null action or null extra-data list leads to openWebUrl being given null as
                // the URL.
                if (actionResultData != null && (extraData = actionResultData.getExtraData()) != null
                        && (firstExtraData = extraData.get(0)) != null) {
                    value3 = firstExtraData.getValue3();
                } else {
                    value3 = null;
                }
                AppLinkLauncher.openWebUrl(context, value3);
            }
        }
    }
    // endregion
}
