/*
 * Turns app UI and commerce actions into analytics events and sends each one to up to three sinks:
 * Firebase Analytics events built from Bundles, action triples sent through AnalyticsTracker2, and
 * property maps sent through analytics3.AnalyticsTracker. Most list-based calls go through sendLog
 * twice, once with the "Android" prefix and once with "APP". They then go through
 * trackProductEvent or trackCategorySlide, which reshape the same location and sub category pairs
 * into button location, button name and category properties. Each Firebase event is wrapped in a
 * small Function0 class, handed to SafeExecutor.execute and gated on a "firebase" function-state
 * check. Shared state is the INSTANCE singleton and the Gson used to read push action payloads.
 */
package ads;

import analytics3.AnalyticsTracker.TrackAction;
import analytics3.AnalyticsTracker.PropertyKey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.analytics.Analytics;
import app.core.TrackingParams;
import app.intent.DeviceIdProvider;
import app.text.AppFunctionState;
import app.text.SafeExecutor;
import app.tracking2.TrackingKeys;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.common.SendIxlatiaEventResult;
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import goods.widgets.CategoryLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import logging.Logger;

import util.ViewUtils;

public final class AnalyticsTracker {
    /**
     * Single shared instance. The static entry points route instance calls such as sendLog and
     * trackCategorySlide through it, and the Firebase event classes use it to reach toBundleArray.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Used by trackPushAction to read a push action value as a WebPageURLResult.
     */
    public static final Gson gson = new Gson();
    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * Buttons of the top bar. trackTopBarAction maps each one to its own string resource label.
     */
    public enum TopBarAction {
        Return,
        LeftMenu,
        Logo,
        Search,
        PicSearch,
        VoiceSearch,
        Share,
        History;

        /**
         * Returns a new array on each call with all eight actions in declaration order, so a
         * caller may change its copy without affecting other callers.
         */
        public static final TopBarAction[] allActions() {
            return new TopBarAction[]{Return, LeftMenu, Logo, Search, PicSearch, VoiceSearch, Share, History};
        }
    }

    /**
     * Immutable carrier for talleZoLocation. location names the event, catStr is the pair logged
     * through sendLog, subCatSingle becomes the first category and nameSingle the button name of
     * the category event. None of the four may be null.
     */
    public static final class TalleZoEventData {
        public final String location;
        public final Pair catStr;
        public final String subCatSingle;
        public final String nameSingle;

        public TalleZoEventData(String location, Pair catStr, String subCatSingle, String nameSingle) {
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(catStr, "catStr");
            Intrinsics.checkNotNullParameter(subCatSingle, "subCatSingle");
            Intrinsics.checkNotNullParameter(nameSingle, "nameSingle");
            this.location = location;
            this.catStr = catStr;
            this.subCatSingle = subCatSingle;
            this.nameSingle = nameSingle;
        }

        public final Pair getCatStr() {
            return this.catStr;
        }

        public final String getLocation() {
            return this.location;
        }

        public final String getNameSingle() {
            return this.nameSingle;
        }

        public final String getSubCatSingle() {
            return this.subCatSingle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TalleZoEventData)) {
                return false;
            }
            TalleZoEventData talleZoEventData = (TalleZoEventData) other;
            // Equality compares all four fields one by one, using null-tolerant comparison.
            return Intrinsics.areEqual(this.location, talleZoEventData.location) && Intrinsics.areEqual(this.catStr, talleZoEventData.catStr) && Intrinsics.areEqual(this.subCatSingle, talleZoEventData.subCatSingle) && Intrinsics.areEqual(this.nameSingle, talleZoEventData.nameSingle);
        }

        @Override
        public int hashCode() {
            // Combines the four field hashes in field order with the usual 31 multiplier. It
            // covers the same fields equals compares, so equal objects hash the same.
            return (((((this.location.hashCode() * 31) + this.catStr.hashCode()) * 31) + this.subCatSingle.hashCode()) * 31) + this.nameSingle.hashCode();
        }

        @Override
        public String toString() {
            return "TalleZoEventData(location=" + this.location + ", catStr=" + this.catStr + ", subCatSingle=" + this.subCatSingle + ", nameSingle=" + this.nameSingle + ")";
        }
    }

    private AnalyticsTracker() {
    }

    public static final Gson getGson() {
        return gson;
    }

    /**
     * Static path the Firebase event classes below use to call toBundleArray on INSTANCE.
     */
    public static final Bundle[] access$toBundleArray(AnalyticsTracker tracker, List list) {
        return tracker.toBundleArray(list);
    }

    /**
     * Sends the impression twice through sendLog$default, once per prefix. Mask 48 sets bits 16
     * and 32, so isSlide and isFilter are forced to false while isImpress stays true, which makes
     * sendLog choose the Impress action.
     */
    public static final void trackImpression(String location, List<String> catList, List<Pair> subCatList) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(catList, "catList");
        Intrinsics.checkNotNullParameter(subCatList, "subCatList");
        AnalyticsTracker tracker = INSTANCE;
        sendLog$default(tracker, "Android", location, catList, subCatList, false, false, true, 48, null);
        sendLog$default(tracker, "APP", location, catList, subCatList, false, false, true, 48, null);
    }

    public static void trackImpression$default(String location, List catList, List subCatList, int mask, Object marker) {
        // Bit 2 replaces catList with an empty list and bit 4 replaces subCatList. For example,
        // mask 6 logs the location with no categories and no label.
        trackImpression(location, (mask & 2) != 0 ? CollectionsKt.emptyList() : catList, (mask & 4) != 0 ? CollectionsKt.emptyList() : subCatList);
    }

    /**
     * Logs a Firebase screen_view when the function-state check allows it, and always records the
     * page through AnalyticsTracker2.trackPage.
     */
    public static final void trackScreen(String screenName) {
        trackScreenView(screenName);
        AnalyticsTracker2.trackPage(screenName);
    }

    /**
     * The Firebase app_open event is sent only inside the function-state check, while the labeled
     * AnalyticsTracker2 event after it is sent in every case.
     */
    public static final void trackAppOpen(final String category, final String name, final String variant) {
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class AppOpenEvent extends Lambda implements Function0 {
                AppOpenEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundle = new Bundle();
                    // String.valueOf turns a null argument into the text "null" instead of
                    // failing, so every key in the bundle holds a string.
                    bundle.putString("item_category", String.valueOf(category));
                    bundle.putString("item_name", String.valueOf(name));
                    bundle.putString("item_variant", String.valueOf(variant));
                    bundle.putString("device_id", DeviceIdProvider.getOrCreateDeviceId());
                    // The device id is read when the event actually runs, not when trackAppOpen is
                    // called.
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("app_open", bundle);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            // Queued as a Function0, so the Bundle is built and logEvent is called inside
            // SafeExecutor rather than directly in this method.
            SafeExecutor.execute(new AppOpenEvent());
        }
        AnalyticsTracker2.sendLabeledEvent(variant, category, name);
    }

    /**
     * Reports a purchase to Firebase with the order total, the fixed TWD currency, the order
     * number, the device id and one item bundle per content entry.
     */
    public static final void trackPurchase(final String totalPrice, final String orderNum, final List<SendIxlatiaEventResult.Contents> contents) {
        Intrinsics.checkNotNullParameter(totalPrice, "totalPrice");
        Intrinsics.checkNotNullParameter(orderNum, "orderNum");
        Intrinsics.checkNotNullParameter(contents, "contents");
        // Returns with nothing sent when isFunctionEnabled("firebase") is true.
        if (AppFunctionState.isFunctionEnabled("firebase")) {
            return;
        }
        // Linear scan for the current osm parameter among TrackingKeys.googleKeys. It stops at the
        // first equal entry, and an empty array leaves osmListed false.
        String[] osmList = TrackingKeys.googleKeys;
        Intrinsics.checkNotNullExpressionValue(osmList, "osmList");
        boolean osmListed = false;
        int length = osmList.length;
        int i = 0;
        while (true) {
            if (i < length) {
                if (Intrinsics.areEqual(osmList[i], TrackingParams.instance.getOsmParam())) {
                    osmListed = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // When the osm parameter is listed, this purchase event is queued in addition to the one
        // queued after this block.
        if (osmListed) {
            final class OsmPurchaseEvent extends Lambda implements Function0 {
                OsmPurchaseEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundleBuild = BundleKt.bundleOf(TuplesKt.to("value", StringsKt.toDoubleOrNull(totalPrice)), TuplesKt.to("currency", "TWD"), TuplesKt.to("transaction_id", orderNum), TuplesKt.to("device_id", DeviceIdProvider.getOrCreateDeviceId()));
                    bundleBuild.putParcelableArray("items", access$toBundleArray(INSTANCE, contents));
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("purchase", bundleBuild);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new OsmPurchaseEvent());
        }
        final class PurchaseEvent extends Lambda implements Function0 {
            PurchaseEvent() {
                super(0);
            }

            public final void sendEvent() {
                Bundle bundleBuild = BundleKt.bundleOf(TuplesKt.to("value", StringsKt.toDoubleOrNull(totalPrice)), TuplesKt.to("currency", "TWD"), TuplesKt.to("transaction_id", orderNum), TuplesKt.to("device_id", DeviceIdProvider.getOrCreateDeviceId()));
                bundleBuild.putParcelableArray("items", access$toBundleArray(INSTANCE, contents));
                FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("purchase", bundleBuild);
            }

            @Override
            public Object invoke() {
                sendEvent();
                return Unit.INSTANCE;
            }
        }
        // Queued whatever the osm check found.
        SafeExecutor.execute(new PurchaseEvent());
    }

    /**
     * Records a top bar tap as a sub location click. The action chooses the label, and the shared
     * top bar location string and the label go to trackSubLocation$default.
     */
    public static final void trackTopBarAction(String location, TopBarAction topAction) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(topAction, "topAction");
        String label;
        switch (topAction) {
            case Return:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ev_sub_cat_menu_topbar_back);
                break;
            case LeftMenu:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ga_label_sidemenu);
                break;
            case Logo:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ev_sub_cat_logo);
                break;
            case Search:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ga_label_search);
                break;
            case PicSearch:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ev_sub_cat_img_search);
                break;
            case VoiceSearch:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ev_sub_cat_voice_search);
                break;
            case Share:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ga_label_toolbarshare);
                break;
            case History:
                label = ViewUtils.getString(App.companion.getInstance(), R.string.ev_sub_cat_history);
                break;
            default:
                // Cannot be reached for the eight declared constants. It keeps label assigned on
                // every path.
                throw new NoWhenBranchMatchedException();
        }
        // Mask 114 is 2+16+32+64, so catStr becomes "", nameList empty, action BtnClick and
        // eventLabel "", while subLocation and subCatSingle pass as given. The pair's first is
        // null, so sendLog leaves it out and the button name in trackProductEvent is just the
        // label. The empty catStr makes trackListAction use location instead.
        trackSubLocation$default(location, null, ViewUtils.getString(App.companion.getInstance(), R.string.ev_loc_bar_topbar), new Pair(null, label), null, null, null, 114, null);
    }

    /**
     * Logs an abtest_visionSearch Firebase event with no parameters when the function-state check
     * allows it.
     */
    public static final void trackVisionSearchAbTest() {
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class VisionSearchAbTestEvent extends Lambda implements Function0 {
                VisionSearchAbTestEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("abtest_visionSearch", null);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new VisionSearchAbTestEvent());
        }
    }

    /**
     * Sends a WebView load error to Firebase. The parameter keys are read from string resources,
     * so their names follow those resources rather than fixed text.
     */
    public static final void trackWebViewError(final String url, final int errorCode, final String errorDescription) {
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class WebViewErrorEvent extends Lambda implements Function0 {
                WebViewErrorEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundle = new Bundle();
                    bundle.putString(ViewUtils.getString(App.companion.getInstance(), R.string.event_key_webView_url), String.valueOf(url));
                    // errorCode is stored as an int, and the URL and description as strings, with
                    // null becoming "null".
                    bundle.putInt(ViewUtils.getString(App.companion.getInstance(), R.string.event_key_webView_error_code), errorCode);
                    bundle.putString(ViewUtils.getString(App.companion.getInstance(), R.string.event_key_webview_error_desc), String.valueOf(errorDescription));
                    bundle.putString("device_id", DeviceIdProvider.getOrCreateDeviceId());
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("webView_received_error", bundle);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new WebViewErrorEvent());
        }
    }

    /**
     * Builds one Firebase item Bundle per content entry, in list order. An empty list gives an
     * empty array.
     */
    public final Bundle[] toBundleArray(List<SendIxlatiaEventResult.Contents> list) {
        ArrayList bundles = new ArrayList();
        for (SendIxlatiaEventResult.Contents contents : list) {
            Bundle bundle = new Bundle();
            bundle.putAll(BundleKt.bundleOf(new Pair("item_brand", contents.getBrandNo())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_name", contents.getName())));
            // The price is added only when it parses as a double, and it is stored as the original
            // string. So "99.5" is kept as "99.5", while "n/a" leaves the bundle with no price
            // key.
            if (StringsKt.toDoubleOrNull(contents.getContentPrice()) != null) {
                bundle.putAll(BundleKt.bundleOf(new Pair("price", contents.getContentPrice())));
            }
            // A quantity that does not parse as an int falls back to 1. For example "3" gives 3
            // and "x" gives 1.
            Integer quantity = StringsKt.toIntOrNull(contents.getContentQuantity());
            bundle.putAll(BundleKt.bundleOf(new Pair("quantity", Integer.valueOf(quantity != null ? quantity.intValue() : 1))));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_brand", contents.getBrandNo())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_variant", contents.getItemVariant())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_category", contents.getCate0())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_category2", contents.getCate1())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_category3", contents.getCate2())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_category4", contents.getCate3())));
            bundle.putAll(BundleKt.bundleOf(new Pair("item_category5", contents.getCate4())));
            bundles.add(bundle);
        }
        // Converted to a typed Bundle[] so the result can go straight into putParcelableArray.
        return (Bundle[]) bundles.toArray(new Bundle[0]);
    }

    /**
     * Sends a Firebase view_item event with currency TWD and the item bundles, only when the
     * function-state check allows it.
     */
    public final void trackViewItemList(final List<SendIxlatiaEventResult.Contents> contents) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class ViewItemEvent extends Lambda implements Function0 {
                ViewItemEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundle = new Bundle();
                    bundle.putString("currency", "TWD");
                    bundle.putParcelableArray("items", access$toBundleArray(INSTANCE, contents));
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("view_item", bundle);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new ViewItemEvent());
        }
    }

    /**
     * Logs the active search filters as Filter actions for both prefixes. Each flag equal to "Y"
     * selects a pair of filter group label and filter label.
     */
    public final void trackSearchResult(Context context, BaseSearchParam param) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(param, "param");
        List<Pair> list = CollectionsKt.emptyList();
        // Each step returns a fresh one-pair list when its flag is "Y" and otherwise passes on the
        // previous list. So the final list holds only the pair of the last matching flag in this
        // order, or is empty when none match; for example, cp "Y" and cod "Y" leave just the cod
        // pair.
        List<Pair> listPlus = Intrinsics.areEqual(param.getData().getCp(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_goods), ViewUtils.getString(context, R.string.ga_label_search_result_cp))) : list;
        List<Pair> listPlus2 = Intrinsics.areEqual(param.getData().getVideo(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_goods), ViewUtils.getString(context, R.string.ga_label_search_result_video))) : listPlus;
        List<Pair> listPlus3 = Intrinsics.areEqual(param.getData().getStockYN(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_goods), ViewUtils.getString(context, R.string.ga_label_search_result_stockyn))) : listPlus2;
        List<Pair> listPlus4 = Intrinsics.areEqual(param.getData().getTvshop(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_goods), ViewUtils.getString(context, R.string.ga_label_search_result_tvshop))) : listPlus3;
        List<Pair> listPlus5 = Intrinsics.areEqual(param.getData().getFirst(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_deliver), ViewUtils.getString(context, R.string.ga_label_search_result_first))) : listPlus4;
        List<Pair> listPlus6 = Intrinsics.areEqual(param.getData().getSuperstore(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_deliver), ViewUtils.getString(context, R.string.ga_label_search_result_super_store))) : listPlus5;
        List<Pair> listPlus7 = Intrinsics.areEqual(param.getData().getFreeze(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_deliver), ViewUtils.getString(context, R.string.ga_label_search_result_freeze))) : listPlus6;
        List<Pair> listPlus8 = Intrinsics.areEqual(param.getData().getCycle(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_deliver), ViewUtils.getString(context, R.string.ga_label_search_result_cycle))) : listPlus7;
        List<Pair> listPlus9 = Intrinsics.areEqual(param.getData().getPrefere(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_deliver), ViewUtils.getString(context, R.string.ga_label_search_result_prefere))) : listPlus8;
        List<Pair> listPlus10 = Intrinsics.areEqual(param.getData().getNam(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_payment), ViewUtils.getString(context, R.string.ga_label_search_result_nam))) : listPlus9;
        List<Pair> listPlus11 = Intrinsics.areEqual(param.getData().getCod(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_payment), ViewUtils.getString(context, R.string.ga_label_search_result_cod))) : listPlus10;
        List<Pair> listPlus12 = Intrinsics.areEqual(param.getData().getSuperstorePay(), "Y") ? CollectionsKt.listOf(new Pair(ViewUtils.getString(context, R.string.ga_label_search_filter_group_payment), ViewUtils.getString(context, R.string.ga_label_search_result_superstore_pay))) : listPlus11;
        // A non-empty priceS gives a pair with a null group, which sendLog leaves out of the
        // joined firsts, so the label is only the price group text.
        List<Pair> listPlus13 = ViewUtils.isNotEmpty(param.getData().getPriceS()) ? CollectionsKt.listOf(new Pair(null, ViewUtils.getString(context, R.string.ga_label_search_filter_group_price))) : listPlus12;
        // isFilter true with isSlide false makes sendLog choose the Filter action. catList holds
        // the sort and filter labels, so act_category ends with those two joined by "_".
        sendLog("Android", ViewUtils.getString(context, R.string.ga_label_search_result), CollectionsKt.listOf(new String[]{ViewUtils.getString(context, R.string.ga_label_search_result_sort), ViewUtils.getString(context, R.string.ga_label_search_result_filter)}), listPlus13, false, true, false);
        sendLog("APP", ViewUtils.getString(context, R.string.ga_label_search_result), CollectionsKt.listOf(new String[]{ViewUtils.getString(context, R.string.ga_label_search_result_sort), ViewUtils.getString(context, R.string.ga_label_search_result_filter)}), listPlus13, false, true, false);
    }

    /**
     * Logs a hot tag slide for both prefixes, then passes the goods code, name and last category
     * code to analytics3 as a hotkey scroll.
     */
    public final void talleZoClick(String goodsCode, String goodsName, String lastCategoryCode) {
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(lastCategoryCode, "lastCategoryCode");
        String location = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_page);
        List<String> catList = CollectionsKt.listOf(ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag));
        List<Pair> subCatList = CollectionsKt.listOf(new Pair(null, ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag)));
        // isSlide true makes sendLog use the Slide action for this click path.
        sendLog("Android", location, catList, subCatList, true, false, false);
        sendLog("APP", location, catList, subCatList, true, false, false);
        analytics3.AnalyticsTracker.trackHotkeyScroll(goodsCode, goodsName, lastCategoryCode);
    }

    /**
     * Logs a hot tag click for both prefixes, then passes all six values to analytics3 as a hotkey
     * click.
     */
    public final void trackHotTagClick(String goodsName, String hotTagName, String hotTagID, String hotKeyType, String goodsCode, String lastCategoryCode) {
        String tagType;
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(hotTagName, "hotTagName");
        Intrinsics.checkNotNullParameter(hotTagID, "hotTagID");
        Intrinsics.checkNotNullParameter(hotKeyType, "hotKeyType");
        Intrinsics.checkNotNullParameter(goodsCode, "goodsCode");
        Intrinsics.checkNotNullParameter(lastCategoryCode, "lastCategoryCode");
        String location = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_page);
        List<String> catList = CollectionsKt.listOf(ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag));
        // Only the codes "11" through "18" map to a type label. Any other code leaves tagType "".
        switch (hotKeyType) {
            case "11":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_11);
                break;
            case "12":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_12);
                break;
            case "13":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_13);
                break;
            case "14":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_14);
                break;
            case "15":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_15);
                break;
            case "16":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_16);
                break;
            case "17":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_17);
                break;
            case "18":
                tagType = ViewUtils.getString(App.companion.getInstance(), R.string.ev_goods_hot_tag_type_18);
                break;
            default:
                tagType = "";
                break;
        }
        // With tagType "" and hotTagName "Sale", the first-values join in sendLog is "".
        // joinNonEmpty drops it, so the label is just "Sale".
        List<Pair> subCatList = CollectionsKt.listOf(new Pair(tagType, hotTagName));
        sendLog("Android", location, catList, subCatList, false, false, false);
        sendLog("APP", location, catList, subCatList, false, false, false);
        analytics3.AnalyticsTracker.trackHotkeyClick(goodsName, hotTagName, hotTagID, hotKeyType, goodsCode, lastCategoryCode);
    }

    /**
     * Sends a Firebase add_to_cart event with currency TWD and the item bundles, under the
     * function-state check.
     */
    public static final void trackAddToCart(final List<SendIxlatiaEventResult.Contents> contents) {
        Intrinsics.checkNotNullParameter(contents, "contents");
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class AddToCartEvent extends Lambda implements Function0 {
                AddToCartEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundle = new Bundle();
                    bundle.putString("currency", "TWD");
                    bundle.putParcelableArray("items", access$toBundleArray(INSTANCE, contents));
                    // The context passed to FirebaseAnalytics is the application instance, so the
                    // event does not depend on any screen still being alive.
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("add_to_cart", bundle);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new AddToCartEvent());
        }
    }

    /**
     * Sends plain Click actions for both prefixes, with locationList in the place catList fills in
     * act_category.
     */
    public static final void trackLocationList(String location, List<String> locationList, List<Pair> subCatList) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(locationList, "locationList");
        Intrinsics.checkNotNullParameter(subCatList, "subCatList");
        AnalyticsTracker tracker = INSTANCE;
        tracker.sendLog("Android", location, locationList, subCatList, false, false, false);
        tracker.sendLog("APP", location, locationList, subCatList, false, false, false);
    }

    /**
     * Bits 2 and 4 set the two lists to empty.
     */
    public static void trackLocationList$default(String location, List locationList, List subCatList, int mask, Object marker) {
        if ((mask & 2) != 0) {
            locationList = CollectionsKt.emptyList();
        }
        if ((mask & 4) != 0) {
            subCatList = CollectionsKt.emptyList();
        }
        trackLocationList(location, locationList, subCatList);
    }

    /**
     * Fills defaults by bit: 2 sets catStr to "", 4 sets subLocation to "", 8 sets subCatSingle to
     * ("", ""), 16 empties nameList, 32 sets action to BtnClick and 64 sets eventLabel to "". No
     * bit gives location a default.
     */
    public static void trackSubLocation$default(String location, String catStr, String subLocation, Pair subCatSingle, List nameList, TrackAction action, String eventLabel, int mask, Object marker) {
        if ((mask & 2) != 0) {
            catStr = "";
        }
        if ((mask & 4) != 0) {
            subLocation = "";
        }
        if ((mask & 8) != 0) {
            subCatSingle = new Pair("", "");
        }
        if ((mask & 16) != 0) {
            nameList = CollectionsKt.emptyList();
        }
        if ((mask & 32) != 0) {
            action = TrackAction.BtnClick;
        }
        if ((mask & 64) != 0) {
            eventLabel = "";
        }
        trackSubLocation(location, catStr, subLocation, subCatSingle, nameList, action, eventLabel);
    }

    /**
     * Picks the location from the number of pairs: 2 gives category_1, 3 gives category_2, 4 gives
     * category_3, and any other size, including 0, 1 and 5 or more, gives the home category
     * location.
     */
    public final void trackSubCategoryCount(List<Pair> subCatList) {
        String location;
        Intrinsics.checkNotNullParameter(subCatList, "subCatList");
        int size = subCatList.size();
        if (size == 2) {
            location = ViewUtils.getString(App.companion.getInstance(), R.string.ev_loc_cls_category_1);
        } else if (size == 3) {
            location = ViewUtils.getString(App.companion.getInstance(), R.string.ev_loc_cls_category_2);
        } else if (size != 4) {
            location = ViewUtils.getString(App.companion.getInstance(), R.string.ev_loc_home_category);
        } else {
            location = ViewUtils.getString(App.companion.getInstance(), R.string.ev_loc_cls_category_3);
        }
        // Both prefixes get a Click with no catList. The same pairs then go to trackCategorySlide
        // as a BtnClick under the category location string, not the size-based one.
        sendLog("Android", location, CollectionsKt.emptyList(), subCatList, false, false, false);
        sendLog("APP", location, CollectionsKt.emptyList(), subCatList, false, false, false);
        trackCategorySlide(ViewUtils.getString(App.companion.getInstance(), R.string.ev_loc_cla), CollectionsKt.emptyList(), subCatList, false);
    }

    /**
     * Wraps the single subLocation and pair in one-element lists and hands them to
     * trackListAction, so the sub location becomes the locationList.
     */
    public static final void trackSubLocation(String location, String catStr, String subLocation, Pair subCatSingle, List<Pair> nameList, TrackAction action, String eventLabel) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(catStr, "catStr");
        Intrinsics.checkNotNullParameter(subLocation, "subLocation");
        Intrinsics.checkNotNullParameter(subCatSingle, "subCatSingle");
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        Intrinsics.checkNotNullParameter(action, "action");
        trackListAction(location, catStr, CollectionsKt.listOf(subLocation), CollectionsKt.listOf(subCatSingle), nameList, action, eventLabel);
    }

    /**
     * Sends Slide actions for both prefixes, then a Slide event. Only subCatList is passed on to
     * that event, so catList does not reach its category properties.
     */
    public final void trackSlideCategories(String location, List<String> catList, List<Pair> subCatList) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(catList, "catList");
        Intrinsics.checkNotNullParameter(subCatList, "subCatList");
        sendLog("Android", location, catList, subCatList, true, false, false);
        sendLog("APP", location, catList, subCatList, true, false, false);
        trackCategorySlide(location, CollectionsKt.emptyList(), subCatList, true);
    }

    /**
     * Logs data.catStr as the only pair for both prefixes. It then sends a BtnClick whose first
     * category is subCatSingle and whose button name is nameSingle, because joinNonEmpty drops the
     * empty second of the pair.
     */
    public final void talleZoLocation(TalleZoEventData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        sendLog("Android", data.getLocation(), CollectionsKt.emptyList(), CollectionsKt.listOf(data.getCatStr()), false, false, false);
        sendLog("APP", data.getLocation(), CollectionsKt.emptyList(), CollectionsKt.listOf(data.getCatStr()), false, false, false);
        trackCategorySlide$default(this, data.getLocation(), CollectionsKt.listOf(data.getSubCatSingle()), CollectionsKt.listOf(new Pair(data.getNameSingle(), "")), false, 8, null);
    }

    /**
     * Sends Click logs for both prefixes, then a BtnClick category event with the same lists,
     * because mask 8 keeps isSlide false.
     */
    public static final void trackCategoryView(String location, List<String> catList, List<Pair> subCatList) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(catList, "catList");
        Intrinsics.checkNotNullParameter(subCatList, "subCatList");
        AnalyticsTracker analyticsTracker = INSTANCE;
        analyticsTracker.sendLog("Android", location, catList, subCatList, false, false, false);
        analyticsTracker.sendLog("APP", location, catList, subCatList, false, false, false);
        trackCategorySlide$default(analyticsTracker, location, catList, subCatList, false, 8, null);
    }

    /**
     * Bits 2 and 4 set catList and subCatList to empty.
     */
    public static void trackCategoryView$default(String location, List catList, List subCatList, int mask, Object marker) {
        if ((mask & 2) != 0) {
            catList = CollectionsKt.emptyList();
        }
        if ((mask & 4) != 0) {
            subCatList = CollectionsKt.emptyList();
        }
        trackCategoryView(location, catList, subCatList);
    }

    /**
     * Bit 8 defaults isSlide to false, so callers using mask 8 always send a BtnClick rather than a
     * Slide.
     */
    public static void trackCategorySlide$default(AnalyticsTracker analyticsTracker, String location, List catList, List subCatList, boolean isSlide, int mask, Object marker) {
        if ((mask & 8) != 0) {
            isSlide = false;
        }
        analyticsTracker.trackCategorySlide(location, catList, subCatList, isSlide);
    }

    /**
     * Logs to AnalyticsTracker2 first with the lists as given, then sends one analytics3 event.
     * The catStr and nameList swaps below change only that second event.
     */
    public static final void trackListAction(String location, String catStr, List<String> locationList, List<Pair> subCatList, List<Pair> nameList, TrackAction action, String eventLabel) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(catStr, "catStr");
        Intrinsics.checkNotNullParameter(locationList, "locationList");
        Intrinsics.checkNotNullParameter(subCatList, "subCatList");
        Intrinsics.checkNotNullParameter(nameList, "nameList");
        Intrinsics.checkNotNullParameter(action, "action");
        AnalyticsTracker analyticsTracker = INSTANCE;
        analyticsTracker.sendLog("Android", location, locationList, subCatList, false, false, false);
        analyticsTracker.sendLog("APP", location, locationList, subCatList, false, false, false);
        // An empty catStr is replaced by location, so the button location in trackProductEvent
        // starts with the location.
        if (catStr.length() == 0) {
            catStr = location;
        }
        // Names take the place of the sub categories when there are any.
        if (!nameList.isEmpty()) {
            subCatList = nameList;
        }
        // eventLabel is not null-checked here and passes through unchanged.
        analyticsTracker.trackProductEvent(catStr, locationList, subCatList, action, eventLabel);
    }

    /**
     * Same bit defaults as trackSubLocation$default, except that bit 4 empties locationList and
     * bit 8 empties subCatList.
     */
    public static void trackListAction$default(String location, String catStr, List locationList, List subCatList, List nameList, TrackAction action, String eventLabel, int mask, Object marker) {
        trackListAction(location, (mask & 2) != 0 ? "" : catStr, (mask & 4) != 0 ? CollectionsKt.emptyList() : locationList, (mask & 8) != 0 ? CollectionsKt.emptyList() : subCatList, (mask & 16) != 0 ? CollectionsKt.emptyList() : nameList, (mask & 32) != 0 ? TrackAction.BtnClick : action, (mask & 64) != 0 ? "" : eventLabel);
    }

    /**
     * Sends the Firebase select_content event when allowed, and always sends the labeled
     * AnalyticsTracker2 event.
     */
    public static final void trackSelectContent(String category, String name, String variant) {
        INSTANCE.trackSelectContentEvent(category, name, variant);
        AnalyticsTracker2.sendLabeledEvent(variant, category, name);
    }

    /**
     * Prefixes actCategory with "Android_" and "APP_" and sends the same name and label under
     * each, so one call yields two actions.
     */
    public final void trackCategoryEvent(String actCategory, AnalyticsTracker2.ActionType actName, String actLabel) {
        Intrinsics.checkNotNullParameter(actCategory, "actCategory");
        Intrinsics.checkNotNullParameter(actName, "actName");
        Intrinsics.checkNotNullParameter(actLabel, "actLabel");
        AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.INSTANCE;
        analyticsTracker2.trackAction("Android_" + actCategory, actName, actLabel);
        analyticsTracker2.trackAction("APP_" + actCategory, actName, actLabel);
    }

    /**
     * Same two-prefix send: actCategory "Menu" yields actions under "Android_Menu" and "APP_Menu".
     */
    public final void trackCategoryClick(String actCategory, AnalyticsTracker2.ActionType actName, String actLabel) {
        Intrinsics.checkNotNullParameter(actCategory, "actCategory");
        Intrinsics.checkNotNullParameter(actName, "actName");
        Intrinsics.checkNotNullParameter(actLabel, "actLabel");
        AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.INSTANCE;
        analyticsTracker2.trackAction("Android_" + actCategory, actName, actLabel);
        analyticsTracker2.trackAction("APP_" + actCategory, actName, actLabel);
    }

    /**
     * Sends a Slide event when isSlide is true and a BtnClick event otherwise. When isSlide is true, "_滑動" is
     * appended to the location first.
     */
    public final void trackCategorySlide(String location, List<String> catList, List<Pair> subCatList, boolean isSlide) {
        if (isSlide) {
            location = location + "_滑動";
        }
        // btnName joins the first pair's first and second with "-", skipping empty parts. So
        // ("Home", "Shoes") gives "Home-Shoes", (null, "Shoes") gives "Shoes", and an empty
        // subCatList gives "".
        Pair pair1 = CollectionsKt.firstOrNull(subCatList);
        String nameFirst = (String) (pair1 == null ? null : pair1.getFirst());
        // Null parts become "" before the join, because joinNonEmpty reads the length of every
        // entry.
        if (nameFirst == null) {
            nameFirst = "";
        }
        Pair pair12 = CollectionsKt.firstOrNull(subCatList);
        String nameSecond = (String) (pair12 != null ? pair12.getSecond() : null);
        String btnName = joinNonEmpty(CollectionsKt.listOf(new String[]{nameFirst, nameSecond != null ? nameSecond : ""}), "-");
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(PropertyKey.BtnLocation, location), TuplesKt.to(PropertyKey.BtnName, btnName));
        // Second values of every sub category after the first one.
        Collection secondValues = new ArrayList();
        for (Pair pair : CollectionsKt.drop(subCatList, 1)) {
            String second = (String) pair.getSecond();
            if (second != null) {
                secondValues.add(second);
            }
        }
        // The category slots take catList first, then the non-null second values of the pairs after
        // the first. For example catList ["c1"] with pairs [("p", "q"), ("r", "s")] gives ["c1",
        // "s"]. Only the first four entries are sent, and slots with no entry are left out of the
        // map.
        List categories = CollectionsKt.plus((Collection) catList, (Iterable) secondValues);
        String firstCategory = (String) CollectionsKt.getOrNull(categories, 0);
        if (firstCategory != null) {
            properties.put(PropertyKey.FirstCategory, firstCategory);
        }
        String secondCategory = (String) CollectionsKt.getOrNull(categories, 1);
        if (secondCategory != null) {
            properties.put(PropertyKey.SecondCategory, secondCategory);
        }
        String thirdCategory = (String) CollectionsKt.getOrNull(categories, 2);
        if (thirdCategory != null) {
            properties.put(PropertyKey.ThirdCategory, thirdCategory);
        }
        String fourthCategory = (String) CollectionsKt.getOrNull(categories, 3);
        if (fourthCategory != null) {
            properties.put(PropertyKey.FourthCategory, fourthCategory);
        }
        analytics3.AnalyticsTracker.instance.trackEvent(isSlide ? TrackAction.Slide : TrackAction.BtnClick, properties);
    }

    /**
     * Builds one act_category, action type and label, writes them to the debug log and sends them
     * once to AnalyticsTracker2.
     */
    public final void sendLog(String prefix, String location, List<String> catList, List<Pair> subCatList, boolean isSlide, boolean isFilter, boolean isImpress) {
        // Empty parts drop out. Prefix "APP", location "Home" and catList ["a", "b"] give
        // "APP_Home_a_b", and an empty catList gives "APP_Home".
        String actCategory = joinNonEmpty(CollectionsKt.listOf(new String[]{prefix, location, CollectionsKt.joinToString(catList, "_", "", "", -1, "...", null)}), "_");
        // Collects the non-null firsts of every pair in order. Empty strings stay in this list and
        // only vanish when the whole joined text is empty.
        Collection firstValues = new ArrayList();
        for (Pair pair : subCatList) {
            String first = (String) pair.getFirst();
            if (first != null) {
                firstValues.add(first);
            }
        }
        String strJoinFirsts = CollectionsKt.joinToString(firstValues, "_", "", "", -1, "...", null);
        Pair pair1 = CollectionsKt.firstOrNull(subCatList);
        String pairSecond = (String) (pair1 != null ? pair1.getSecond() : null);
        // The label is the joined firsts and the first pair's second, joined by "-". Pairs [("x",
        // "y"), (null, "z"), ("w", "v")] give "x_w-y".
        String actLabel = joinNonEmpty(CollectionsKt.listOf(new String[]{strJoinFirsts, pairSecond == null ? "" : pairSecond}), "-");
        // Flags are checked in the order Slide, Filter, Impress, with Click when none is set, so
        // isSlide wins when more than one is true.
        AnalyticsTracker2.ActionType actionType = isSlide ? AnalyticsTracker2.ActionType.Slide : isFilter ? AnalyticsTracker2.ActionType.Filter : isImpress ? AnalyticsTracker2.ActionType.Impress : AnalyticsTracker2.ActionType.Click;
        Logger.INSTANCE.withTag("momoWaLog").log("act_category:" + actCategory + " act_name:" + actionType + " act_label:" + actLabel);
        AnalyticsTracker2.INSTANCE.trackAction(actCategory, actionType, actLabel);
    }

    /**
     * Bits 16, 32 and 64 force isSlide, isFilter and isImpress to false. The lists and strings
     * have no defaults.
     */
    public static void sendLog$default(AnalyticsTracker analyticsTracker, String prefix, String location, List catList, List subCatList, boolean isSlide, boolean isFilter, boolean isImpress, int mask, Object marker) {
        if ((mask & 16) != 0) {
            isSlide = false;
        }
        if ((mask & 32) != 0) {
            isFilter = false;
        }
        if ((mask & 64) != 0) {
            isImpress = false;
        }
        analyticsTracker.sendLog(prefix, location, catList, subCatList, isSlide, isFilter, isImpress);
    }

    /**
     * The button location is catStr and the joined locationList, with empty parts dropped. For example "S"
     * and ["a", "b"] give "S_a_b". The item id is "" when eventLabel is null.
     */
    public final void trackProductEvent(String catStr, List<String> locationList, List<Pair> subCatList, TrackAction actionType, String eventLabel) {
        String btnLocation = joinNonEmpty(CollectionsKt.listOf(new String[]{catStr, CollectionsKt.joinToString(locationList, "_", "", "", -1, "...", null)}), "_");
        // Only the first pair is read here, so pairs after it do not affect the event, unlike in
        // sendLog.
        Pair pair1 = CollectionsKt.firstOrNull(subCatList);
        String nameFirst = (String) (pair1 == null ? null : pair1.getFirst());
        if (nameFirst == null) {
            nameFirst = "";
        }
        Pair pair12 = CollectionsKt.firstOrNull(subCatList);
        String nameSecond = (String) (pair12 != null ? pair12.getSecond() : null);
        String btnName = joinNonEmpty(CollectionsKt.listOf(new String[]{nameFirst, nameSecond == null ? "" : nameSecond}), "-");
        // The map holds exactly three properties, so this event never carries the category slots
        // that trackCategorySlide adds.
        Map map = MapsKt.mutableMapOf(TuplesKt.to(PropertyKey.BtnLocation, btnLocation), TuplesKt.to(PropertyKey.BtnName, btnName), TuplesKt.to(PropertyKey.ItemId, eventLabel == null ? "" : eventLabel));
        analytics3.AnalyticsTracker.instance.trackEvent(actionType, map);
    }

    /**
     * Sends a Firebase select_content event with content_type "event" and the device id, queued
     * only under the function-state check.
     */
    public final void trackSelectContentEvent(final String category, final String name, final String variant) {
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class SelectContentEvent extends Lambda implements Function0 {
                SelectContentEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_category", String.valueOf(category));
                    bundle.putString("item_name", String.valueOf(name));
                    bundle.putString("item_variant", String.valueOf(variant));
                    bundle.putString("content_type", "event");
                    bundle.putString("device_id", DeviceIdProvider.getOrCreateDeviceId());
                    // Null category, name or variant values arrive here as the text "null" because
                    // of String.valueOf.
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("select_content", bundle);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new SelectContentEvent());
        }
    }

    /**
     * Sends a BtnClick whose button name is mdiv, with the experiment and variation ids. No
     * function-state check applies here.
     */
    public final void trackExperiment(String mdiv, String experimentId, String variationId) {
        Intrinsics.checkNotNullParameter(mdiv, "mdiv");
        Intrinsics.checkNotNullParameter(experimentId, "experimentId");
        Intrinsics.checkNotNullParameter(variationId, "variationId");
        Map map = MapsKt.mutableMapOf(TuplesKt.to(PropertyKey.BtnName, mdiv), TuplesKt.to(PropertyKey.ExperimentId, experimentId), TuplesKt.to(PropertyKey.VariationId, variationId));
        analytics3.AnalyticsTracker.instance.trackEvent(TrackAction.BtnClick, map);
    }

    /**
     * Works out a URL for a tapped push and reports it as a source event and a click event. A null
     * action or a null value ends the call with nothing sent.
     */
    public final void trackPushAction(ActionResult actionResult, String pushId) {
        if (actionResult == null) {
            return;
        }
        final String value = actionResult.getValue();
        if (value == null) {
            return;
        }
        final class PushUrlParser extends Lambda implements Function0 {
            PushUrlParser() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Reads value as JSON for a WebPageURLResult and returns its url.
                return getGson().fromJson(value, WebPageURLResult.class).getUrl();
            }
        }
        String url = (String) SafeExecutor.executeForResult(new PushUrlParser());
        // When the JSON step gave no URL, value is used if it starts with "http" (case-sensitive),
        // otherwise "". A non-empty url parameter from the extra value then takes precedence over
        // both.
        if (url == null || url.length() == 0) {
            url = StringsKt.startsWith(value, "http", false) ? value : "";
            ExtraValueResult extraValue = actionResult.getExtraValue();
            String urlParameter = extraValue != null ? extraValue.getUrlParameter() : null;
            url = ViewUtils.isNotEmpty(urlParameter) ? urlParameter : url;
        }
        // A missing push id is sent as "".
        if (pushId == null) {
            pushId = "";
        }
        // The source event is sent before the click event.
        trackPushSource(url);
        trackPushClick(url, pushId);
    }

    /**
     * Sends a chained AnalyticsTracker2 event whose first argument is "Android" and the
     * notification string joined by "_", with null as the second argument and the URL last.
     */
    public final void trackPushSource(String url) {
        AnalyticsTracker2.sendChainedEvent(joinNonEmpty(CollectionsKt.listOf(new String[]{"Android", ViewUtils.getString(App.companion.getInstance(), R.string.ev_remote_notification)}), "_"), null, url);
    }

    /**
     * Missing utm_source or utm_medium query parameters are sent as "". url is both parsed for
     * them and sent whole as the push URL.
     */
    public final void trackPushClick(final String url, String pushId) {
        // The click location comes from the same notification string resource that trackPushSource
        // uses.
        String btnLocation = ViewUtils.getString(App.companion.getInstance(), R.string.ev_remote_notification);
        final class UtmSourceReader extends Lambda implements Function0 {
            UtmSourceReader() {
                super(0);
            }

            @Override
            public final String invoke() {
                return Uri.parse(url).getQueryParameter("utm_source");
            }
        }
        // Each query parameter read runs through SafeExecutor.executeForResult, and a null result
        // is replaced with "".
        String utmSourceParam = (String) SafeExecutor.executeForResult(new UtmSourceReader());
        String utmSource = utmSourceParam == null ? "" : utmSourceParam;
        final class UtmMediumReader extends Lambda implements Function0 {
            UtmMediumReader() {
                super(0);
            }

            @Override
            public final String invoke() {
                return Uri.parse(url).getQueryParameter("utm_medium");
            }
        }
        String utmMediumParam = (String) SafeExecutor.executeForResult(new UtmMediumReader());
        String utmMedium = utmMediumParam != null ? utmMediumParam : "";
        // The button name is fixed to push_notify_click, so push clicks share one name and differ
        // only by UTM values, URL and push id.
        Map map = MapsKt.mutableMapOf(TuplesKt.to(PropertyKey.BtnLocation, btnLocation), TuplesKt.to(PropertyKey.BtnName, "push_notify_click"), TuplesKt.to(PropertyKey.UTMSource, utmSource), TuplesKt.to(PropertyKey.UTMMedium, utmMedium), TuplesKt.to(PropertyKey.PushURL, url), TuplesKt.to(PropertyKey.PushId, pushId));
        analytics3.AnalyticsTracker.instance.trackEvent(TrackAction.BtnClick, map);
    }

    /**
     * Builds ixlatia contents from a product's detail data. The price is the value found for
     * the special and original price codes, and it is stored as its decimal string, for example
     * 199.0 becomes "199.0".
     */
    public final SendIxlatiaEventResult.Contents toIxlatiaContents(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "<this>");
        // findPrice gets the goods info and the two price type codes to look up, and returns a
        // double.
        double priceGoodsDetailPageDisplay = Analytics.findPrice(purchaseData.getGoodsInfo(), app.goods.detail.GoodsInfoType.SPECIAL_PRICE.getCode(), app.goods.detail.GoodsInfoType.ORIGINAL_PRICE.getCode());
        String goodsCode = purchaseData.getGoodsInfo().getGoodsCode();
        // String.valueOf turns a null goods name into the text "null".
        String goodsName = String.valueOf(purchaseData.getGoodsInfo().getGoodsName());
        List<GoodsInfoFormData> formData = purchaseData.getGoodsInfo().getFormData();
        String brandContent = null;
        if (formData != null) {
            // The brand is the content of the first clickable brand form.
            GoodsInfoFormData brandForm = null;
            // The scan stops at the first form whose type equals the brand code, and a null form
            // type never matches. With no match or no form data, brand is "".
            for (GoodsInfoFormData item : formData) {
                Integer formType = item.getFormType();
                int code = GoodsInfoType.CLICKABLE_TRACK_BRAND.getCode();
                if (formType != null && formType.intValue() == code) {
                    brandForm = item;
                    break;
                }
            }
            if (brandForm != null) {
                brandContent = brandForm.getFormContent();
            }
        }
        String brand = brandContent == null ? "" : brandContent;
        String price = String.valueOf(priceGoodsDetailPageDisplay);
        List<CategoryCrumbsResult> categoryCrumbs = purchaseData.getGoodsInfo().getCategoryCrumbs();
        ArrayList<String> categoryNames = null;
        if (categoryCrumbs != null) {
            // Keeps one name per crumb in crumb order and stores a null name as "", so the list
            // size matches the crumbs. A null crumb list gives an empty list.
            categoryNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryCrumbs, 10));
            for (CategoryCrumbsResult categoryCrumbsResult : categoryCrumbs) {
                String categoryName = categoryCrumbsResult.getCategoryName();
                if (categoryName == null) {
                    categoryName = "";
                }
                categoryNames.add(categoryName);
            }
        }
        List category = categoryNames == null ? CollectionsKt.emptyList() : categoryNames;
        // The fourth and sixth constructor arguments are always "".
        return new SendIxlatiaEventResult.Contents(goodsCode, goodsName, price, "", brand, "", category);
    }

    /**
     * Sends one labeled AnalyticsTracker2 event with page first, followed by the home impression
     * and impression action strings from resources.
     */
    public static final void trackHomeImpression(String page) {
        AnalyticsTracker2.sendLabeledEvent(page, ViewUtils.getString(App.companion.getInstance(), R.string.ga_view_home_impression), ViewUtils.getString(App.companion.getInstance(), R.string.ga_action_impression));
    }

    /**
     * Compares type with four CategoryLevel labels. A match sends two labeled Click events, one
     * under the category string and one under the app variant string, plus one analytics3 button
     * click. An unmatched type sends nothing.
     */
    public final void trackToothCategory(Context context, String type, String label) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "toothCode");
        Intrinsics.checkNotNullParameter(label, "eventName");
        if (Intrinsics.areEqual(type, CategoryLevel.Tooth.getLabel())) {
            String category = ViewUtils.getString(context, R.string.ga_category_category_tooth);
            AnalyticsTracker2.ActionType actionType = AnalyticsTracker2.ActionType.Click;
            AnalyticsTracker2.sendLabeledEvent(label, category, actionType.getValue());
            AnalyticsTracker2.sendLabeledEvent(label, ViewUtils.getString(context, R.string.ga_category_app_category_tooth), actionType.getValue());
            analytics3.AnalyticsTracker.trackButtonClick(context, "", ViewUtils.getString(context, R.string.eguan_location_category_tooth), label);
            return;
        }
        if (Intrinsics.areEqual(type, CategoryLevel.Bigclass.getLabel())) {
            String category = ViewUtils.getString(context, R.string.ga_category_bigclass_tooth);
            AnalyticsTracker2.ActionType actionType = AnalyticsTracker2.ActionType.Click;
            AnalyticsTracker2.sendLabeledEvent(label, category, actionType.getValue());
            AnalyticsTracker2.sendLabeledEvent(label, ViewUtils.getString(context, R.string.ga_category_app_bigclass_tooth), actionType.getValue());
            analytics3.AnalyticsTracker.trackButtonClick(context, "", ViewUtils.getString(context, R.string.eguan_bigclass_category_tooth), label);
            return;
        }
        if (Intrinsics.areEqual(type, CategoryLevel.Mediumclass.getLabel())) {
            String category = ViewUtils.getString(context, R.string.ga_category_mediumclass_tooth);
            AnalyticsTracker2.ActionType actionType = AnalyticsTracker2.ActionType.Click;
            AnalyticsTracker2.sendLabeledEvent(label, category, actionType.getValue());
            AnalyticsTracker2.sendLabeledEvent(label, ViewUtils.getString(context, R.string.ga_category_app_mediumclass_tooth), actionType.getValue());
            analytics3.AnalyticsTracker.trackButtonClick(context, "", ViewUtils.getString(context, R.string.eguan_mediumclass_category_tooth), label);
            return;
        }
        if (Intrinsics.areEqual(type, CategoryLevel.Smallclass.getLabel())) {
            String category = ViewUtils.getString(context, R.string.ga_category_smallclass_tooth);
            AnalyticsTracker2.ActionType actionType = AnalyticsTracker2.ActionType.Click;
            AnalyticsTracker2.sendLabeledEvent(label, category, actionType.getValue());
            AnalyticsTracker2.sendLabeledEvent(label, ViewUtils.getString(context, R.string.ga_category_app_smallclass_tooth), actionType.getValue());
            analytics3.AnalyticsTracker.trackButtonClick(context, "", ViewUtils.getString(context, R.string.eguan_smallclass_category_tooth), label);
        }
    }

    /**
     * Sends a Firebase screen_view with page as screen_name, gated on the function-state check. A
     * null page is sent as "null".
     */
    public static final void trackScreenView(final String page) {
        if (AppFunctionState.isFunctionDisabled("firebase")) {
            final class ScreenViewEvent extends Lambda implements Function0 {
                ScreenViewEvent() {
                    super(0);
                }

                public final void sendEvent() {
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", String.valueOf(page));
                    FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("screen_view", bundle);
                }

                @Override
                public Object invoke() {
                    sendEvent();
                    return Unit.INSTANCE;
                }
            }
            SafeExecutor.execute(new ScreenViewEvent());
        }
    }

    // Joins the non-empty entries with the given separator.
    public final String joinNonEmpty(List<String> list, String separator) {
        // Entries must be non-null, because each entry's length is read; callers replace null
        // parts with "" first. For example, ["a", "", "b"] with "-" gives "a-b", and a list of
        // only empty entries gives "".
        Collection nonEmpty = new ArrayList();
        for (String item : list) {
            if (item.length() > 0) {
                nonEmpty.add(item);
            }
        }
        return CollectionsKt.joinToString(nonEmpty, separator, "", "", -1, "...", null);
    }
}
