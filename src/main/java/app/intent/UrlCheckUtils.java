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
     * Every check here is a substring, prefix or exact-equality test on the raw URL string, with
     * no URL parsing except in isSearchResultPageUrl. Null or empty input yields false except in
     * isCmmEdmHttpsUrl.
     */
    public static final String logTag = "ecApp:UrlCheckUtils";

    public static final boolean isGiftListReceiveUrl(String str) {
        return str != null && str.contains("giftListReceive.momo");
    }

    public static final boolean isGiftListGiveUrl(String str) {
        return str != null && str.contains("giftListGive.momo");
    }

    public static final boolean isGiftCardReceiveUrl(String str) {
        return str != null && str.contains("giftCardReceive.momo");
    }

    public static final boolean isGiftCardGiveUrl(String str) {
        return str != null && str.contains("giftCardGive.momo");
    }

    public static final boolean isGoodsAddCartUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // This rejects URLs that already carry appAddCart=, so the same URL is not treated as
        // add-to-cart twice. A match needs both goods.momo and i_code=, and no login marker.
        if (str.contains("appAddCart=") || !str.contains("goods.momo") || !str.contains("i_code=") || isLoginUrl(str)) {
            return false;
        }
        return true;
    }

    public static final boolean isMainPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            return str.contains("main.momo") && !isLoginUrl(str);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isMobileHomeUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            // This is exact equality, not a substring test. A trailing query or fragment, or the
            // address without its final slash, gives false.
            return kotlin.jvm.internal.Intrinsics.areEqual(str, "https://m.shop.example/") && !isLoginUrl(str);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isRankingPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("ranking.momo") && !isLoginUrl(str);
    }

    public static final boolean isCmmEdmUrl(String str) {
        return str != null && str.contains("edm/cmmedm.jsp?lpn=O4ypqxBRfO0&n=1");
    }

    public static final boolean isLivePageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // The trailing "?" is required, so "live.momo" with no query does not match.
        return str.contains("live.momo?");
    }

    public static final boolean isLiveListPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("liveList.jsp");
    }

    public static final boolean isReLivePageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("reLive.momo");
    }

    public static final boolean isLoginUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            // Both "Login" and "login" are tested, so either capitalisation counts. Many page
            // checks below call this to reject a URL that names their page but also carries a
            // login marker.
            return str.contains("Login") || str.contains("processToken.momo") || str.contains("login");
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isMemberCenterPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("membercenter.momo");
    }

    public static final boolean isMemberModifyPageUrl(String str) {
        return str != null && str.contains("mymomo/memberModify.momo");
    }

    public static final boolean isCardPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("momoCard.momo") && !isLoginUrl(str);
    }

    public static final boolean isCardRedirect(Context context, String str) {
        boolean isEmpty = true;
        if (str != null) {
            if (str.length() != 0) {
                isEmpty = false;
            }
        }
        // Inside MomoCardActivity this returns false, so the card page does not redirect to
        // itself. Unlike isCardPageUrl, login URLs are not excluded here.
        if (isEmpty || context == null || (context instanceof MomoCardActivity)) {
            return false;
        }
        return str.contains("momoCard.momo");
    }

    public static final boolean isMoPointsListUrl(String str) {
        return str != null && str.contains("moPointsList.momo");
    }

    public static final boolean isEdmNpnUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("edm.momo?npn=1vEVACVrOBGw");
    }

    public static final boolean isEdmNpnAltUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("edm.momo?npn=1vEJLoFY5cNT") && !isLoginUrl(str);
    }

    public static final boolean isOpenIdUrl(String str) {
        // Either the login endpoint or the link endpoint under the same path matches.
        return (str != null && str.contains("www.shop.example/api/moec/openIdLogin.moec")) || (str != null && str.contains("www.shop.example/api/moec/openIdLink.moec"));
    }

    public static final boolean isOrderListPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("orderList.momo") && !isLoginUrl(str);
    }

    /**
     * Returns true only when the activity was finished. A CheckOutActivity passes the outer test
     * but is never finished and returns false. Any other activity, or a URL that is not an order
     * list, also returns false.
     */
    public static final boolean finishIfOrderList(Context context, String str) {
        if (context != null && str != null) {
            if (str.length() != 0) {
                if ((context instanceof CheckOutActivity) || (context instanceof GoodsDetailActivity) || (context instanceof CartActivityV2) || (context instanceof MyRedEnvelopeActivity)) {
                    if (isOrderListPageUrl(str)) {
                        // The context is cast to AppCompatActivity before finishing, so only these
                        // three activity types reach the cast.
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

    public static final boolean isPdfUrl(String str) {
        return str != null && str.contains(".pdf");
    }

    public static final boolean isPromoDetailPromoNoUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Any URL matched here also satisfies isPromoDetailPageUrl.
        return str.contains("promoDtList.momo?promoNo=PR999999999999999") && !isLoginUrl(str);
    }

    public static final boolean isCmmEdmHttpsUrl(String str) {
        // Unlike the other checks, a null argument is not mapped to false here, so callers must
        // pass a non-null string.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0) {
            return false;
        }
        // This is exact equality with the full https address, so an http or otherwise altered copy
        // does not match.
        return kotlin.jvm.internal.Intrinsics.areEqual(str, "https://www.shop.example/edm/cmmedm.jsp?npn=1vEI6UFxlTfO&n=1");
    }

    public static final boolean isArVrIntentUrl(String str) {
        // This is a prefix match, unlike the contains checks elsewhere. The intent scheme must
        // open the string.
        return str != null && str.startsWith("intent://arvr.google.com/");
    }

    public static final boolean isPointListPageUrl(String str) {
        return str != null && str.contains("pointList.momo");
    }

    public static final boolean isMobileCartUrl(String str) {
        return str != null && str.contains("cart/MOBILE");
    }

    public static final boolean isPrivacyPageUrl(String str) {
        return str != null && str.contains("https://m.shop.example/mymomo/privacy.momo?memb=memb");
    }

    public static final boolean hasAutoXiaoParam(String str) {
        return str != null && str.contains("autoXiao=1");
    }

    public static final boolean isPromoDetailPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("promoDtList.momo") && !isLoginUrl(str);
    }

    public static final boolean isSaveGetCrpUrl(String str) {
        return str != null && str.contains("mymomo/savegetCRP.momo");
    }

    public static final boolean isMemberPwdPageUrl(String str) {
        return str != null && str.contains("mymomo/memberPwd.momo");
    }

    public static final boolean isBillPageUrl(String str) {
        return str != null && str.contains("https://m.shop.example/mymomo/bill.momo?memb=memb");
    }

    public static final boolean isInvoiceCenterPageUrl(String str) {
        return str != null && str.contains("mymomo/invoiceCenter.momo");
    }

    public static final boolean isCategoryPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Either the category.momo or the cateGoods.momo path counts, but not when a login marker
        // is present.
        return (str.contains("category.momo") || str.contains("cateGoods.momo")) && !isLoginUrl(str);
    }

    public static final boolean isGiftSaveErrorPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("giftsavegeterror.jsp");
    }

    public static final boolean isShoppingCartPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // This needs "cart/MOBILE/" with the slash, while isMobileCartUrl accepts "cart/MOBILE"
        // without it.
        return str.contains("shoppingCart.momo?cart=") || str.contains("cart/MOBILE/");
    }

    public static final boolean isSpecialCodeUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("1vEJ93lB8I6A");
    }

    public static final boolean isContactUsPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("contactUs.momo");
    }

    public static final boolean isRegPromoListPageUrl(String str) {
        return str != null && str.contains("mymomo/regPromoList.momo");
    }

    public static final boolean isCouponListPageUrl(String str) {
        return str != null && str.contains("couponList.momo");
    }

    /**
     * This requires a non-empty searchKeyword parameter besides the path marker. For example,
     * "search.momo?searchKeyword=" gives false and "search.momo?searchKeyword=tv" gives true.
     */
    public static final boolean isSearchResultPageUrl(String str) {
        String keyword = "";
        if (str == null || str.length() == 0) {
            return false;
        }
        Uri uri = Uri.parse(str);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        try {
            // On Android, getQueryParameter throws for opaque URIs such as "mailto:x", so the
            // catch keeps that case at false rather than crashing.
            String queryParameter = uri.getQueryParameter("searchKeyword");
            if (queryParameter != null) {
                keyword = queryParameter;
            }
        } catch (Exception e) {
            // an unreadable query leaves the keyword empty
        }
        return (str.contains("search.momo") || str.contains("mosearch")) && keyword.length() > 0 && !isLoginUrl(str);
    }

    public static final boolean isDmUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            return str.contains("momo.dm");
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isShareablePageUrl(String str) {
        // The checks short-circuit, so the first match decides. isEdmPageUrl excludes the
        // alternate npn EDM URL, which is caught by isEdmNpnAltUrl instead. The result is logged
        // under logTag on every call.
        boolean shareable = isEdmPageUrl(str) || isLiveListPageUrl(str) || isGoodsAddCartUrl(str) || isCategoryPageUrl(str) || isEdmNpnAltUrl(str) || isPromoDetailPageUrl(str) || isSimSearchPageUrl(str) || isPromoDetailPromoNoUrl(str) || isReLivePageUrl(str);
        timber.log.Timber.tag(logTag).d("Has parserUrlToShare page: " + shareable);
        return shareable;
    }

    public static final boolean isAppRedirectStatusPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("appRedirect.jsp?status=") && !isLoginUrl(str);
    }

    public static final boolean isRecheckProductPageUrl(String str) {
        return str != null && str.contains("recheckProduct.momo");
    }

    public static final boolean isDepositListPageUrl(String str) {
        return str != null && str.contains("mymomo/depositList.momo");
    }

    public static final boolean isCartCheckoutViewUrl(String str) {
        // Every URL matching this also matches isCartViewUrl, so a caller that tests both must
        // test this one first to tell them apart.
        return str != null && str.contains("view/cart/MOBILE/checkout");
    }

    public static final boolean isCmmEdmJspUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("cmmedm.jsp");
    }

    public static final boolean isCartViewUrl(String str) {
        return str != null && str.contains("view/cart/MOBILE/");
    }

    public static final boolean isEticketDetailPageUrl(String str) {
        return str != null && str.contains("ecticketDetail.momo");
    }

    public static final boolean isPayShippingPageUrl(String str) {
        return str != null && str.contains("payShippingPage");
    }

    public static final boolean isEticketListPageUrl(String str) {
        return str != null && str.contains("ecticketList.momo");
    }

    public static final boolean isSimSearchPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("simSearch.momo") && !isLoginUrl(str);
    }

    public static final boolean isEdmPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Testing for "edm" alone already covers "edm.momo". Any URL containing those three
        // letters qualifies, for example a cmmedm.jsp address, unless it is a login URL or the
        // alternate npn EDM URL.
        return (str.contains("edm.momo") || str.contains("edm")) && !isLoginUrl(str) && !isEdmNpnAltUrl(str);
    }

    public static final boolean isBaseUrlMatch(String str) {
        // This is exact equality with UrlConstants.BASE_URL. A trailing slash or query difference
        // gives false.
        return (str != null && str.length() != 0) ? kotlin.jvm.internal.Intrinsics.areEqual(UrlConstants.BASE_URL, str) : false;
    }

    public static final boolean isNotMusicOrCardActivity(Context context) {
        // A null context gives false, not true, even though null is neither of the two activities.
        if (context == null) {
            return false;
        }
        return !(context instanceof MyMusicActivity) && !(context instanceof MomoCardActivity);
    }

    public static final boolean isTelecomUrl(String str) {
        return str != null && str.contains("telecom.ixvinix.com");
    }

    public static final boolean isCardEdmUrl(Context context, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // This matches only while inside MomoCardActivity: any URL containing "edm" there counts,
        // unless it is a login URL.
        if (context == null || !(context instanceof MomoCardActivity) || !str.contains("edm") || isLoginUrl(str)) {
            return false;
        }
        return true;
    }

    public static final boolean isVideoZonePageUrl(String str) {
        return str != null && str.contains("videoZone.momo");
    }

    public static final boolean isEdmNonTokenUrl(String str) {
        // This excludes only the one alt npn code. isEdmWithoutTokenUrl instead excludes any URL
        // containing "token".
        return (str != null && str.contains("edm.momo")) && !str.contains("1vEJLoFY5cNT");
    }

    /** True for a missing URL or one made only of whitespace. */
    public static final boolean isBlankUrl(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static final boolean isYouTubeUrl(String str) {
        // The watch and embed forms must be on the www host, while the short youtu.be form may
        // have any prefix.
        return (str != null && str.contains("www.youtube.com/watch?")) || (str != null && str.contains("www.youtube.com/embed/")) || (str != null && str.contains("youtu.be/"));
    }

    public static final boolean isEdmWithoutTokenUrl(String str) {
        return (str != null && str.contains("edm.momo")) && !str.contains("token");
    }

    public static final boolean isWishListPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("wishList.momo") && !isLoginUrl(str);
    }

    public static final boolean isFaqPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("faq.momo");
    }

    public static final boolean isXiaoiEntryUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Any URL containing "index.html" counts, whatever its host or path.
        return str.contains("xiaoiInitial.momo") || str.contains("index.html");
    }

    public static final boolean isFiveHourHomepageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Both the .momo and .jsp forms of the page count.
        return str.contains("5hHomepage.momo") || str.contains("5hHomepage.jsp");
    }

    public static final boolean isFiveHourSubpageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Both the .momo and .jsp forms of the subpage count.
        return str.contains("5hSubpage.momo") || str.contains("5hSubpage.jsp");
    }

    public static final boolean hasFiveHourParam(String str) {
        return str != null && str.contains("fiveHourYn=1");
    }

    public static final boolean hasSourceType02Param(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("sourceType=02");
    }

    public static final boolean isOutletSiteUrl(String str) {
        return str != null && str.contains("www.outlet.example");
    }

    /**
     * The Taipei 3-hour delivery page: UrlConstants.edmHomeUrl, the EDM page that
     * InfoWebViewActivity shows as TAIPEI_3H_URL, recognised by its npn code.
     */
    public static final boolean isTaipei3hUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("edm.momo?npn=1vERkDxgobu4");
    }

    /**
     * A goods detail page: goods.momo with the i_code that resolveGoodsInfo reads, as in
     * UrlHelper's goods links, and no login marker.
     */
    public static final boolean isGoodsInfoUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("goods.momo") && str.contains("i_code=") && !isLoginUrl(str);
    }

    /**
     * The latest-news page. No constant in the app names it, so this follows the page.momo naming
     * of the checks beside it.
     */
    public static final boolean isNewsUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("news.momo") && !isLoginUrl(str);
    }

    /**
     * A page of the mobile shop (AppConfig.mobileHomeUrl, https or plain http), the pages that
     * show the footbar, unless it is a login URL.
     */
    public static final boolean isFootbarUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return (str.startsWith(AppConfig.mobileHomeUrl) || str.startsWith(AppConfig.plainHomeUrl)) && !isLoginUrl(str);
    }

    /**
     * The red-envelope page, named "redEnvelope" in the web bridge actions and "redenvelope" in
     * the member user-info keys.
     */
    public static final boolean isMyRedEnvelopeUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("redEnvelope") || str.contains("redenvelope");
    }

    /**
     * The monthly-giveaway EDM page that the member menu opens as MyMusic; its link carries the
     * MM=1 parameter.
     */
    public static final boolean isMyMusicUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("?MM=1") || str.contains("&MM=1");
    }

    /**
     * The social pages that the member menu opens in the outside browser (PageType.Web): the
     * LINE official account, Facebook and Instagram.
     */
    public static final boolean isWebUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("liff.line.me") || str.contains("www.facebook.com") || str.contains("instagram.com");
    }

    /**
     * Other sites that open in the outside browser. No constant names this group, so it is based
     * on the two outside sites this class already knows: the outlet site and the telecom site.
     */
    public static final boolean isExternalWebUrl(String str) {
        return isOutletSiteUrl(str) || isTelecomUrl(str);
    }

    /**
     * A link that carries its real target in goodsUrl (the part UrlHelper.extractGoodsUrl reads)
     * without being an appRedirect deep link itself; resolveDeferred resolves that target later.
     */
    public static final boolean isDeferredUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return str.contains("goodsUrl=") && !str.contains("appRedirect.jsp");
    }

    /**
     * A page that asks to be shown in the app's own web page. No constant names it, so this tests
     * for the "appweb" marker its name gives, unless it is a login URL.
     */
    public static final boolean isAppwebUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return (str.contains("appweb") || str.contains("appWeb")) && !isLoginUrl(str);
    }
}
