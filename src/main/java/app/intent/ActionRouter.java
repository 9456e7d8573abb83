package app.intent;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult;
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2;

import alarm.UrlHelper;

import app.action.PageType;
import app.core.AppConfig;
import app.core.TrackingParams;
import app.giftbox.navigation.GiftActionType;
import app.net.DisposableHolder;
import app.session.SessionManager;
import app.text.SafeExecutor;

import goods2.GoodsListSource;

import logging.Logger;

import navigation.Navigator;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.ViewUtils;

/**
 * Holder for the shared default result, the shared DisposableHolder and the Resolver companion
 * that does the URL routing.
 */
public abstract class ActionRouter {

    public static final Resolver Companion = new Resolver(null);

    /**
     * Shared all-null result handed out by resolveDeferred on failure. Because every such failure
     * returns this one instance, it must not be mutated.
     */
    public static final ActionResult defaultResult = new ActionResult();

    public static final DisposableHolder helper = new DisposableHolder();

    public static final ActionResult getDefaultResult() {
        return defaultResult;
    }

    public static final DisposableHolder getHelper() {
        return helper;
    }

    /**
     * Maps a URL or page kind to an ActionResult whose type is a PageType code. Builders that go
     * through buildResult use the keys "type", "value", "extraValue" and "isUseDefault".
     */
    public static final class Resolver {

        public Resolver(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static entry point that forwards the pair list to the given resolver's buildResult.
         */
        public static final ActionResult resolveList(Resolver resolver, List list) {
            return resolver.buildResult(list);
        }

        /**
         * "orientation" defaults to "1" when missing or empty. "preliveId" falls back to "liveId"
         * and becomes the value. "enccn" and "ad_id" default to "".
         */
        public final ActionResult resolveLive(String str) {
            Uri parse = Uri.parse(str);
            String queryParameter = parse.getQueryParameter("orientation");
            if (queryParameter == null || queryParameter.length() == 0) {
                queryParameter = "1";
            }
            String queryParameter2 = parse.getQueryParameter("liveId");
            String queryParameter3 = parse.getQueryParameter("preliveId");
            if (queryParameter3 == null) {
                queryParameter3 = queryParameter2;
            }
            String queryParameter4 = parse.getQueryParameter("enccn");
            if (queryParameter4 == null) {
                queryParameter4 = "";
            }
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("type", Integer.valueOf(PageType.Live.getCode()));
            pairArr[1] = new Pair("value", queryParameter3);
            ExtraValueResult extraValueResult = new ExtraValueResult();
            extraValueResult.setVideoDirection(queryParameter);
            extraValueResult.setVideoInfo(queryParameter2);
            // Video type is "0" when no distinct preliveId was given and "1" otherwise. For
            // example, "?liveId=7&preliveId=9" gives value "9", videoInfo "7" and type "1". With
            // neither parameter present, both are null, which compares equal and gives "0".
            extraValueResult.setVideoType(Intrinsics.areEqual(queryParameter3, queryParameter2) ? "0" : "1");
            String queryParameter5 = parse.getQueryParameter("ad_id");
            extraValueResult.setAdId(queryParameter5 != null ? queryParameter5 : "");
            extraValueResult.setSharerEnCustNo(queryParameter4);
            pairArr[2] = new Pair("extraValue", extraValueResult);
            return buildResult(CollectionsKt.listOf(pairArr));
        }

        public final ActionResult resolveSearch(String str) {
            Uri parse = Uri.parse(str);
            Pair[] pairArr = new Pair[3];
            // The type needs both the raw text "whCode" and a non-empty whCode parameter.
            // "whCode=" or "whCode" outside the query falls back to MarketingSearchResult.
            // Autoboxing makes the code an Integer, which buildResult requires.
            pairArr[0] = new Pair("type", (str != null && StringsKt.contains(str, "whCode", false)) && ViewUtils.isNotEmpty(parse.getQueryParameter("whCode")) ? PageType.GalveRiaMarketSearch.getCode() : PageType.MarketingSearchResult.getCode());
            pairArr[1] = new Pair("value", parse.getQueryParameter("searchKeyword"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            // urlParameter keeps the raw, undecoded text after the first '?', including any
            // fragment. For example, "s?k=a%20b&p=2#t" gives "k=a%20b&p=2#t". The contains check
            // guarantees the loop finds an index, so the substring never starts at 0.
            if (str != null && StringsKt.contains(str, "?", false)) {
                // everything after the first '?'
                int length = str.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(String.valueOf(str.charAt(i)), "?")) {
                        break;
                    }
                    i++;
                }
                String substring = str.substring(i + 1);
                extraValueResult.setUrlParameter(substring);
            }
            pairArr[2] = new Pair("extraValue", extraValueResult);
            return buildResult(CollectionsKt.listOf(pairArr));
        }

        public final ActionResult resolveMember(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Member.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveMomoCard(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.MomoCard.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveMoPoint(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.MoPoint.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveMyMusic(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.MyMusic.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveNativePage() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.NativePage.getCode()))));
        }

        public final ActionResult resolveNews(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.News.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveWeb(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Web.getCode())), new Pair("value", str)}));
        }

        /**
         * The URL is rewritten by getAppWebUrl and the title is forced to "". The page data
         * travels as JSON in the value field.
         */
        public final ActionResult resolveAppweb(String str) {
            WebPageURLResult webPageURLResult = new WebPageURLResult();
            webPageURLResult.setTitle("");
            webPageURLResult.setUrl(UrlHelper.INSTANCE.toAbsoluteUrl(str));
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Appweb.getCode())), new Pair("value", JsonUtils.getGson().toJson(webPageURLResult))}));
        }

        public final ActionResult resolveSearchOrder() {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.SearchOrder.getCode())), new Pair("value", "")}));
        }

        public final ActionResult resolvePointList(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.PointList.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolvePwdChange(String str) {
            return new ActionResult(Integer.valueOf(PageType.PwdChange.getCode()), str, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveRenreTro() {
            return new ActionResult(Integer.valueOf(PageType.RenreTro.getCode()), "", true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveRedEnvelope() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.RedEnvelope.getCode()))));
        }

        /**
         * Never yields a page and always returns null. When the context is a MyRedEnvelopeActivity
         * it shows the send menu and refreshes the envelope info in place. Any other context, or
         * null, does nothing.
         */
        public final ActionResult resolveMyRedEnvelope(Context context) {
            if (context != null && (context instanceof MyRedEnvelopeActivity)) {
                MyRedEnvelopeActivity activity = (MyRedEnvelopeActivity) context;
                activity.setSendMenuVisible(true);
                activity.refreshEnvelopeInfo();
            }
            return null;
        }

        public final ActionResult resolveRegPromoList(String str) {
            return new ActionResult(Integer.valueOf(PageType.RegPromoList.getCode()), StringsKt.substringAfter(str, "promoNo=", str), true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * The value is the decoded "searchKeyword" and urlParameter is the decoded query. Either
         * can be null when absent.
         */
        public final ActionResult resolveSearchResult(String str) {
            Uri parse = Uri.parse(str);
            Pair a = new Pair("type", Integer.valueOf(PageType.SearchResult.getCode()));
            Pair a2 = new Pair("value", parse.getQueryParameter("searchKeyword"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            extraValueResult.setUrlParameter(parse.getQuery());
            extraValueResult.setAuthorNo(parse.getQueryParameter("authorNo"));
            return buildResult(CollectionsKt.listOf(new Pair[]{a, a2, new Pair("extraValue", extraValueResult)}));
        }

        public final ActionResult resolveShipmentNotification() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.ShipmentNotification.getCode()))));
        }

        /**
         * If the task fails, the caller gets the shared defaultResult instance, so every such
         * failure returns the same all-null object.
         */
        public final ActionResult resolveDeferred(String str) {
            // The link's own target (its goodsUrl) is resolved as a redirect link would be.
            return (ActionResult) SafeExecutor.getOrDefault(() -> {
                Uri uri = Uri.parse(str);
                return resolveGoodsUri(uri, UrlHelper.INSTANCE.extractGoodsUrl(uri));
            }, ActionRouter.getDefaultResult());
        }

        public final ActionResult resolveTrack() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.Track.getCode()))));
        }

        /**
         * The first argument is the page currently shown and the second is the target. The checks
         * run in order and the first match wins, so moving a branch changes which page a URL
         * opens. Several branches also require that the current page is not of the same kind, so a
         * page never reroutes onto its own kind.
         */
        public final ActionResult resolveUrl(String str, Context context, String str2) {
            if ((str2 == null || str2.length() == 0 ? 1 : 0) != 0) {
                return null;
            }
            if (StringsKt.startsWith(str, str2, false) || StringsKt.startsWith(str2, str, false)) {
                return null;
            }
            // This runs before any branch is tested, so a signed-in login screen is finished even
            // when no branch matches and null is returned.
            finishLoginIfSignedIn(context);
            if (UrlCheckUtils.isTaipei3hUrl(str2)) {
                Navigator.MemberNavigator.instance.openMemberBranchPage(context, ".MemberBranchActivity.from.taipei.3h", ViewUtils.getString(context, R.string.member_taipei_3h), str2, false);
                return resolveNativePage();
            } else if (UrlCheckUtils.isTaipei3hUrl(str2)) {
                Navigator.MemberNavigator.instance.openMemberBranchPage(context, ".MemberBranchActivity.from.taipei.3h", ViewUtils.getString(context, R.string.member_taipei_3h_other), str2, false);
                return resolveNativePage();
            } else if (UrlCheckUtils.isAppRedirectStatusPageUrl(str2) && !UrlCheckUtils.isAppRedirectStatusPageUrl(str)) {
                Uri parse = Uri.parse(str2);
                return resolveGoodsUri(parse, UrlHelper.INSTANCE.extractGoodsUrl(parse));
            } else if (UrlCheckUtils.finishIfOrderList(context, str2)) {
                return resolveSearchOrder();
            } else {
                if (UrlCheckUtils.isCategoryPageUrl(str2)) {
                    return resolveClassification(str2);
                }
                if (UrlCheckUtils.isGoodsInfoUrl(str2) && !UrlCheckUtils.isGoodsInfoUrl(str)) {
                    return resolveGoodsInfo(str2);
                }
                if (UrlCheckUtils.isNotMusicOrCardActivity(context) && UrlCheckUtils.isFootbarUrl(str2) && !UrlCheckUtils.isFootbarUrl(str) && !UrlCheckUtils.isNewsUrl(str)) {
                    return resolveFootbarWeb(str2);
                }
                if (UrlCheckUtils.isMainPageUrl(str2) && !UrlCheckUtils.isMainPageUrl(str)) {
                    return resolveHotTopic(str2);
                }
                if (UrlCheckUtils.isNewsUrl(str2) && !UrlCheckUtils.isNewsUrl(str)) {
                    return resolveNews(str2);
                }
                if (UrlCheckUtils.isMemberCenterPageUrl(str2)) {
                    return resolveMember(str2);
                }
                if (UrlCheckUtils.isLivePageUrl(str2)) {
                    return resolveLive(str2);
                }
                if (UrlCheckUtils.isMyRedEnvelopeUrl(str2)) {
                    return resolveMyRedEnvelope(context);
                }
                if (UrlCheckUtils.isSearchResultPageUrl(str2)) {
                    return resolveSearchResult(str2);
                }
                if (UrlCheckUtils.isFiveHourHomepageUrl(str2)) {
                    return resolveFiveHoursMainPage();
                }
                if (UrlCheckUtils.isFiveHourSubpageUrl(str2)) {
                    return resolveFiveHoursSearch(str2);
                }
                if (UrlCheckUtils.isCardRedirect(context, str2)) {
                    return resolveMomoCard(str2);
                }
                if (UrlCheckUtils.isCardEdmUrl(context, str2)) {
                    return resolveMomoCard(str2);
                }
                // Unlike the earlier footbar branch, this one does not consult isFootbarEnabled
                // and does not exclude news pages. It only requires that the current page is a
                // footbar source.
                if (UrlCheckUtils.isBaseUrlMatch(str) && UrlCheckUtils.isFootbarUrl(str2)) {
                    return resolveFootbarWeb(str2);
                }
                // AppConfig.isInitialized is set only on the external-web, shipment, password,
                // receipt-lottery and appweb branches. A URL matching only isWebUrl opens the same
                // Web page without touching the flag, so keep the external check ahead of it.
                if (UrlCheckUtils.isExternalWebUrl(str2)) {
                    AppConfig.isInitialized = true;
                    return resolveWeb(str2);
                } else if (UrlCheckUtils.isWebUrl(str2)) {
                    return resolveWeb(str2);
                } else {
                    if (UrlCheckUtils.isPointListPageUrl(str2)) {
                        return resolvePointList(str2);
                    }
                    if (UrlCheckUtils.isCouponListPageUrl(str2)) {
                        return resolveCouponList(str2);
                    }
                    if (UrlCheckUtils.isDeferredUrl(str2)) {
                        return resolveDeferred(str2);
                    }
                    if (UrlCheckUtils.isGiftListGiveUrl(str2)) {
                        return resolveGiftBoxSend();
                    }
                    if (UrlCheckUtils.isGiftListReceiveUrl(str2)) {
                        return resolveGiftBoxReceive();
                    }
                    if (UrlCheckUtils.isGiftCardGiveUrl(str2)) {
                        return resolveSendGiftDetail(str2);
                    }
                    if (UrlCheckUtils.isGiftCardReceiveUrl(str2)) {
                        return resolveReceiveGiftDetail(str2);
                    }
                    // These targets are honoured only while logged in. When logged out they fall
                    // through to the later checks and may end in null.
                    if (SessionManager.isLoggedIn() && UrlCheckUtils.isRecheckProductPageUrl(str2)) {
                        AppConfig.isInitialized = true;
                        return resolveShipmentNotification();
                    } else if (SessionManager.isLoggedIn() && UrlCheckUtils.isMemberPwdPageUrl(str2)) {
                        AppConfig.isInitialized = true;
                        return resolvePwdChange(str2);
                    } else if (UrlCheckUtils.isMoPointsListUrl(str2)) {
                        return resolveMoPoint(str2);
                    } else {
                        if (SessionManager.isLoggedIn() && UrlCheckUtils.isInvoiceCenterPageUrl(str2)) {
                            AppConfig.isInitialized = true;
                            return resolveRenreTro();
                        } else if (UrlCheckUtils.isXiaoiEntryUrl(str2)) {
                            return resolveXiaoi(str2);
                        } else if (UrlCheckUtils.isWishListPageUrl(str2)) {
                            return resolveTrack();
                        } else if (UrlCheckUtils.isAppwebUrl(str2)) {
                            AppConfig.isInitialized = true;
                            return resolveAppweb(str2);
                        } else {
                            // A null here, like the early exits above and resolveMyRedEnvelope,
                            // means no page should be opened for this target.
                            return null;
                        }
                    }
                }
            }
        }

        /**
         * Finishes the activity only when it is a LoginActivityV2 and the access token is
         * non-empty. All other contexts, including null, are left alone.
         */
        public final void finishLoginIfSignedIn(Context context) {
            if (context != null && (context instanceof LoginActivityV2) && SessionManager.getToken().length() > 0) {
                ((LoginActivityV2) context).finish();
            }
        }

        /**
         * Starts from an all-null result and applies the pairs in list order, so a later pair with
         * the same key overwrites an earlier one. A pair whose second value has the wrong type
         * still calls the setter, with null, and clears that field. An Integer type works, but a
         * Long or a String gives a null type. Unknown keys are ignored, and an empty list yields
         * the all-null result.
         */
        public final ActionResult buildResult(List list) {
            ActionResult actionResult = new ActionResult();
            for (Pair pair : (List<Pair>) list) {
                String key = (String) pair.getFirst();
                Boolean bool = null;
                ExtraValueResult extraValueResult = null;
                String str = null;
                Integer num = null;
                switch (key) {
                    case "type": {
                        Object second = pair.getSecond();
                        if (second instanceof Integer) {
                            num = (Integer) second;
                        }
                        actionResult.setType(num);
                        continue;
                    }
                    case "value": {
                        Object second = pair.getSecond();
                        if (second instanceof String) {
                            str = (String) second;
                        }
                        actionResult.setValue(str);
                        continue;
                    }
                    case "extraValue": {
                        Object second = pair.getSecond();
                        if (second instanceof ExtraValueResult) {
                            extraValueResult = (ExtraValueResult) second;
                        }
                        actionResult.setExtraValue(extraValueResult);
                        continue;
                    }
                    case "isUseDefault": {
                        Object second = pair.getSecond();
                        if (second instanceof Boolean) {
                            bool = (Boolean) second;
                        }
                        actionResult.setUseDefault(bool);
                        continue;
                    }
                    default:
                        break;
                }
                new ActionResult();
            }
            return actionResult;
        }

        public final DisposableHolder getHelper() {
            return ActionRouter.getHelper();
        }

        /**
         * "status" picks the kind of target and defaults to "0" when absent, and "fs_code"
         * defaults to "". Status 1 opens the limit-buy list when fs_code is empty and otherwise
         * opens that item. Status 2 opens nothing. Any other unlisted status opens a bare
         * hot-topic page.
         */
        public final ActionResult resolveGoodsUri(Uri uri, String str) {
            String queryParameter = uri.getQueryParameter("status");
            if (queryParameter == null) {
                queryParameter = "0";
            }
            String queryParameter2 = uri.getQueryParameter("fs_code");
            if (queryParameter2 == null) {
                queryParameter2 = "";
            }
            // "status" selects the kind of target page
            switch (ViewUtils.toInt(queryParameter)) {
                case 0:
                    if (str.length() == 0) {
                        return resolveHotTopic(str);
                    }
                    // Tracking parsing and the GoodsUriTask run for every non-empty target under
                    // status 0, before its kind is known. A deep-link target repeats both steps in
                    // the nested call for the inner URL.
                    TrackingParams.instance.parseTrackingUri(str);
                    SafeExecutor.runSafely(() -> {
                        Logger.INSTANCE.log("GoodsUri " + uri);
                        return Unit.INSTANCE;
                    });
                    // A deep link is unwrapped through getGoodsUrl and resolved again under that
                    // link's own status. If parsing throws, the result is a hot-topic page built
                    // from the raw string.
                    if (UrlCheckUtils.isAppRedirectStatusPageUrl(str)) {
                        Uri parse;
                        try {
                            parse = Uri.parse(str);
                        } catch (Exception unused) {
                            return resolveHotTopic(str);
                        }
                        return resolveGoodsUri(parse, UrlHelper.INSTANCE.extractGoodsUrl(parse));
                    }
                    // Hot-topic URLs are caught before the chain, and resolveAppweb is the final
                    // fallback, so status 0 with a non-empty URL never returns null. The order
                    // decides overlaps, just as in resolveUrl.
                    return !UrlCheckUtils.isMainPageUrl(str) && !UrlCheckUtils.isMobileHomeUrl(str)
                            ? UrlCheckUtils.isNewsUrl(str) ? resolveNews(str)
                            : UrlCheckUtils.isGoodsInfoUrl(str) ? resolveGoodsInfo(str)
                            : UrlCheckUtils.isCategoryPageUrl(str) ? resolveClassification(str)
                            : UrlCheckUtils.isSearchResultPageUrl(str) ? resolveSearchResult(str)
                            : UrlCheckUtils.isLivePageUrl(str) ? resolveLive(str)
                            : UrlCheckUtils.isRankingPageUrl(str) ? resolveHot()
                            : UrlCheckUtils.isMemberCenterPageUrl(str) ? resolveMember(str)
                            : UrlCheckUtils.isWishListPageUrl(str) ? resolveTrack()
                            : UrlCheckUtils.isCardPageUrl(str) ? resolveMomoCard(str)
                            : UrlCheckUtils.isMyMusicUrl(str) ? resolveMyMusic(str)
                            : UrlCheckUtils.isFiveHourHomepageUrl(str) ? resolveFiveHoursMainPage()
                            : UrlCheckUtils.isFiveHourSubpageUrl(str) ? resolveFiveHoursSearch(str)
                            : UrlCheckUtils.isPromoDetailPageUrl(str) ? resolveSearch(str)
                            : UrlCheckUtils.isPointListPageUrl(str) ? resolvePointList(str)
                            : UrlCheckUtils.isCouponListPageUrl(str) ? resolveCouponList(str)
                            : UrlCheckUtils.isDeferredUrl(str) ? resolveDeferred(str)
                            : UrlCheckUtils.isCmmEdmUrl(str) ? resolveInviteFriend(str)
                            : UrlCheckUtils.isGiftListGiveUrl(str) ? resolveGiftBoxSend()
                            : UrlCheckUtils.isGiftListReceiveUrl(str) ? resolveGiftBoxReceive()
                            : UrlCheckUtils.isGiftCardGiveUrl(str) ? resolveSendGiftDetail(str)
                            : UrlCheckUtils.isGiftCardReceiveUrl(str) ? resolveReceiveGiftDetail(str)
                            : SessionManager.isLoggedIn() && UrlCheckUtils.isRecheckProductPageUrl(str) ? resolveShipmentNotification()
                            : UrlCheckUtils.isEticketListPageUrl(str) ? resolveEcticketList()
                            : UrlCheckUtils.isDepositListPageUrl(str) ? resolveDepositList(str)
                            : UrlCheckUtils.isSaveGetCrpUrl(str) ? resolveBankToPoint(str)
                            : UrlCheckUtils.isRegPromoListPageUrl(str) ? resolveRegPromoList(str)
                            : UrlCheckUtils.isOrderListPageUrl(str) ? resolveSearchOrder()
                            : UrlCheckUtils.isContactUsPageUrl(str) ? resolveServiceRecord(str)
                            : SessionManager.isLoggedIn() && UrlCheckUtils.isMemberPwdPageUrl(str) ? resolvePwdChange(str)
                            : UrlCheckUtils.isMemberModifyPageUrl(str) ? resolveDataChange(str)
                            : UrlCheckUtils.isMoPointsListUrl(str) ? resolveMoPoint(str)
                            : SessionManager.isLoggedIn() && UrlCheckUtils.isInvoiceCenterPageUrl(str) ? resolveRenreTro()
                            : UrlCheckUtils.isXiaoiEntryUrl(str) ? resolveXiaoi(str)
                            : UrlCheckUtils.isWishListPageUrl(str) ? resolveTrack() : resolveAppweb(str)
                            : resolveHotTopic(str);
                case 1:
                    // For example, "fs_code=" or a missing fs_code opens the list, while
                    // "fs_code=A1" opens the item with value "A1".
                    return queryParameter2.length() == 0 ? resolveLimitBuyList() : resolveLimitBuyInfo(queryParameter2);
                case 2:
                    return null;
                case 3:
                    return resolveRedEnvelope();
                case 4:
                    // The "evledor" query value is passed through as the value and may be null.
                    return new ActionResult(Integer.valueOf(PageType.EvleDorHome.getCode()), uri.getQueryParameter("evledor"), true, new java.util.ArrayList<>(), null, "", 0L, null);
                case 5:
                    return new ActionResult(Integer.valueOf(PageType.RecyclingEDM.getCode()), "", true, new java.util.ArrayList<>(), null, "", 0L, null);
                default:
                    // An empty string has no query, so this yields a result carrying only the
                    // HotTopic type.
                    return resolveHotTopic("");
            }
        }

        public final ActionResult resolveXiaoi(String str) {
            return new ActionResult(Integer.valueOf(PageType.Xiaoi.getCode()), str, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveBankToPoint(String str) {
            return new ActionResult(Integer.valueOf(PageType.BankToPoint.getCode()), str, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * Returns null for a null or empty URL. Any occurrence of "promoGoodsCode" in the raw
         * string selects the Optional page with the default flag set, even when the parameter
         * itself is absent.
         */
        public final ActionResult resolveClassification(String str) {
            if (str == null || str.length() == 0) {
                return null;
            }
            Uri parse = Uri.parse(str);
            if (StringsKt.contains(str, "promoGoodsCode", false)) {
                ArrayList<String> arrayList = new ArrayList<>();
                String queryParameter = parse.getQueryParameter("promoGoodsCode");
                // The list always holds exactly one entry, and that entry is "" when the parameter
                // is missing.
                arrayList.add(queryParameter != null ? queryParameter : "");
                Pair a = new Pair("type", Integer.valueOf(PageType.Optional.getCode()));
                Pair a2 = new Pair("value", parse.getQueryParameter("cn"));
                Pair l = new Pair("isUseDefault", Boolean.TRUE);
                ExtraValueResult extraValueResult = new ExtraValueResult();
                extraValueResult.setPromoGoodsCode(arrayList);
                extraValueResult.setUrlParameter(parse.getQuery());
                return buildResult(CollectionsKt.listOf(new Pair[]{a, a2, l, new Pair("extraValue", extraValueResult)}));
            } else {
                ActionGoodsListResult actionGoodsListResult = new ActionGoodsListResult();
                String queryParameter2 = parse.getQueryParameter("cn");
                if (queryParameter2 == null) {
                    queryParameter2 = "";
                }
                actionGoodsListResult.setCategoryCode(queryParameter2);
                // The category type is set only for these two markers on non-special URLs.
                // Otherwise it keeps the ActionGoodsListResult constructor default.
                if (StringsKt.contains(str, "category.momo", false) && !UrlCheckUtils.isSpecialCodeUrl(str)) {
                    actionGoodsListResult.setCategoryType(GoodsListSource.Category.getCode());
                } else if (StringsKt.contains(str, "cateGoods.momo", false) && !UrlCheckUtils.isSpecialCodeUrl(str)) {
                    actionGoodsListResult.setCategoryType(GoodsListSource.CateGoods.getCode());
                }
                Pair a3 = new Pair("type", Integer.valueOf(PageType.Classification.getCode()));
                Pair a4 = new Pair("value", JsonUtils.getGson().toJson(actionGoodsListResult));
                ExtraValueResult extraValueResult2 = new ExtraValueResult();
                extraValueResult2.setUrlParameter(parse.getQuery());
                extraValueResult2.setSpecialCateType(UrlHelper.INSTANCE.classifyGoodsTag(str));
                return buildResult(CollectionsKt.listOf(new Pair[]{a3, a4, new Pair("extraValue", extraValueResult2)}));
            }
        }

        public final ActionResult resolveServiceRecord(String str) {
            return new ActionResult(Integer.valueOf(PageType.ServiceRecode.getCode()), str, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveCouponList(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.CouponList.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveDataChange(String str) {
            return new ActionResult(Integer.valueOf(PageType.DataChange.getCode()), str, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveDepositList(String str) {
            return new ActionResult(Integer.valueOf(PageType.DepositList.getCode()), str, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveEcticketList() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.EcticketList.getCode()))));
        }

        /**
         * Uses the Appweb type like resolveAppweb, but keeps the URL as given instead of passing
         * it through getAppWebUrl. It also sets the footbar flag and leaves the title at its
         * default.
         */
        public final ActionResult resolveFootbarWeb(String str) {
            WebPageURLResult webPageURLResult = new WebPageURLResult();
            webPageURLResult.setUrl(str);
            webPageURLResult.setFootbar(Boolean.TRUE);
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Appweb.getCode())), new Pair("value", JsonUtils.getGson().toJson(webPageURLResult))}));
        }

        public final ActionResult resolveFiveHoursMainPage() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.FiveHoursMainPage.getCode()))));
        }

        /**
         * The type depends on the raw text "searchKeyword", so "searchKeyword=" still selects the
         * search-result page, with value "". Without it the classification page is used and the
         * value is null.
         */
        public final ActionResult resolveFiveHoursSearch(String str) {
            Uri parse = Uri.parse(str);
            int type = (str != null && StringsKt.contains(str, "searchKeyword", false))
                    ? PageType.FiveHoursSearchResult.getCode() : PageType.FiveHoursClassification.getCode();
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("type", Integer.valueOf(type));
            pairArr[1] = new Pair("value", parse.getQueryParameter("searchKeyword"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            // This is the same raw-suffix rule as resolveSearch. For example, "x?a=1" sets
            // urlParameter to "a=1".
            if (str != null && StringsKt.contains(str, "?", false)) {
                // everything after the first '?'
                int length = str.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(String.valueOf(str.charAt(i)), "?")) {
                        break;
                    }
                    i++;
                }
                String substring = str.substring(i + 1);
                extraValueResult.setUrlParameter(substring);
            }
            pairArr[2] = new Pair("extraValue", extraValueResult);
            return buildResult(CollectionsKt.listOf(pairArr));
        }

        public final ActionResult resolveGiftBoxReceive() {
            return new ActionResult(Integer.valueOf(PageType.GiftBox.getCode()), GiftActionType.RECEIVE.getValue(), true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveGiftBoxSend() {
            return new ActionResult(Integer.valueOf(PageType.GiftBox.getCode()), GiftActionType.SEND.getValue(), true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * Every occurrence of "m.shop.example" is replaced with the configured mobile host, and a
         * null URL stays null.
         */
        public final ActionResult resolveReceiveGiftDetail(String str) {
            return new ActionResult(Integer.valueOf(PageType.ReceiveGiftDetail.getCode()), str != null ? StringsKt.replace(str, "m.shop.example", AppConfig.mobileHost, false) : null, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveSendGiftDetail(String str) {
            return new ActionResult(Integer.valueOf(PageType.SendGiftDetail.getCode()), str != null ? StringsKt.replace(str, "m.shop.example", AppConfig.mobileHost, false) : null, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * The FiveHoursGoodsDetail type is used only for URLs that hasFiveHourParam accepts.
         * The value is the "i_code" parameter and is null when it is absent.
         */
        public final ActionResult resolveGoodsInfo(String str) {
            Uri parse = Uri.parse(str);
            Pair a = new Pair("type", Integer.valueOf((str != null && UrlCheckUtils.hasFiveHourParam(str)) ? PageType.FiveHoursGoodsDetail.getCode() : PageType.GoodsInfo.getCode()));
            Pair a2 = new Pair("value", parse.getQueryParameter("i_code"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            extraValueResult.setUrlParameter(parse.getQuery());
            extraValueResult.setSimOrderYn(parse.getQueryParameter("simOrderYn"));
            return buildResult(CollectionsKt.listOf(new Pair[]{a, a2, new Pair("extraValue", extraValueResult)}));
        }

        /**
         * With a non-empty encoded query the result carries an ExtraValueResult but no value.
         * Without a query it carries only the HotTopic type.
         */
        public final ActionResult resolveHotTopic(String str) {
            Uri parse = Uri.parse(str);
            if (ViewUtils.isNotEmpty(parse.getEncodedQuery())) {
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("type", Integer.valueOf(PageType.HotTopic.getCode()));
                ExtraValueResult extraValueResult = new ExtraValueResult();
                if (ViewUtils.isNotEmpty(parse.getQueryParameter("alertMsg"))) {
                    String queryParameter = parse.getQueryParameter("alertMsg");
                    // alertMsg is decoded only when it is non-empty and does not contain the text
                    // "null". Input that is not valid Base64 makes Base64.decode throw.
                    boolean z = queryParameter != null && StringsKt.contains(queryParameter, "null", false);
                    if (!z) {
                        // alertMsg is Base64-encoded UTF-8 text
                        byte[] decode = Base64.decode(parse.getQueryParameter("alertMsg"), 0);
                        Charset charset = StandardCharsets.UTF_8;
                        // For example, alertMsg "SGk=" decodes to the bytes of "Hi".
                        extraValueResult.setAlertMsg(new String(decode, charset));
                    }
                }
                pairArr[1] = new Pair("extraValue", extraValueResult);
                return buildResult(CollectionsKt.listOf(pairArr));
            }
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.HotTopic.getCode()))));
        }

        public final ActionResult resolveHot() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.Hot.getCode()))));
        }

        public final ActionResult resolveInviteFriend(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.InviteFriend.getCode())), new Pair("value", str)}));
        }

        public final ActionResult resolveLimitBuyList() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.LimitBuyList.getCode()))));
        }

        public final ActionResult resolveLimitBuyInfo(String str) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.LimitBuyInfo.getCode())), new Pair("value", str)}));
        }

        public Resolver() {
        }
    }
}
