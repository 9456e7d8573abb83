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

import app.util.UrlConstants;

// lb0.q_2.M checks whether a string contains the given text, lb0.p_2.H whether it starts with it,
// and kotlin.jvm.internal.Intrinsics.areEqual compares two values for equality.
public abstract class UrlCheckUtils {
    /**
     * Every check here is a substring, prefix or exact-equality test on the raw URL string, with
     * no URL parsing except in isSearchResultPageUrl. Null or empty input yields false except in
     * isCmmEdmHttpsUrl.
     */
    public static final String logTag = "ecApp:UrlCheckUtils";

    public static final boolean isGiftListReceiveUrl(String str) {
        return str != null && lb0.q_2.M(str, "giftListReceive.momo", false, 2, (Object) null);
    }

    public static final boolean isGiftListGiveUrl(String str) {
        return str != null && lb0.q_2.M(str, "giftListGive.momo", false, 2, (Object) null);
    }

    public static final boolean isGiftCardReceiveUrl(String str) {
        return str != null && lb0.q_2.M(str, "giftCardReceive.momo", false, 2, (Object) null);
    }

    public static final boolean isGiftCardGiveUrl(String str) {
        return str != null && lb0.q_2.M(str, "giftCardGive.momo", false, 2, (Object) null);
    }

    public static final boolean isGoodsAddCartUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // This rejects URLs that already carry appAddCart=, so the same URL is not treated as
        // add-to-cart twice. A match needs both goods.momo and i_code=, and no login marker.
        if (lb0.q_2.M(str, "appAddCart=", false, 2, (Object) null) || !lb0.q_2.M(str, "goods.momo", false, 2, (Object) null) || !lb0.q_2.M(str, "i_code=", false, 2, (Object) null) || isLoginUrl(str)) {
            return false;
        }
        return true;
    }

    public static final boolean isMainPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            return lb0.q_2.M(str, "main.momo", false, 2, (Object) null) && !isLoginUrl(str);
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
        return lb0.q_2.M(str, "ranking.momo", false, 2, (Object) null) && !isLoginUrl(str);
    }

    public static final boolean isCmmEdmUrl(String str) {
        return str != null && lb0.q_2.M(str, "edm/cmmedm.jsp?lpn=O4ypqxBRfO0&n=1", false, 2, (Object) null);
    }

    public static final boolean isLivePageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // The trailing "?" is required, so "live.momo" with no query does not match.
        return lb0.q_2.M(str, "live.momo?", false, 2, (Object) null);
    }

    public static final boolean isLiveListPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "liveList.jsp", false, 2, (Object) null);
    }

    public static final boolean isReLivePageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "reLive.momo", false, 2, (Object) null);
    }

    public static final boolean isLoginUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            // Both "Login" and "login" are tested, so either capitalisation counts. Many page
            // checks below call this to reject a URL that names their page but also carries a
            // login marker.
            return lb0.q_2.M(str, "Login", false, 2, (Object) null) || lb0.q_2.M(str, "processToken.momo", false, 2, (Object) null) || lb0.q_2.M(str, "login", false, 2, (Object) null);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isMemberCenterPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "membercenter.momo", false, 2, (Object) null);
    }

    public static final boolean isMemberModifyPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "mymomo/memberModify.momo", false, 2, (Object) null);
    }

    public static final boolean isCardPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "momoCard.momo", false, 2, (Object) null) && !isLoginUrl(str);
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
        return lb0.q_2.M(str, "momoCard.momo", false, 2, (Object) null);
    }

    public static final boolean isMoPointsListUrl(String str) {
        return str != null && lb0.q_2.M(str, "moPointsList.momo", false, 2, (Object) null);
    }

    public static final boolean isEdmNpnUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "edm.momo?npn=1vEVACVrOBGw", false, 2, (Object) null);
    }

    public static final boolean isEdmNpnAltUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "edm.momo?npn=1vEJLoFY5cNT", false, 2, (Object) null) && !isLoginUrl(str);
    }

    public static final boolean isOpenIdUrl(String str) {
        // Either the login endpoint or the link endpoint under the same path matches.
        return (str != null && lb0.q_2.M(str, "www.shop.example/api/moec/openIdLogin.moec", false, 2, (Object) null)) || (str != null && lb0.q_2.M(str, "www.shop.example/api/moec/openIdLink.moec", false, 2, (Object) null));
    }

    public static final boolean isOrderListPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "orderList.momo", false, 2, (Object) null) && !isLoginUrl(str);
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
        return str != null && lb0.q_2.M(str, ".pdf", false, 2, (Object) null);
    }

    public static final boolean isPromoDetailPromoNoUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Any URL matched here also satisfies isPromoDetailPageUrl.
        return lb0.q_2.M(str, "promoDtList.momo?promoNo=PR999999999999999", false, 2, (Object) null) && !isLoginUrl(str);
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
        return str != null && lb0.p_2.H(str, "intent://arvr.google.com/", false, 2, (Object) null);
    }

    public static final boolean isPointListPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "pointList.momo", false, 2, (Object) null);
    }

    public static final boolean isMobileCartUrl(String str) {
        return str != null && lb0.q_2.M(str, "cart/MOBILE", false, 2, (Object) null);
    }

    public static final boolean isPrivacyPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "https://m.shop.example/mymomo/privacy.momo?memb=memb", false, 2, (Object) null);
    }

    public static final boolean hasAutoXiaoParam(String str) {
        return str != null && lb0.q_2.M(str, "autoXiao=1", false, 2, (Object) null);
    }

    public static final boolean isPromoDetailPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "promoDtList.momo", false, 2, (Object) null) && !isLoginUrl(str);
    }

    public static final boolean isSaveGetCrpUrl(String str) {
        return str != null && lb0.q_2.M(str, "mymomo/savegetCRP.momo", false, 2, (Object) null);
    }

    public static final boolean isMemberPwdPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "mymomo/memberPwd.momo", false, 2, (Object) null);
    }

    public static final boolean isBillPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "https://m.shop.example/mymomo/bill.momo?memb=memb", false, 2, (Object) null);
    }

    public static final boolean isInvoiceCenterPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "mymomo/invoiceCenter.momo", false, 2, (Object) null);
    }

    public static final boolean isCategoryPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Either the category.momo or the cateGoods.momo path counts, but not when a login marker
        // is present.
        return (lb0.q_2.M(str, "category.momo", false, 2, (Object) null) || lb0.q_2.M(str, "cateGoods.momo", false, 2, (Object) null)) && !isLoginUrl(str);
    }

    public static final boolean isGiftSaveErrorPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "giftsavegeterror.jsp", false, 2, (Object) null);
    }

    public static final boolean isShoppingCartPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // This needs "cart/MOBILE/" with the slash, while isMobileCartUrl accepts "cart/MOBILE"
        // without it.
        return lb0.q_2.M(str, "shoppingCart.momo?cart=", false, 2, (Object) null) || lb0.q_2.M(str, "cart/MOBILE/", false, 2, (Object) null);
    }

    public static final boolean isSpecialCodeUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "1vEJ93lB8I6A", false, 2, (Object) null);
    }

    public static final boolean isContactUsPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "contactUs.momo", false, 2, (Object) null);
    }

    public static final boolean isRegPromoListPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "mymomo/regPromoList.momo", false, 2, (Object) null);
    }

    public static final boolean isCouponListPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "couponList.momo", false, 2, (Object) null);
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
        return (lb0.q_2.M(str, "search.momo", false, 2, (Object) null) || lb0.q_2.M(str, "mosearch", false, 2, (Object) null)) && keyword.length() > 0 && !isLoginUrl(str);
    }

    public static final boolean isDmUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            return lb0.q_2.M(str, "momo.dm", false, 2, (Object) null);
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean isShareablePageUrl(String str) {
        // The checks short-circuit, so the first match decides. isEdmPageUrl excludes the
        // alternate npn EDM URL, which is caught by isEdmNpnAltUrl instead. The result is logged
        // under logTag on every call.
        boolean shareable = isEdmPageUrl(str) || isLiveListPageUrl(str) || isGoodsAddCartUrl(str) || isCategoryPageUrl(str) || isEdmNpnAltUrl(str) || isPromoDetailPageUrl(str) || isSimSearchPageUrl(str) || isPromoDetailPromoNoUrl(str) || isReLivePageUrl(str);
        ge0.a_2.a.r(logTag).a("Has parserUrlToShare page: " + shareable);
        return shareable;
    }

    public static final boolean isAppRedirectStatusPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "appRedirect.jsp?status=", false, 2, (Object) null) && !isLoginUrl(str);
    }

    public static final boolean isRecheckProductPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "recheckProduct.momo", false, 2, (Object) null);
    }

    public static final boolean isDepositListPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "mymomo/depositList.momo", false, 2, (Object) null);
    }

    public static final boolean isCartCheckoutViewUrl(String str) {
        // Every URL matching this also matches isCartViewUrl, so a caller that tests both must
        // test this one first to tell them apart.
        return str != null && lb0.q_2.M(str, "view/cart/MOBILE/checkout", false, 2, (Object) null);
    }

    public static final boolean isCmmEdmJspUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "cmmedm.jsp", false, 2, (Object) null);
    }

    public static final boolean isCartViewUrl(String str) {
        return str != null && lb0.q_2.M(str, "view/cart/MOBILE/", false, 2, (Object) null);
    }

    public static final boolean isEticketDetailPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "ecticketDetail.momo", false, 2, (Object) null);
    }

    public static final boolean isPayShippingPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "payShippingPage", false, 2, (Object) null);
    }

    public static final boolean isEticketListPageUrl(String str) {
        return str != null && lb0.q_2.M(str, "ecticketList.momo", false, 2, (Object) null);
    }

    public static final boolean isSimSearchPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "simSearch.momo", false, 2, (Object) null) && !isLoginUrl(str);
    }

    public static final boolean isEdmPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Testing for "edm" alone already covers "edm.momo". Any URL containing those three
        // letters qualifies, for example a cmmedm.jsp address, unless it is a login URL or the
        // alternate npn EDM URL.
        return (lb0.q_2.M(str, "edm.momo", false, 2, (Object) null) || lb0.q_2.M(str, "edm", false, 2, (Object) null)) && !isLoginUrl(str) && !isEdmNpnAltUrl(str);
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
        return str != null && lb0.q_2.M(str, "telecom.ixvinix.com", false, 2, (Object) null);
    }

    public static final boolean isCardEdmUrl(Context context, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // This matches only while inside MomoCardActivity: any URL containing "edm" there counts,
        // unless it is a login URL.
        if (context == null || !(context instanceof MomoCardActivity) || !lb0.q_2.M(str, "edm", false, 2, (Object) null) || isLoginUrl(str)) {
            return false;
        }
        return true;
    }

    public static final boolean isVideoZonePageUrl(String str) {
        return str != null && lb0.q_2.M(str, "videoZone.momo", false, 2, (Object) null);
    }

    public static final boolean isEdmNonTokenUrl(String str) {
        // This excludes only the one alt npn code. isEdmWithoutTokenUrl instead excludes any URL
        // containing "token".
        return (str != null && lb0.q_2.M(str, "edm.momo", false, 2, (Object) null)) && !lb0.q_2.M(str, "1vEJLoFY5cNT", false, 2, (Object) null);
    }

    public static final boolean isYouTubeUrl(String str) {
        // The watch and embed forms must be on the www host, while the short youtu.be form may
        // have any prefix.
        return (str != null && lb0.q_2.M(str, "www.youtube.com/watch?", false, 2, (Object) null)) || (str != null && lb0.q_2.M(str, "www.youtube.com/embed/", false, 2, (Object) null)) || (str != null && lb0.q_2.M(str, "youtu.be/", false, 2, (Object) null));
    }

    public static final boolean isEdmWithoutTokenUrl(String str) {
        return (str != null && lb0.q_2.M(str, "edm.momo", false, 2, (Object) null)) && !lb0.q_2.M(str, "token", false, 2, (Object) null);
    }

    public static final boolean isWishListPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "wishList.momo", false, 2, (Object) null) && !isLoginUrl(str);
    }

    public static final boolean isFaqPageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "faq.momo", false, 2, (Object) null);
    }

    public static final boolean isXiaoiEntryUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Any URL containing "index.html" counts, whatever its host or path.
        return lb0.q_2.M(str, "xiaoiInitial.momo", false, 2, (Object) null) || lb0.q_2.M(str, "index.html", false, 2, (Object) null);
    }

    public static final boolean isFiveHourHomepageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Both the .momo and .jsp forms of the page count.
        return lb0.q_2.M(str, "5hHomepage.momo", false, 2, (Object) null) || lb0.q_2.M(str, "5hHomepage.jsp", false, 2, (Object) null);
    }

    public static final boolean isFiveHourSubpageUrl(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        // Both the .momo and .jsp forms of the subpage count.
        return lb0.q_2.M(str, "5hSubpage.momo", false, 2, (Object) null) || lb0.q_2.M(str, "5hSubpage.jsp", false, 2, (Object) null);
    }

    public static final boolean hasFiveHourParam(String str) {
        return str != null && lb0.q_2.M(str, "fiveHourYn=1", false, 2, (Object) null);
    }

    public static final boolean hasSourceType02Param(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return lb0.q_2.M(str, "sourceType=02", false, 2, (Object) null);
    }

    public static final boolean isOutletSiteUrl(String str) {
        return str != null && lb0.q_2.M(str, "www.outlet.example", false, 2, (Object) null);
    }
}
