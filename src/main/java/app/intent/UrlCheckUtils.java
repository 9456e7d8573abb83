/*
 * Static predicates that classify URL strings by substring, prefix or exact match against fixed
 * page markers and configured addresses. Most return false for a null or empty URL. Many also
 * reject any URL that isLoginUrl flags, so a login link that carries a page name in its return
 * parameter is not taken for that page. A few take a Context and decide by the Activity class it
 * is an instance of; finishIfOrderList is the only one that acts, finishing the activity. The
 * class keeps no state; isShareablePageUrl combines nine of the checks and logs the result under
 * logTag.
 */
package app.intent;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.dorviria.mobile.shoppingv2.android.modules.cart.CartActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.checkout.CheckOutActivity;
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity;
import com.dorviria.mobile.shoppingv2.android.modules.momocard.MomoCardActivity;
import com.dorviria.mobile.shoppingv2.android.modules.mymusic.MyMusicActivity;

import app.core.AppConfig;
import app.util.UrlConstants;

// kotlin.jvm.internal.Intrinsics.areEqual compares two values for equality.
public abstract class UrlCheckUtils {
    /**
     * Tag under which isShareablePageUrl logs its result through Timber; no other method here uses
     * it.
     */
    public static final String logTag = "ecApp:UrlCheckUtils";

    /**
     * The gift checks below are plain substring tests, null-safe through the short-circuit &&, and
     * do not exclude login links.
     */
    public static final boolean isGiftListReceiveUrl(String url) {
        return url != null && url.contains("giftListReceive.momo");
    }

    public static final boolean isGiftListGiveUrl(String url) {
        return url != null && url.contains("giftListGive.momo");
    }

    public static final boolean isGiftCardReceiveUrl(String url) {
        return url != null && url.contains("giftCardReceive.momo");
    }

    public static final boolean isGiftCardGiveUrl(String url) {
        return url != null && url.contains("giftCardGive.momo");
    }

    public static final boolean isGoodsAddCartUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Rejects a link that already carries appAddCart=, lacks goods.momo or i_code=, or is a
        // login link. For example, goods.momo?i_code=123 gives true, while
        // goods.momo?i_code=123&appAddCart=1 gives false. isGoodsInfoUrl applies the same test but
        // keeps appAddCart= links.
        if (url.contains("appAddCart=") || !url.contains("goods.momo") || !url.contains("i_code=") || isLoginUrl(url)) {
            return false;
        }
        return true;
    }

    public static final boolean isMainPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            return url.contains("main.momo") && !isLoginUrl(url);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isMobileHomeUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            // Exact equality, not a prefix test. The literal with its trailing slash matches; the
            // same address without the slash, or with any path or query, returns false.
            return kotlin.jvm.internal.Intrinsics.areEqual(url, "https://m.shop.example/") && !isLoginUrl(url);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isRankingPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("ranking.momo") && !isLoginUrl(url);
    }

    public static final boolean isCmmEdmUrl(String url) {
        // Substring that includes the query as written, so the two parameters must appear in this
        // order and with these values.
        return url != null && url.contains("edm/cmmedm.jsp?lpn=O4ypqxBRfO0&n=1");
    }

    public static final boolean isLivePageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // The trailing ? requires a query, so a bare live.momo with no parameters is not matched.
        return url.contains("live.momo?");
    }

    public static final boolean isLiveListPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("liveList.jsp");
    }

    public static final boolean isReLivePageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // reLive.momo URLs are not caught by isLivePageUrl, because its lowercase live.momo?
        // differs from Live.momo in case.
        return url.contains("reLive.momo");
    }

    public static final boolean isLoginUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            // Matching is case-sensitive on two spellings, so Login and login are caught but an
            // all-capitals LOGIN is not; processToken.momo also counts as a login step. Many
            // checks here call this to refuse a page name that appears only inside a login link,
            // such as a login URL whose return parameter holds orderList.momo.
            return url.contains("Login") || url.contains("processToken.momo") || url.contains("login");
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isMemberCenterPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("membercenter.momo");
    }

    public static final boolean isMemberModifyPageUrl(String url) {
        return url != null && url.contains("mymomo/memberModify.momo");
    }

    public static final boolean isCardPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Unlike isCardRedirect, this check takes no context and excludes login links.
        return url.contains("momoCard.momo") && !isLoginUrl(url);
    }

    public static final boolean isCardRedirect(Context context, String url) {
        boolean isEmpty = true;
        if (url != null) {
            if (url.length() != 0) {
                isEmpty = false;
            }
        }
        // The redirect applies only from outside the card screen. A null context, or one that is
        // already MomoCardActivity, returns false, so the card page is not opened on top of
        // itself.
        if (isEmpty || context == null || (context instanceof MomoCardActivity)) {
            return false;
        }
        // Login links are not excluded here, unlike isCardPageUrl.
        return url.contains("momoCard.momo");
    }

    public static final boolean isMoPointsListUrl(String url) {
        return url != null && url.contains("moPointsList.momo");
    }

    public static final boolean isEdmNpnUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("edm.momo?npn=1vEVACVrOBGw");
    }

    public static final boolean isEdmNpnAltUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // isEdmPageUrl rejects exactly the URLs this accepts, so the two never both return true
        // for the same URL.
        return url.contains("edm.momo?npn=1vEJLoFY5cNT") && !isLoginUrl(url);
    }

    public static final boolean isOpenIdUrl(String url) {
        // Either of the two openId endpoints matches. The host and path must appear exactly as
        // written, so the same path on another host is not accepted.
        return (url != null && url.contains("www.shop.example/api/moec/openIdLogin.moec")) || (url != null && url.contains("www.shop.example/api/moec/openIdLink.moec"));
    }

    public static final boolean isOrderListPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Login links are excluded, so finishIfOrderList does not close a screen for a login step
        // that merely returns to the order list.
        return url.contains("orderList.momo") && !isLoginUrl(url);
    }

    public static final boolean finishIfOrderList(Context context, String url) {
        if (context != null && url != null) {
            if (url.length() != 0) {
                // Returns true only after finishing the activity. The context must be
                // GoodsDetailActivity, CartActivityV2 or MyRedEnvelopeActivity, and the url must
                // be an order-list page. CheckOutActivity passes this outer test but reaches the
                // inner return false, so the checkout screen stays open. Every other context, and
                // a null or empty url, also returns false.
                if ((context instanceof CheckOutActivity) || (context instanceof GoodsDetailActivity) || (context instanceof CartActivityV2) || (context instanceof MyRedEnvelopeActivity)) {
                    if (isOrderListPageUrl(url)) {
                        if ((context instanceof GoodsDetailActivity) || (context instanceof CartActivityV2) || (context instanceof MyRedEnvelopeActivity)) {
                            ((AppCompatActivity) context).finish();
                            return true;
                        }
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static final boolean isPdfUrl(String url) {
        // .pdf anywhere in the URL matches, including inside a query parameter.
        return url != null && url.contains(".pdf");
    }

    public static final boolean isPromoDetailPromoNoUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Matches only this one fixed promoNo value. isPromoDetailPageUrl accepts any
        // promoDtList.momo link, so every URL accepted here is accepted there too.
        return url.contains("promoDtList.momo?promoNo=PR999999999999999") && !isLoginUrl(url);
    }

    public static final boolean isCmmEdmHttpsUrl(String url) {
        // Kotlin's checkNotNullParameter throws NullPointerException for a null url instead of
        // returning false, unlike the null-tolerant checks around it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "<this>");
        if (url.length() == 0) {
            return false;
        }
        // Exact string equality, so any extra parameter or a different parameter order gives
        // false. isCmmEdmUrl and isCmmEdmJspUrl are the substring forms.
        return kotlin.jvm.internal.Intrinsics.areEqual(url, "https://www.shop.example/edm/cmmedm.jsp?npn=1vEI6UFxlTfO&n=1");
    }

    public static final boolean isArVrIntentUrl(String url) {
        // A prefix test on scheme and host, so an intent URL for any other host is not matched.
        return url != null && url.startsWith("intent://arvr.google.com/");
    }

    public static final boolean isPointListPageUrl(String url) {
        return url != null && url.contains("pointList.momo");
    }

    public static final boolean isMobileCartUrl(String url) {
        return url != null && url.contains("cart/MOBILE");
    }

    public static final boolean isPrivacyPageUrl(String url) {
        // A full-address substring, so the page must be on this https host with memb=memb exactly
        // as written.
        return url != null && url.contains("https://m.shop.example/mymomo/privacy.momo?memb=memb");
    }

    public static final boolean hasAutoXiaoParam(String url) {
        return url != null && url.contains("autoXiao=1");
    }

    public static final boolean isPromoDetailPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Any promoDtList.momo link that is not a login link passes, including the fixed promoNo
        // one.
        return url.contains("promoDtList.momo") && !isLoginUrl(url);
    }

    public static final boolean isSaveGetCrpUrl(String url) {
        return url != null && url.contains("mymomo/savegetCRP.momo");
    }

    public static final boolean isMemberPwdPageUrl(String url) {
        return url != null && url.contains("mymomo/memberPwd.momo");
    }

    public static final boolean isBillPageUrl(String url) {
        return url != null && url.contains("https://m.shop.example/mymomo/bill.momo?memb=memb");
    }

    public static final boolean isInvoiceCenterPageUrl(String url) {
        return url != null && url.contains("mymomo/invoiceCenter.momo");
    }

    public static final boolean isCategoryPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Either page name matches, and login links are refused in both cases.
        return (url.contains("category.momo") || url.contains("cateGoods.momo")) && !isLoginUrl(url);
    }

    public static final boolean isGiftSaveErrorPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("giftsavegeterror.jsp");
    }

    public static final boolean isShoppingCartPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // The second alternative also matches every URL accepted by isCartViewUrl and
        // isCartCheckoutViewUrl, since both contain cart/MOBILE/.
        return url.contains("shoppingCart.momo?cart=") || url.contains("cart/MOBILE/");
    }

    public static final boolean isSpecialCodeUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("1vEJ93lB8I6A");
    }

    public static final boolean isContactUsPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("contactUs.momo");
    }

    public static final boolean isRegPromoListPageUrl(String url) {
        return url != null && url.contains("mymomo/regPromoList.momo");
    }

    public static final boolean isCouponListPageUrl(String url) {
        return url != null && url.contains("couponList.momo");
    }

    public static final boolean isSearchResultPageUrl(String url) {
        String keyword = "";
        if (url == null || url.length() == 0) {
            return false;
        }
        // Uri.parse does not validate the string. The catch below covers getQueryParameter, which
        // throws UnsupportedOperationException for a non-hierarchical URI such as a mailto: link.
        Uri uri = Uri.parse(url);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        try {
            String queryParameter = uri.getQueryParameter("searchKeyword");
            if (queryParameter != null) {
                keyword = queryParameter;
            }
        } catch (Exception e) {
            // an unreadable query leaves the keyword empty
        }
        // Needs a page marker and a non-empty searchKeyword value. For example,
        // search.momo?searchKeyword=shoes gives true, while search.momo?searchKeyword= or no
        // parameter at all gives false. The value is read decoded.
        return (url.contains("search.momo") || url.contains("mosearch")) && keyword.length() > 0 && !isLoginUrl(url);
    }

    public static final boolean isDmUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        try {
            return url.contains("momo.dm");
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isShareablePageUrl(String url) {
        // The result does not depend on the order of the checks; short-circuiting only means later
        // checks run while earlier ones fail. isEdmNpnAltUrl is listed on its own because
        // isEdmPageUrl rejects those URLs.
        boolean shareable = isEdmPageUrl(url) || isLiveListPageUrl(url) || isGoodsAddCartUrl(url) || isCategoryPageUrl(url) || isEdmNpnAltUrl(url) || isPromoDetailPageUrl(url) || isSimSearchPageUrl(url) || isPromoDetailPromoNoUrl(url) || isReLivePageUrl(url);
        // Logs every result, true or false, under logTag.
        timber.log.Timber.tag(logTag).d("Has parserUrlToShare page: " + shareable);
        return shareable;
    }

    public static final boolean isAppRedirectStatusPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("appRedirect.jsp?status=") && !isLoginUrl(url);
    }

    public static final boolean isRecheckProductPageUrl(String url) {
        return url != null && url.contains("recheckProduct.momo");
    }

    public static final boolean isDepositListPageUrl(String url) {
        return url != null && url.contains("mymomo/depositList.momo");
    }

    public static final boolean isCartCheckoutViewUrl(String url) {
        // Every URL accepted here is also accepted by isCartViewUrl, isShoppingCartPageUrl and
        // isMobileCartUrl.
        return url != null && url.contains("view/cart/MOBILE/checkout");
    }

    public static final boolean isCmmEdmJspUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("cmmedm.jsp");
    }

    public static final boolean isCartViewUrl(String url) {
        return url != null && url.contains("view/cart/MOBILE/");
    }

    public static final boolean isEticketDetailPageUrl(String url) {
        return url != null && url.contains("ecticketDetail.momo");
    }

    public static final boolean isPayShippingPageUrl(String url) {
        return url != null && url.contains("payShippingPage");
    }

    public static final boolean isEticketListPageUrl(String url) {
        return url != null && url.contains("ecticketList.momo");
    }

    public static final boolean isSimSearchPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("simSearch.momo") && !isLoginUrl(url);
    }

    public static final boolean isEdmPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Any URL with edm anywhere counts, so cmmedm.jsp links and edm.momo links both pass.
        // Login links and the npn value that isEdmNpnAltUrl matches are excluded.
        return (url.contains("edm.momo") || url.contains("edm")) && !isLoginUrl(url) && !isEdmNpnAltUrl(url);
    }

    public static final boolean isBaseUrlMatch(String url) {
        // Exact match against UrlConstants.BASE_URL; null or empty input returns false before the
        // comparison.
        return (url != null && url.length() != 0) ? kotlin.jvm.internal.Intrinsics.areEqual(UrlConstants.BASE_URL, url) : false;
    }

    public static final boolean isNotMusicOrCardActivity(Context context) {
        if (context == null) {
            return false;
        }
        // A null context gives false, the same answer as MyMusicActivity or MomoCardActivity; any
        // other context gives true.
        return !(context instanceof MyMusicActivity) && !(context instanceof MomoCardActivity);
    }

    public static final boolean isTelecomUrl(String url) {
        return url != null && url.contains("telecom.ixvinix.com");
    }

    public static final boolean isCardEdmUrl(Context context, String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // The mirror of the context rule in isCardRedirect: this returns true only inside
        // MomoCardActivity, for an edm link that is not a login link.
        if (context == null || !(context instanceof MomoCardActivity) || !url.contains("edm") || isLoginUrl(url)) {
            return false;
        }
        return true;
    }

    public static final boolean isVideoZonePageUrl(String url) {
        return url != null && url.contains("videoZone.momo");
    }

    public static final boolean isEdmNonTokenUrl(String url) {
        // Rejects edm.momo links that carry the npn value isEdmNpnAltUrl matches. The &&
        // short-circuits, so a null url never reaches the second contains.
        return (url != null && url.contains("edm.momo")) && !url.contains("1vEJLoFY5cNT");
    }

    /** True for a missing URL or one made only of whitespace. */
    public static final boolean isBlankUrl(String url) {
        return url == null || url.trim().isEmpty();
    }

    public static final boolean isYouTubeUrl(String url) {
        // Accepts watch, embed and short-link forms; youtu.be/ matches in any position, not only
        // as the host.
        return (url != null && url.contains("www.youtube.com/watch?")) || (url != null && url.contains("www.youtube.com/embed/")) || (url != null && url.contains("youtu.be/"));
    }

    public static final boolean isEdmWithoutTokenUrl(String url) {
        // Differs from isEdmNonTokenUrl: this rejects any URL with token anywhere, such as a
        // token= query parameter, while that one rejects a single code.
        return (url != null && url.contains("edm.momo")) && !url.contains("token");
    }

    public static final boolean isWishListPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("wishList.momo") && !isLoginUrl(url);
    }

    public static final boolean isFaqPageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("faq.momo");
    }

    public static final boolean isXiaoiEntryUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // index.html anywhere in the URL counts, so any site's index page passes this test.
        return url.contains("xiaoiInitial.momo") || url.contains("index.html");
    }

    public static final boolean isFiveHourHomepageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Both the .momo and .jsp forms of the page are accepted, as in isFiveHourSubpageUrl.
        return url.contains("5hHomepage.momo") || url.contains("5hHomepage.jsp");
    }

    public static final boolean isFiveHourSubpageUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("5hSubpage.momo") || url.contains("5hSubpage.jsp");
    }

    public static final boolean hasFiveHourParam(String url) {
        return url != null && url.contains("fiveHourYn=1");
    }

    public static final boolean hasSourceType02Param(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("sourceType=02");
    }

    public static final boolean isOutletSiteUrl(String url) {
        return url != null && url.contains("www.outlet.example");
    }

    /**
     * The Taipei 3-hour delivery page: UrlConstants.edmHomeUrl, the EDM page that
     * InfoWebViewActivity shows as TAIPEI_3H_URL, recognised by its npn code.
     */
    public static final boolean isTaipei3hUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // A substring test, so further parameters after the npn value still match.
        return url.contains("edm.momo?npn=1vERkDxgobu4");
    }

    /**
     * A goods detail page: goods.momo with the i_code that resolveGoodsInfo reads, as in
     * UrlHelper's goods links, and no login marker.
     */
    public static final boolean isGoodsInfoUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // The same test as isGoodsAddCartUrl, except that links carrying appAddCart= are also
        // accepted.
        return url.contains("goods.momo") && url.contains("i_code=") && !isLoginUrl(url);
    }

    /**
     * The latest-news page. No constant in the app names it, so this follows the page.momo naming
     * of the checks beside it.
     */
    public static final boolean isNewsUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.contains("news.momo") && !isLoginUrl(url);
    }

    /**
     * A page of the mobile shop (AppConfig.mobileHomeUrl, https or plain http), the pages that
     * show the footbar, unless it is a login URL.
     */
    public static final boolean isFootbarUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // A prefix test against both configured home URLs, so the https and plain http forms pass.
        // A URL that only contains the home address further in does not.
        return (url.startsWith(AppConfig.mobileHomeUrl) || url.startsWith(AppConfig.plainHomeUrl)) && !isLoginUrl(url);
    }

    /**
     * The red-envelope page, named "redEnvelope" in the web bridge actions and "redenvelope" in
     * the member user-info keys.
     */
    public static final boolean isMyRedEnvelopeUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Two case spellings are tested; other casings, such as REDENVELOPE, are not matched.
        return url.contains("redEnvelope") || url.contains("redenvelope");
    }

    /**
     * The monthly-giveaway EDM page that the member menu opens as MyMusic; its link carries the
     * MM=1 parameter.
     */
    public static final boolean isMyMusicUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Requires MM=1 to follow ? or &, so it is read as a query parameter and not as the tail
        // of a longer name such as XMM=1.
        return url.contains("?MM=1") || url.contains("&MM=1");
    }

    /**
     * The social pages that the member menu opens in the outside browser (PageType.Web): the
     * LINE official account, Facebook and Instagram.
     */
    public static final boolean isWebUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Host substrings. instagram.com has no www, so subdomain forms of it also match.
        return url.contains("liff.line.me") || url.contains("www.facebook.com") || url.contains("instagram.com");
    }

    /**
     * Other sites that open in the outside browser. No constant names this group, so it is based
     * on the two outside sites this class already knows: the outlet site and the telecom site.
     */
    public static final boolean isExternalWebUrl(String url) {
        // The union of isOutletSiteUrl and isTelecomUrl; both are null-safe, so null returns
        // false.
        return isOutletSiteUrl(url) || isTelecomUrl(url);
    }

    /**
     * A link that carries its real target in goodsUrl (the part UrlHelper.extractGoodsUrl reads)
     * without being an appRedirect deep link itself; resolveDeferred resolves that target later.
     */
    public static final boolean isDeferredUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // A goodsUrl= link inside an appRedirect.jsp link is excluded. For example,
        // appRedirect.jsp?goodsUrl=x gives false, while page?goodsUrl=x gives true.
        return url.contains("goodsUrl=") && !url.contains("appRedirect.jsp");
    }

    /**
     * A page that asks to be shown in the app's own web page. No constant names it, so this tests
     * for the "appweb" marker its name gives, unless it is a login URL.
     */
    public static final boolean isAppwebUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        // Both the appweb and appWeb casings are accepted, and login links are excluded.
        return (url.contains("appweb") || url.contains("appWeb")) && !isLoginUrl(url);
    }
}
