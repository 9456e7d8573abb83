/*
 * Builds the text users share for goods, limit-buy items and generic pages. Links are routed
 * through the site's appRedirect page after stripLoginParams removes the session token and
 * app-only parameters. The goods and limit-buy builders fill a string resource template with name,
 * grouped price and redirect link, and each reports the share to AnalyticsTracker. formatPrice
 * gives all of them the same whole-number, grouped price.
 */
package app.intent;

import android.content.Context;

import com.dorviria.mobile.domain.data.model.common.PriceResult;
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult;
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import java.text.NumberFormat;
import java.util.Arrays;

import alarm.UrlHelper;

import analytics3.AnalyticsTracker;

import app.core.AppConfig;

import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.Logger;

import util.ViewUtils;

/**
 * Utility class for building share text
 *
 */
public final class ShareTextHelper {
    public static final ShareTextHelper instance = new ShareTextHelper();

    public final String buildShareMessage(String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        StringBuilder builder = new StringBuilder();
        // A similar-search page URL and a promo-detail URL get fixed titles from resources; any
        // other URL keeps the caller's title.
        String title2 = (UrlCheckUtils.isSimSearchPageUrl(url) ?
                (String) App.Companion.getInstance().getString(R.string.sim_share_title) :
                (UrlCheckUtils.isPromoDetailPromoNoUrl(url) ?
                App.Companion.getInstance().getString(R.string.period_share_title) :
                title));
        Intrinsics.checkNotNullExpressionValue(title2, "when {\n            url.i…  else -> title\n        }");
        StringBuilder append = builder.append(title2 + "\n\n");
        // The result is the title, a blank line, then webHomeUrl plus the redirect path and the
        // stripped URL, appended without further encoding. Example: title "Sale" and url
        // "p?showTB=0" give "Sale\n\n" followed by webHomeUrl +
        // "event/appRedirect.jsp?status=0&goodsUrl=p".
        StringBuilder redirectLink = new StringBuilder().append(AppConfig.webHomeUrl);
        redirectLink.append("event/appRedirect.jsp?status=0&goodsUrl=");
        redirectLink.append(stripLoginParams(url));
        append.append(redirectLink);
        String message = builder.toString();
        Intrinsics.checkNotNullExpressionValue(message, "builder.toString()");
        return message;
    }

    /**
     * Steps run in order and match case-sensitively anywhere in the string. A "?token=" pair
     * followed by further parameters is first collapsed to "?", then the markers "?token="
     * and "&token=" go, then the session token value itself, then the appLogOut and showTB
     * pairs. Example with token ABC: "p?token=ABC&showTB=0" becomes "p?showTB=0", then "p".
     */
    public final String stripLoginParams(String goodsUrl) {
        String url = StringsKt.replace(goodsUrl, "?token=" + SessionManager.getToken() + "&", "?", false);
        url = StringsKt.replace(url, "?token=", "", false);
        url = StringsKt.replace(url, "&token=", "", false);
        url = StringsKt.replace(url, SessionManager.getToken(), "", false);
        url = StringsKt.replace(url, "&appLogOut=1", "", false);
        url = StringsKt.replace(url, "?appLogOut=1", "", false);
        url = StringsKt.replace(url, "?showTB=0", "", false);
        url = StringsKt.replace(url, "&showTB=0", "", false);
        return url;
    }

    public final String buildLimitBuyShareMessage(Context context, LimitBuyInfoResult limitBuyInfoResult) {
        int source;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null result gives an empty message instead of a half-filled template.
        if (limitBuyInfoResult == null) return "";
        String limitBuyShareMessage = context.getResources().getString(R.string.limit_buy_share_msg);
        Intrinsics.checkNotNullExpressionValue(limitBuyShareMessage, "context.resources.getStr…ring.limit_buy_share_msg)");
        LimitGoodsResult goods = limitBuyInfoResult.getGoods();
        // A missing goods entry or name gives an empty name.
        String goodsName = (goods == null || goods.getName() == null) ? "" :
                        goods.getName().toString().trim();
        LimitGoodsResult limitBuyPageGoodsResult = limitBuyInfoResult.getGoods();
        PriceResult price;
        // The price is the promo value, or 0 when the goods, the price or the promo is missing.
        if (limitBuyPageGoodsResult != null && (price = limitBuyPageGoodsResult.getPrice()) != null) {
            Integer promo = price.getPromo();
            if (promo != null) source = promo;
            else source = 0;
        } else source = 0;
        String code = limitBuyInfoResult.getFsCode();
        // With no fs code the template is returned unformatted, placeholders included, and no
        // share is tracked.
        if (code != null) {
            // Placeholders are filled in order: goods name, formatted price, then the redirect URL
            // built from the fs code.
            limitBuyShareMessage = String.format(limitBuyShareMessage, Arrays.copyOf(new Object[]{goodsName,
                    formatPrice(source), UrlHelper.INSTANCE.appRedirectFsUrl(code)}, 3));
            Intrinsics.checkNotNullExpressionValue(limitBuyShareMessage, "format(format, *args)");
            // The share is recorded with a fixed label, the same redirect URL, the code, the name
            // and the promo price; the remaining fields are null.
            AnalyticsTracker.trackShareItem(
                    context, "\u5546\u54c1",
                    UrlHelper.INSTANCE.appRedirectFsUrl(code), code, goodsName,
                    null, null, source,
                    null);
        } return limitBuyShareMessage;
    }

    public static final String buildShareText(String tag, String desc, String goods) {
        // All three parts must be non-null, otherwise the result is empty; with tag "#t", desc "d"
        // and goods "g" it is "d\n\ng\n\n#t".
        return tag != null && desc != null && goods != null ? desc + "\n\n" + goods + "\n\n" + tag : "";
    }

    public final String buildGoodsShareMessage(
            Context context,
            ShortShareUrlResult.SharedGoodsInfo sharedGoodsInfo,
            String shortShareUrl, boolean isSimOrder) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Missing goods info gives an empty message and tracks nothing.
        if (sharedGoodsInfo == null) {
            return "";
        }
        String goodsName;
        int goodsPrice;
        String shareMessage = "";
        // Sim orders use a different template; both take name, price and link in that order.
        if (isSimOrder) {
            shareMessage = context.getResources().getString(R.string.goods_info_share_msg_with_up);
        } else {
            shareMessage = context.getResources().getString(R.string.goods_info_share_msg);
        }
        Intrinsics.checkNotNullExpressionValue(shareMessage, "if (isSimOrder) {\n      …info_share_msg)\n        }");
        goodsName = String.valueOf(sharedGoodsInfo.getName()).trim();
        ShortShareUrlResult.PriceInfo priceInfo = sharedGoodsInfo.getPrice();
        // A missing price or promo price is parsed as "0", and 0 is also the fallback passed to
        // toIntOrDefault.
        goodsPrice = ViewUtils.toIntOrDefault(
                (priceInfo == null || (priceInfo.getPromoPrice()) == null) ?
                        "0" : priceInfo.getPromoPrice(), 0
            );
        shareMessage = String.format(shareMessage, goodsName, formatPrice(goodsPrice), shortShareUrl);
        Intrinsics.checkNotNullExpressionValue(shareMessage, "format(format, *args)");
        // The tracking URL uses an empty code when the goods code is null, while the raw, possibly
        // null, code is reported as the item code.
        String goodsCode = sharedGoodsInfo.getGoodsCode();
        if (goodsCode == null) {
            goodsCode = "";
        }

        AnalyticsTracker.trackShareItem(
                context,
                "\u5546\u54c1",
                UrlHelper.INSTANCE.appRedirectGoodsUrl(goodsCode),
                sharedGoodsInfo.getGoodsCode(),
                goodsName,
                null,
                null,
                goodsPrice,
                null);
        return shareMessage;
    }

    /**
     * Uses the default locale's number format with no fraction digits and grouping on, so 12345
     * becomes "12,345" in an English locale.
     */
    public final String formatPrice(int goodPrice) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        nf.setGroupingUsed(true);
        String formatting = nf.format((long) goodPrice);
        Intrinsics.checkNotNullExpressionValue(formatting, "nf.format(number.toLong())");
        return formatting;
    }

    public static final String getAppRedirectShareLink(String goodsUrl) {
        StringBuilder builder = new StringBuilder();
        if (ViewUtils.isNotEmpty(goodsUrl)) {
            String url = goodsUrl;
            // A URL that already contains the redirect path is returned as is, so a link is never
            // wrapped twice; otherwise it is stripped and appended to a fixed redirect address.
            if (url != null && !StringsKt.contains(url, "event/appRedirect.jsp?status=0&goodsUrl=", false)) {
                builder.append("https://www.shop.example/event/appRedirect.jsp?status=0&goodsUrl=" + instance.stripLoginParams(goodsUrl));
            }
             else {
                url = goodsUrl;
                if (url == null) {
                    url = "";
                }
                builder.append(url);
            }
        }
         else  {
            // When isNotEmpty rejects the URL it is passed through, with null becoming an empty
            // string.
            String url = goodsUrl;
            if (url == null) {
                url = "";
            }
            builder.append(url);
        }
         // The finished link is written to the debug log under the AppRedirectMsg tag.
         Logger.instance
                        .withTag("AppRedirectMsg")
                        .debug("getAppRedirectShareLink: " + ((Object) builder));
        var result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
        return result;
    }
}
