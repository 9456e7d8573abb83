/*
 * Turns a URL into an ActionResult that names a target page type, a string value and optional
 * extra parameters. resolveUrl is the main entry point: it compares the target with the current
 * URL, tries its predicates in a fixed order and hands the URL to one of the resolve builders.
 * Redirect-style links go through resolveGoodsUri, which switches on a "status" query value and
 * can call itself for nested links. Most builders collect key/value Pairs and pass them to
 * buildResult, which copies the keys it knows onto a new ActionResult; the others call the
 * ActionResult constructor directly. Some branches also have side effects: finishing a login
 * screen, updating a red-envelope activity, setting AppConfig.isInitialized, or recording tracking
 * parameters.
 */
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
 * Holds only static members; all routing logic lives in the nested Resolver, reached through
 * Companion.
 */
public abstract class ActionRouter {

    /**
     * A single shared Resolver, created through the marker constructor with a null marker.
     */
    public static final Resolver Companion = new Resolver(null);

    /**
     * One shared instance, used as resolveDeferred's fallback, so any change a caller makes to it
     * is seen by every later fallback.
     */
    public static final ActionResult defaultResult = new ActionResult();

    /**
     * The routing methods here never use this holder; it is only handed out through the two
     * getHelper methods.
     */
    public static final DisposableHolder helper = new DisposableHolder();

    public static final ActionResult getDefaultResult() {
        return defaultResult;
    }

    public static final DisposableHolder getHelper() {
        return helper;
    }

    public static final class Resolver {

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Resolver(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static form of buildResult that takes the resolver explicitly; it gives the same result
         * as resolver.buildResult(list).
         */
        public static final ActionResult resolveList(Resolver resolver, List list) {
            return resolver.buildResult(list);
        }

        /**
         * Builds a Live page result. The value is preliveId when that parameter is present and
         * liveId otherwise, while videoInfo always holds liveId. For example, ?liveId=10 gives
         * value "10" and videoType "0", and ?liveId=10&preliveId=7 gives value "7" and videoType
         * "1".
         */
        public final ActionResult resolveLive(String url) {
            Uri uri = Uri.parse(url);
            String orientation = uri.getQueryParameter("orientation");
            // An orientation parameter that is present but empty is replaced with "1" as well.
            if (orientation == null || orientation.length() == 0) {
                orientation = "1";
            }
            String liveId = uri.getQueryParameter("liveId");
            String preliveId = uri.getQueryParameter("preliveId");
            if (preliveId == null) {
                preliveId = liveId;
            }
            // A missing enccn becomes an empty string, so the extra value never carries null here.
            String sharerEnCustNo = uri.getQueryParameter("enccn");
            if (sharerEnCustNo == null) {
                sharerEnCustNo = "";
            }
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("type", Integer.valueOf(PageType.Live.getCode()));
            pairArr[1] = new Pair("value", preliveId);
            ExtraValueResult extraValueResult = new ExtraValueResult();
            extraValueResult.setVideoDirection(orientation);
            extraValueResult.setVideoInfo(liveId);
            // Intrinsics.areEqual treats two nulls as equal, so a URL with neither id still gets
            // "0".
            extraValueResult.setVideoType(Intrinsics.areEqual(preliveId, liveId) ? "0" : "1");
            String adId = uri.getQueryParameter("ad_id");
            // A missing ad_id is stored as an empty string rather than null.
            extraValueResult.setAdId(adId != null ? adId : "");
            extraValueResult.setSharerEnCustNo(sharerEnCustNo);
            pairArr[2] = new Pair("extraValue", extraValueResult);
            return buildResult(CollectionsKt.listOf(pairArr));
        }

        /**
         * Builds a search result whose type depends on a warehouse code. It picks
         * GalveRiaMarketSearch only when the raw URL text contains "whCode" and the parsed
         * parameter is also non-empty. For example, "?whCode=&searchKeyword=tv" contains the text
         * but has an empty value, so it falls to MarketingSearchResult.
         */
        public final ActionResult resolveSearch(String url) {
            Uri uri = Uri.parse(url);
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("type", (url != null && StringsKt.contains(url, "whCode", false)) && ViewUtils.isNotEmpty(uri.getQueryParameter("whCode")) ? PageType.GalveRiaMarketSearch.getCode() : PageType.MarketingSearchResult.getCode());
            // The value is the decoded searchKeyword and is null when the parameter is absent.
            pairArr[1] = new Pair("value", uri.getQueryParameter("searchKeyword"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            // The URL parameter is the raw, undecoded text after the '?', including any fragment.
            // For example, "a?x=1%20#f" stores "x=1%20#f", whereas resolveSearchResult stores the
            // decoded query without the fragment.
            if (url != null && StringsKt.contains(url, "?", false)) {
                // everything after the first '?'
                int length = url.length();
                int i = 0;
                while (true) {
                    // The enclosing contains check guarantees a '?', so the -1 branch is not
                    // reached here; if it were, substring(0) would return the whole URL.
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(String.valueOf(url.charAt(i)), "?")) {
                        break;
                    }
                    i++;
                }
                String substring = url.substring(i + 1);
                extraValueResult.setUrlParameter(substring);
            }
            pairArr[2] = new Pair("extraValue", extraValueResult);
            return buildResult(CollectionsKt.listOf(pairArr));
        }

        /**
         * Like the other two-pair builders that follow, it passes the full URL through unchanged
         * as the value; only the page type differs.
         */
        public final ActionResult resolveMember(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Member.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolveMomoCard(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.MomoCard.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolveMoPoint(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.MoPoint.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolveMyMusic(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.MyMusic.getCode())), new Pair("value", url)}));
        }

        /**
         * Carries a type and nothing else, so value and extraValue keep the defaults of a new
         * ActionResult. resolveUrl returns it after it has already opened the member branch page
         * itself.
         */
        public final ActionResult resolveNativePage() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.NativePage.getCode()))));
        }

        public final ActionResult resolveNews(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.News.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolveWeb(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Web.getCode())), new Pair("value", url)}));
        }

        /**
         * The value is a JSON string of a WebPageURLResult with an empty title and the URL made
         * absolute by UrlHelper. resolveFootbarWeb produces the same page type but keeps the URL
         * as given and sets the footbar flag.
         */
        public final ActionResult resolveAppweb(String url) {
            WebPageURLResult webPageURLResult = new WebPageURLResult();
            webPageURLResult.setTitle("");
            webPageURLResult.setUrl(UrlHelper.INSTANCE.toAbsoluteUrl(url));
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Appweb.getCode())), new Pair("value", JsonUtils.getGson().toJson(webPageURLResult))}));
        }

        public final ActionResult resolveSearchOrder() {
            // Unlike the type-only builders, this one sets the value explicitly to an empty string
            // rather than leaving it at its default.
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.SearchOrder.getCode())), new Pair("value", "")}));
        }

        public final ActionResult resolvePointList(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.PointList.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolvePwdChange(String url) {
            // Uses the ActionResult constructor instead of buildResult, so the remaining fields
            // come from the literal arguments (true, an empty list, null, an empty string, 0L,
            // null) and not from the no-argument defaults.
            return new ActionResult(Integer.valueOf(PageType.PwdChange.getCode()), url, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveRenreTro() {
            // The value is always empty, whatever URL led here.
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
            // The updates happen only for that one activity type, which is why the same URL does
            // nothing from any other screen.
            if (context != null && (context instanceof MyRedEnvelopeActivity)) {
                MyRedEnvelopeActivity activity = (MyRedEnvelopeActivity) context;
                activity.setSendMenuVisible(true);
                activity.refreshEnvelopeInfo();
            }
            return null;
        }

        public final ActionResult resolveRegPromoList(String url) {
            // substringAfter keeps everything after the first "promoNo=", including any later
            // parameters, and returns the whole URL when the marker is missing. For example,
            // "list?promoNo=123&x=1" gives "123&x=1".
            return new ActionResult(Integer.valueOf(PageType.RegPromoList.getCode()), StringsKt.substringAfter(url, "promoNo=", url), true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * The value is the decoded searchKeyword. The urlParameter is the decoded query without
         * its fragment, and authorNo is null when the parameter is absent.
         */
        public final ActionResult resolveSearchResult(String url) {
            Uri uri = Uri.parse(url);
            Pair typePair = new Pair("type", Integer.valueOf(PageType.SearchResult.getCode()));
            Pair valuePair = new Pair("value", uri.getQueryParameter("searchKeyword"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            extraValueResult.setUrlParameter(uri.getQuery());
            extraValueResult.setAuthorNo(uri.getQueryParameter("authorNo"));
            return buildResult(CollectionsKt.listOf(new Pair[]{typePair, valuePair, new Pair("extraValue", extraValueResult)}));
        }

        public final ActionResult resolveShipmentNotification() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.ShipmentNotification.getCode()))));
        }

        public final ActionResult resolveDeferred(String url) {
            // The link's own target (its goodsUrl) is resolved as a redirect link would be.
            return (ActionResult) SafeExecutor.getOrDefault(() -> {
                Uri uri = Uri.parse(url);
                // status and fs_code are read from the deferred link itself, while the goods URL
                // comes from the link's extracted target.
                return resolveGoodsUri(uri, UrlHelper.INSTANCE.extractGoodsUrl(uri));
            }, ActionRouter.getDefaultResult());
        }

        /**
         * Type only; both routers use it for wish-list URLs.
         */
        public final ActionResult resolveTrack() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.Track.getCode()))));
        }

        /**
         * Returns null when the caller should not route: when the target is empty, when either URL
         * is a prefix of the other, or when no predicate matches. The first matching check wins,
         * so order decides overlaps; for example, a URL that passes both the category and
         * goods-info checks becomes Classification. Several checks also require that the current
         * URL does not match the same predicate, so a page is not routed to its own kind.
         */
        public final ActionResult resolveUrl(String currentUrl, Context context, String targetUrl) {
            if (targetUrl == null || targetUrl.length() == 0) {
                return null;
            }
            // Blocks both a link to the same page with extra parameters and a link to a shorter
            // prefix. For example, current "h/a" and target "h/a?x=1" give null.
            if (StringsKt.startsWith(currentUrl, targetUrl, false) || StringsKt.startsWith(targetUrl, currentUrl, false)) {
                return null;
            }
            // Runs before any predicate, so a signed-in login screen is finished even when the
            // result turns out to be null.
            finishLoginIfSignedIn(context);
            if (UrlCheckUtils.isTaipei3hUrl(targetUrl)) {
                // Opens the member branch page directly with a localized title; the NativePage
                // result that follows carries no URL.
                Navigator.MemberNavigator.instance.openMemberBranchPage(context, ".MemberBranchActivity.from.taipei.3h", ViewUtils.getString(context, R.string.member_taipei_3h), targetUrl, false);
                return resolveNativePage();
            } else if (UrlCheckUtils.isTaipei3hUrl(targetUrl)) {
                Navigator.MemberNavigator.instance.openMemberBranchPage(context, ".MemberBranchActivity.from.taipei.3h", ViewUtils.getString(context, R.string.member_taipei_3h_other), targetUrl, false);
                return resolveNativePage();
            } else if (UrlCheckUtils.isAppRedirectStatusPageUrl(targetUrl) && !UrlCheckUtils.isAppRedirectStatusPageUrl(currentUrl)) {
                Uri targetUri = Uri.parse(targetUrl);
                return resolveGoodsUri(targetUri, UrlHelper.INSTANCE.extractGoodsUrl(targetUri));
            } else if (UrlCheckUtils.finishIfOrderList(context, targetUrl)) {
                return resolveSearchOrder();
            } else {
                if (UrlCheckUtils.isCategoryPageUrl(targetUrl)) {
                    return resolveClassification(targetUrl);
                }
                if (UrlCheckUtils.isGoodsInfoUrl(targetUrl) && !UrlCheckUtils.isGoodsInfoUrl(currentUrl)) {
                    return resolveGoodsInfo(targetUrl);
                }
                // A footbar URL is taken here only from a context that passes
                // isNotMusicOrCardActivity, and only when the current page is neither a footbar
                // page nor news. The later base-URL check can still catch footbar targets that
                // fail this test.
                if (UrlCheckUtils.isNotMusicOrCardActivity(context) && UrlCheckUtils.isFootbarUrl(targetUrl) && !UrlCheckUtils.isFootbarUrl(currentUrl) && !UrlCheckUtils.isNewsUrl(currentUrl)) {
                    return resolveFootbarWeb(targetUrl);
                }
                if (UrlCheckUtils.isMainPageUrl(targetUrl) && !UrlCheckUtils.isMainPageUrl(currentUrl)) {
                    // The target's query is kept, so an alertMsg on the main-page URL is decoded
                    // into the result.
                    return resolveHotTopic(targetUrl);
                }
                if (UrlCheckUtils.isNewsUrl(targetUrl) && !UrlCheckUtils.isNewsUrl(currentUrl)) {
                    return resolveNews(targetUrl);
                }
                if (UrlCheckUtils.isMemberCenterPageUrl(targetUrl)) {
                    return resolveMember(targetUrl);
                }
                if (UrlCheckUtils.isLivePageUrl(targetUrl)) {
                    return resolveLive(targetUrl);
                }
                if (UrlCheckUtils.isMyRedEnvelopeUrl(targetUrl)) {
                    // resolveMyRedEnvelope always returns null, so this match ends routing with
                    // null and skips every later check.
                    return resolveMyRedEnvelope(context);
                }
                if (UrlCheckUtils.isSearchResultPageUrl(targetUrl)) {
                    return resolveSearchResult(targetUrl);
                }
                if (UrlCheckUtils.isFiveHourHomepageUrl(targetUrl)) {
                    return resolveFiveHoursMainPage();
                }
                if (UrlCheckUtils.isFiveHourSubpageUrl(targetUrl)) {
                    return resolveFiveHoursSearch(targetUrl);
                }
                // Two different card predicates give the same result, and both take the context
                // into account.
                if (UrlCheckUtils.isCardRedirect(context, targetUrl)) {
                    return resolveMomoCard(targetUrl);
                }
                if (UrlCheckUtils.isCardEdmUrl(context, targetUrl)) {
                    return resolveMomoCard(targetUrl);
                }
                if (UrlCheckUtils.isBaseUrlMatch(currentUrl) && UrlCheckUtils.isFootbarUrl(targetUrl)) {
                    return resolveFootbarWeb(targetUrl);
                }
                // Both web branches give the same Web result, but only the external one also sets
                // AppConfig.isInitialized. The same flag is set for the recheck, password, invoice
                // and appweb matches.
                if (UrlCheckUtils.isExternalWebUrl(targetUrl)) {
                    AppConfig.isInitialized = true;
                    return resolveWeb(targetUrl);
                } else if (UrlCheckUtils.isWebUrl(targetUrl)) {
                    return resolveWeb(targetUrl);
                } else {
                    if (UrlCheckUtils.isPointListPageUrl(targetUrl)) {
                        return resolvePointList(targetUrl);
                    }
                    if (UrlCheckUtils.isCouponListPageUrl(targetUrl)) {
                        return resolveCouponList(targetUrl);
                    }
                    if (UrlCheckUtils.isDeferredUrl(targetUrl)) {
                        return resolveDeferred(targetUrl);
                    }
                    if (UrlCheckUtils.isGiftListGiveUrl(targetUrl)) {
                        return resolveGiftBoxSend();
                    }
                    if (UrlCheckUtils.isGiftListReceiveUrl(targetUrl)) {
                        return resolveGiftBoxReceive();
                    }
                    if (UrlCheckUtils.isGiftCardGiveUrl(targetUrl)) {
                        return resolveSendGiftDetail(targetUrl);
                    }
                    if (UrlCheckUtils.isGiftCardReceiveUrl(targetUrl)) {
                        return resolveReceiveGiftDetail(targetUrl);
                    }
                    // The recheck, password and invoice pages match only when SessionManager
                    // reports a login. When logged out, those URLs continue to the later checks
                    // and can end as Appweb or null.
                    if (SessionManager.isLoggedIn() && UrlCheckUtils.isRecheckProductPageUrl(targetUrl)) {
                        AppConfig.isInitialized = true;
                        return resolveShipmentNotification();
                    } else if (SessionManager.isLoggedIn() && UrlCheckUtils.isMemberPwdPageUrl(targetUrl)) {
                        AppConfig.isInitialized = true;
                        return resolvePwdChange(targetUrl);
                    } else if (UrlCheckUtils.isMoPointsListUrl(targetUrl)) {
                        return resolveMoPoint(targetUrl);
                    } else {
                        if (SessionManager.isLoggedIn() && UrlCheckUtils.isInvoiceCenterPageUrl(targetUrl)) {
                            AppConfig.isInitialized = true;
                            return resolveRenreTro();
                        } else if (UrlCheckUtils.isXiaoiEntryUrl(targetUrl)) {
                            return resolveXiaoi(targetUrl);
                        } else if (UrlCheckUtils.isWishListPageUrl(targetUrl)) {
                            return resolveTrack();
                        } else if (UrlCheckUtils.isAppwebUrl(targetUrl)) {
                            AppConfig.isInitialized = true;
                            return resolveAppweb(targetUrl);
                        } else {
                            // Nothing matched. Unlike resolveGoodsUri, which falls back to Appweb,
                            // this router returns null.
                            return null;
                        }
                    }
                }
            }
        }

        /**
         * Finishes only a LoginActivityV2, and only when the stored token is non-empty; any other
         * context is left alone.
         */
        public final void finishLoginIfSignedIn(Context context) {
            if (context != null && (context instanceof LoginActivityV2) && SessionManager.getToken().length() > 0) {
                ((LoginActivityV2) context).finish();
            }
        }

        /**
         * Applies the pairs in list order, so a later pair with the same key overwrites an earlier
         * one, and unknown keys are ignored. An empty list gives a plain new ActionResult. A null
         * key makes the string switch throw NullPointerException.
         */
        public final ActionResult buildResult(List list) {
            ActionResult actionResult = new ActionResult();
            for (Pair pair : (List<Pair>) list) {
                String key = (String) pair.getFirst();
                // These locals are reset to null on each pass. A pair whose value has the wrong
                // runtime type therefore writes null; for example, Pair("value", 5) sets value to
                // null instead of leaving it unchanged.
                Boolean useDefault = null;
                ExtraValueResult extraValueResult = null;
                String value = null;
                Integer type = null;
                switch (key) {
                    case "type": {
                        Object second = pair.getSecond();
                        if (second instanceof Integer) {
                            type = (Integer) second;
                        }
                        actionResult.setType(type);
                        continue;
                    }
                    case "value": {
                        Object second = pair.getSecond();
                        if (second instanceof String) {
                            value = (String) second;
                        }
                        actionResult.setValue(value);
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
                            useDefault = (Boolean) second;
                        }
                        actionResult.setUseDefault(useDefault);
                        continue;
                    }
                    default:
                        break;
                }
                new ActionResult();
            }
            return actionResult;
        }

        /**
         * Returns the same static holder as ActionRouter.getHelper.
         */
        public final DisposableHolder getHelper() {
            return ActionRouter.getHelper();
        }

        /**
         * Chooses a page from the link's status parameter: 0 routes by goodsUrl, 1 opens a
         * limited-time purchase page, 2 gives null, 3 opens red envelopes, and 4 and 5 build fixed
         * results. Any other number gives a type-only HotTopic. A missing status is treated as 0
         * and a missing fs_code as empty.
         */
        public final ActionResult resolveGoodsUri(Uri uri, String goodsUrl) {
            String status = uri.getQueryParameter("status");
            if (status == null) {
                status = "0";
            }
            String fsCode = uri.getQueryParameter("fs_code");
            if (fsCode == null) {
                fsCode = "";
            }
            // "status" selects the kind of target page
            switch (ViewUtils.toInt(status)) {
                case 0:
                    // An empty goodsUrl has no query, so resolveHotTopic returns a type-only
                    // result.
                    if (goodsUrl.length() == 0) {
                        return resolveHotTopic(goodsUrl);
                    }
                    // Tracking parameters are parsed before any recursion, so each nested redirect
                    // level records its own.
                    TrackingParams.instance.parseTrackingUri(goodsUrl);
                    SafeExecutor.runSafely(() -> {
                        Logger.INSTANCE.log("GoodsUri " + uri);
                        return Unit.INSTANCE;
                    });
                    // A goods URL that is itself a redirect page is resolved again with its own
                    // status, so a link wrapped n times recurses n times.
                    if (UrlCheckUtils.isAppRedirectStatusPageUrl(goodsUrl)) {
                        Uri goodsUri;
                        try {
                            goodsUri = Uri.parse(goodsUrl);
                        } catch (Exception unused) {
                            // If parsing the nested URL fails, the result is a HotTopic built from
                            // the same string.
                            return resolveHotTopic(goodsUrl);
                        }
                        return resolveGoodsUri(goodsUri, UrlHelper.INSTANCE.extractGoodsUrl(goodsUri));
                    }
                    // A main-page or mobile-home goods URL ends at the final resolveHotTopic;
                    // anything else goes through the chain, and an unmatched URL falls back to
                    // resolveAppweb. The order differs from resolveUrl: news is tested before
                    // goods-info and category here, and this chain also covers ranking, music,
                    // promotions, tickets and other pages that resolveUrl does not.
                    return !UrlCheckUtils.isMainPageUrl(goodsUrl) && !UrlCheckUtils.isMobileHomeUrl(goodsUrl)
                            ? UrlCheckUtils.isNewsUrl(goodsUrl) ? resolveNews(goodsUrl)
                            : UrlCheckUtils.isGoodsInfoUrl(goodsUrl) ? resolveGoodsInfo(goodsUrl)
                            : UrlCheckUtils.isCategoryPageUrl(goodsUrl) ? resolveClassification(goodsUrl)
                            : UrlCheckUtils.isSearchResultPageUrl(goodsUrl) ? resolveSearchResult(goodsUrl)
                            : UrlCheckUtils.isLivePageUrl(goodsUrl) ? resolveLive(goodsUrl)
                            : UrlCheckUtils.isRankingPageUrl(goodsUrl) ? resolveHot()
                            : UrlCheckUtils.isMemberCenterPageUrl(goodsUrl) ? resolveMember(goodsUrl)
                            : UrlCheckUtils.isWishListPageUrl(goodsUrl) ? resolveTrack()
                            : UrlCheckUtils.isCardPageUrl(goodsUrl) ? resolveMomoCard(goodsUrl)
                            : UrlCheckUtils.isMyMusicUrl(goodsUrl) ? resolveMyMusic(goodsUrl)
                            : UrlCheckUtils.isFiveHourHomepageUrl(goodsUrl) ? resolveFiveHoursMainPage()
                            : UrlCheckUtils.isFiveHourSubpageUrl(goodsUrl) ? resolveFiveHoursSearch(goodsUrl)
                            : UrlCheckUtils.isPromoDetailPageUrl(goodsUrl) ? resolveSearch(goodsUrl)
                            : UrlCheckUtils.isPointListPageUrl(goodsUrl) ? resolvePointList(goodsUrl)
                            : UrlCheckUtils.isCouponListPageUrl(goodsUrl) ? resolveCouponList(goodsUrl)
                            : UrlCheckUtils.isDeferredUrl(goodsUrl) ? resolveDeferred(goodsUrl)
                            : UrlCheckUtils.isCmmEdmUrl(goodsUrl) ? resolveInviteFriend(goodsUrl)
                            : UrlCheckUtils.isGiftListGiveUrl(goodsUrl) ? resolveGiftBoxSend()
                            : UrlCheckUtils.isGiftListReceiveUrl(goodsUrl) ? resolveGiftBoxReceive()
                            : UrlCheckUtils.isGiftCardGiveUrl(goodsUrl) ? resolveSendGiftDetail(goodsUrl)
                            : UrlCheckUtils.isGiftCardReceiveUrl(goodsUrl) ? resolveReceiveGiftDetail(goodsUrl)
                            : SessionManager.isLoggedIn() && UrlCheckUtils.isRecheckProductPageUrl(goodsUrl) ? resolveShipmentNotification()
                            : UrlCheckUtils.isEticketListPageUrl(goodsUrl) ? resolveEcticketList()
                            : UrlCheckUtils.isDepositListPageUrl(goodsUrl) ? resolveDepositList(goodsUrl)
                            : UrlCheckUtils.isSaveGetCrpUrl(goodsUrl) ? resolveBankToPoint(goodsUrl)
                            : UrlCheckUtils.isRegPromoListPageUrl(goodsUrl) ? resolveRegPromoList(goodsUrl)
                            : UrlCheckUtils.isOrderListPageUrl(goodsUrl) ? resolveSearchOrder()
                            : UrlCheckUtils.isContactUsPageUrl(goodsUrl) ? resolveServiceRecord(goodsUrl)
                            : SessionManager.isLoggedIn() && UrlCheckUtils.isMemberPwdPageUrl(goodsUrl) ? resolvePwdChange(goodsUrl)
                            : UrlCheckUtils.isMemberModifyPageUrl(goodsUrl) ? resolveDataChange(goodsUrl)
                            : UrlCheckUtils.isMoPointsListUrl(goodsUrl) ? resolveMoPoint(goodsUrl)
                            : SessionManager.isLoggedIn() && UrlCheckUtils.isInvoiceCenterPageUrl(goodsUrl) ? resolveRenreTro()
                            : UrlCheckUtils.isXiaoiEntryUrl(goodsUrl) ? resolveXiaoi(goodsUrl)
                            : UrlCheckUtils.isWishListPageUrl(goodsUrl) ? resolveTrack() : resolveAppweb(goodsUrl)
                            : resolveHotTopic(goodsUrl);
                case 1:
                    // fs_code selects between the list page (empty) and a detail page whose value
                    // is the code.
                    return fsCode.length() == 0 ? resolveLimitBuyList() : resolveLimitBuyInfo(fsCode);
                case 2:
                    // Status 2 yields null, so no page is opened.
                    return null;
                case 3:
                    return resolveRedEnvelope();
                case 4:
                    // The "evledor" query value is passed through as the value and may be null.
                    return new ActionResult(Integer.valueOf(PageType.EvleDorHome.getCode()), uri.getQueryParameter("evledor"), true, new java.util.ArrayList<>(), null, "", 0L, null);
                case 5:
                    // The value is always empty here, whatever the URL carries.
                    return new ActionResult(Integer.valueOf(PageType.RecyclingEDM.getCode()), "", true, new java.util.ArrayList<>(), null, "", 0L, null);
                default:
                    // Passes an empty string, so no query or alertMsg is read from the link.
                    return resolveHotTopic("");
            }
        }

        /**
         * Passes the URL through unchanged through the direct constructor, as do the other
         * constructor-based builders below.
         */
        public final ActionResult resolveXiaoi(String url) {
            return new ActionResult(Integer.valueOf(PageType.Xiaoi.getCode()), url, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveBankToPoint(String url) {
            return new ActionResult(Integer.valueOf(PageType.BankToPoint.getCode()), url, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * Returns null for a null or empty URL. Otherwise it builds an Optional result when the
         * text "promoGoodsCode" appears and a Classification result otherwise.
         */
        public final ActionResult resolveClassification(String url) {
            if (url == null || url.length() == 0) {
                return null;
            }
            Uri uri = Uri.parse(url);
            // This is a raw text check, so the name appearing anywhere in the URL, even inside
            // another value, selects this branch. The code list then holds a single entry, which
            // is "" when the parameter itself is missing.
            if (StringsKt.contains(url, "promoGoodsCode", false)) {
                ArrayList<String> arrayList = new ArrayList<>();
                String promoGoodsCode = uri.getQueryParameter("promoGoodsCode");
                arrayList.add(promoGoodsCode != null ? promoGoodsCode : "");
                Pair typePair = new Pair("type", Integer.valueOf(PageType.Optional.getCode()));
                Pair valuePair = new Pair("value", uri.getQueryParameter("cn"));
                // This is the only builder here that sets isUseDefault through buildResult.
                Pair useDefaultPair = new Pair("isUseDefault", Boolean.TRUE);
                ExtraValueResult extraValueResult = new ExtraValueResult();
                extraValueResult.setPromoGoodsCode(arrayList);
                extraValueResult.setUrlParameter(uri.getQuery());
                return buildResult(CollectionsKt.listOf(new Pair[]{typePair, valuePair, useDefaultPair, new Pair("extraValue", extraValueResult)}));
            } else {
                // The value is a JSON string of the category code (empty when cn is missing) and,
                // for some URLs, a category type.
                ActionGoodsListResult actionGoodsListResult = new ActionGoodsListResult();
                String categoryCode = uri.getQueryParameter("cn");
                if (categoryCode == null) {
                    categoryCode = "";
                }
                actionGoodsListResult.setCategoryCode(categoryCode);
                // The first path marker is tested first, so a URL containing both gets the
                // Category type. A special-code URL, or one with neither marker, leaves the
                // category type at its default.
                if (StringsKt.contains(url, "category.momo", false) && !UrlCheckUtils.isSpecialCodeUrl(url)) {
                    actionGoodsListResult.setCategoryType(GoodsListSource.Category.getCode());
                } else if (StringsKt.contains(url, "cateGoods.momo", false) && !UrlCheckUtils.isSpecialCodeUrl(url)) {
                    actionGoodsListResult.setCategoryType(GoodsListSource.CateGoods.getCode());
                }
                Pair typePair = new Pair("type", Integer.valueOf(PageType.Classification.getCode()));
                Pair valuePair = new Pair("value", JsonUtils.getGson().toJson(actionGoodsListResult));
                ExtraValueResult extraValueResult = new ExtraValueResult();
                extraValueResult.setUrlParameter(uri.getQuery());
                // UrlHelper derives the special category type from the full URL text, not from the
                // parsed query.
                extraValueResult.setSpecialCateType(UrlHelper.INSTANCE.classifyGoodsTag(url));
                return buildResult(CollectionsKt.listOf(new Pair[]{typePair, valuePair, new Pair("extraValue", extraValueResult)}));
            }
        }

        public final ActionResult resolveServiceRecord(String url) {
            return new ActionResult(Integer.valueOf(PageType.ServiceRecode.getCode()), url, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveCouponList(String url) {
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.CouponList.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolveDataChange(String url) {
            return new ActionResult(Integer.valueOf(PageType.DataChange.getCode()), url, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveDepositList(String url) {
            return new ActionResult(Integer.valueOf(PageType.DepositList.getCode()), url, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveEcticketList() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.EcticketList.getCode()))));
        }

        /**
         * The URL is used as given, with no absolute conversion, the footbar flag set and no
         * title; the page type is the same Appweb as resolveAppweb.
         */
        public final ActionResult resolveFootbarWeb(String url) {
            WebPageURLResult webPageURLResult = new WebPageURLResult();
            webPageURLResult.setUrl(url);
            webPageURLResult.setFootbar(Boolean.TRUE);
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.Appweb.getCode())), new Pair("value", JsonUtils.getGson().toJson(webPageURLResult))}));
        }

        public final ActionResult resolveFiveHoursMainPage() {
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.FiveHoursMainPage.getCode()))));
        }

        public final ActionResult resolveFiveHoursSearch(String url) {
            Uri uri = Uri.parse(url);
            // The type depends only on whether the text "searchKeyword" appears, so a URL with an
            // empty keyword still becomes a search result whose value may be empty or null.
            int type = (url != null && StringsKt.contains(url, "searchKeyword", false))
                    ? PageType.FiveHoursSearchResult.getCode() : PageType.FiveHoursClassification.getCode();
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("type", Integer.valueOf(type));
            pairArr[1] = new Pair("value", uri.getQueryParameter("searchKeyword"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            // Uses the same raw-text-after-'?' rule as resolveSearch, so the stored parameter is
            // undecoded and keeps any fragment.
            if (url != null && StringsKt.contains(url, "?", false)) {
                // everything after the first '?'
                int length = url.length();
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(String.valueOf(url.charAt(i)), "?")) {
                        break;
                    }
                    i++;
                }
                String substring = url.substring(i + 1);
                extraValueResult.setUrlParameter(substring);
            }
            pairArr[2] = new Pair("extraValue", extraValueResult);
            return buildResult(CollectionsKt.listOf(pairArr));
        }

        public final ActionResult resolveGiftBoxReceive() {
            // The receive and send gift-box results share one page type and differ only in the
            // enum value carried as the value.
            return new ActionResult(Integer.valueOf(PageType.GiftBox.getCode()), GiftActionType.RECEIVE.getValue(), true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveGiftBoxSend() {
            return new ActionResult(Integer.valueOf(PageType.GiftBox.getCode()), GiftActionType.SEND.getValue(), true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveReceiveGiftDetail(String url) {
            // Replaces every case-sensitive occurrence of the fixed host string with
            // AppConfig.mobileHost; a null URL keeps a null value.
            return new ActionResult(Integer.valueOf(PageType.ReceiveGiftDetail.getCode()), url != null ? StringsKt.replace(url, "m.shop.example", AppConfig.mobileHost, false) : null, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        public final ActionResult resolveSendGiftDetail(String url) {
            // Uses the same host substitution as the receive variant, under the SendGiftDetail
            // type.
            return new ActionResult(Integer.valueOf(PageType.SendGiftDetail.getCode()), url != null ? StringsKt.replace(url, "m.shop.example", AppConfig.mobileHost, false) : null, true, new java.util.ArrayList<>(), null, "", 0L, null);
        }

        /**
         * The FiveHoursGoodsDetail type is used only for URLs that hasFiveHourParam accepts.
         * The value is the "i_code" parameter and is null when it is absent.
         */
        public final ActionResult resolveGoodsInfo(String url) {
            Uri uri = Uri.parse(url);
            Pair typePair = new Pair("type", Integer.valueOf((url != null && UrlCheckUtils.hasFiveHourParam(url)) ? PageType.FiveHoursGoodsDetail.getCode() : PageType.GoodsInfo.getCode()));
            // When i_code appears only inside another value, getQueryParameter does not find it
            // and the value stays null.
            Pair valuePair = new Pair("value", uri.getQueryParameter("i_code"));
            ExtraValueResult extraValueResult = new ExtraValueResult();
            extraValueResult.setUrlParameter(uri.getQuery());
            // simOrderYn is copied as given and is null when absent.
            extraValueResult.setSimOrderYn(uri.getQueryParameter("simOrderYn"));
            return buildResult(CollectionsKt.listOf(new Pair[]{typePair, valuePair, new Pair("extraValue", extraValueResult)}));
        }

        /**
         * Any non-empty encoded query adds an extraValue, even when it has no alertMsg; a URL
         * without a query gives a type-only result. For example, "?a=1" gives an extraValue with
         * no alert message.
         */
        public final ActionResult resolveHotTopic(String url) {
            Uri uri = Uri.parse(url);
            if (ViewUtils.isNotEmpty(uri.getEncodedQuery())) {
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("type", Integer.valueOf(PageType.HotTopic.getCode()));
                ExtraValueResult extraValueResult = new ExtraValueResult();
                if (ViewUtils.isNotEmpty(uri.getQueryParameter("alertMsg"))) {
                    String alertMsg = uri.getQueryParameter("alertMsg");
                    // A message whose parameter contains the text "null" anywhere is skipped, and
                    // the extraValue is still attached.
                    boolean hasNullText = alertMsg != null && StringsKt.contains(alertMsg, "null", false);
                    if (!hasNullText) {
                        // alertMsg is Base64-encoded UTF-8 text
                        byte[] alertBytes = Base64.decode(uri.getQueryParameter("alertMsg"), Base64.DEFAULT);
                        Charset charset = StandardCharsets.UTF_8;
                        extraValueResult.setAlertMsg(new String(alertBytes, charset));
                    }
                }
                pairArr[1] = new Pair("extraValue", extraValueResult);
                return buildResult(CollectionsKt.listOf(pairArr));
            }
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.HotTopic.getCode()))));
        }

        public final ActionResult resolveHot() {
            // Type only; it is reached only from the ranking check in resolveGoodsUri.
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.Hot.getCode()))));
        }

        public final ActionResult resolveInviteFriend(String url) {
            // Passes the URL through unchanged as the value.
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.InviteFriend.getCode())), new Pair("value", url)}));
        }

        public final ActionResult resolveLimitBuyList() {
            // Type only; chosen when the redirect link has no fs_code.
            return buildResult(CollectionsKt.listOf(new Pair("type", Integer.valueOf(PageType.LimitBuyList.getCode()))));
        }

        public final ActionResult resolveLimitBuyInfo(String fsCode) {
            // The value is the fs_code taken from the redirect link, never empty here because the
            // caller checks it first.
            return buildResult(CollectionsKt.listOf(new Pair[]{new Pair("type", Integer.valueOf(PageType.LimitBuyInfo.getCode())), new Pair("value", fsCode)}));
        }

        /**
         * The real constructor, called by the marker constructor.
         */
        public Resolver() {
        }
    }
}
