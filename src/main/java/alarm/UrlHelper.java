/*
 * Builds and inspects URLs for the app's web pages. Most builders append a fixed path to
 * AppConfig's mobile or web home URL, and the inspectors test for substrings or query parameters.
 * extractGoodsUrl pulls a target page out of a redirect link and passes it through
 * stripTokenParams. goodsUrlWithParams adds extra parameters on top of goodsPageUrl. All logic
 * sits on one static Companion, and two static methods forward to it.
 */
package alarm;

import android.net.Uri;

import com.galsaro.molog.MoLogEventHelper;
import com.galsaro.molog.type.LinkType;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import app.core.AppConfig;
import goods.widgets.GoodsTabType;
import kotlin.text.StringsKt;

import java.net.URLDecoder;

public abstract class UrlHelper {

    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * True only when the extra value exists and its URL parameter is non-null and non-empty.
         */
        public final boolean hasUrlParameter(ExtraValueResult extraValueResult) {
            if (extraValueResult == null) {
                return false;
            }
            CharSequence urlParameter = extraValueResult.getUrlParameter();
            return !(urlParameter == null || urlParameter.length() == 0);
        }

        /**
         * Removes the token pair and any appLogOut=1 flag, but only when a token query parameter
         * is found; otherwise the URL is returned unchanged. Example: "p?a=1&token=t&appLogOut=1"
         * loses "&token=t" and then "&appLogOut=1", leaving "p?a=1".
         */
        public final String stripTokenParams(String url) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return url;
            }
            String token = uri.getQueryParameter("token");
            if (token == null) {
                return url;
            }
            // The '&' forms are replaced before the '?' forms, so a token after the first
            // parameter loses its leading '&' and the '?' stays.
            return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(url, "&token=" + token, "", false), "?token=" + token, "", false), "&appLogOut=1", "", false), "?appLogOut=1", "", false);
        }

        /**
         * Example: goods code "123" fills the {0} slot, giving the goods page path with i_code=123
         * and the cid and oid parameters after the mobile home URL.
         */
        public final String goodsUrl(String goodsCode) {
            return AppConfig.mobileHomeUrl + StringsKt.replace("goods.momo?i_code={0}&cid=mapp&oid=cart", "{0}", goodsCode, false);
        }

        public final String mainPageUrl() {
            return AppConfig.mobileHomeUrl + "main.momo?showTB=0";
        }

        public final String logoutUrl() {
            return AppConfig.mobileHomeUrl + "mymomo/clearAppLogoutInfo.momo";
        }

        public final String appRedirectGoodsUrl(String iCode) {
            // Status 0 carries a goods page URL, unencoded, as its goodsUrl parameter.
            return AppConfig.webHomeUrl + "event/appRedirect.jsp?status=0&goodsUrl=" + AppConfig.mobileHomeUrl + "goods.momo?i_code=" + iCode;
        }

        public final String appRedirectFsUrl(String fsCode) {
            // Status 1 carries a code in fs_code instead of a goods URL.
            return AppConfig.webHomeUrl + "event/appRedirect.jsp?status=1&fs_code=" + fsCode;
        }

        public final String cartUrl() {
            return AppConfig.mobileHomeUrl + "shoppingCart.momo?list=y&showTB=0";
        }

        /**
         * Checks run in order and the first match wins, so a URL with both "sale=y" and "new=y" is
         * tagged New. Matching is case-sensitive, so "top30New=y" does not hit "new=y" and is
         * tagged Top30 by its own check.
         */
        public final String classifyGoodsTag(String url) {
            return (url == null || url.length() == 0) ? GoodsTabType.Unknown.getLabel() : StringsKt.contains(url, "top30=y", false) ? GoodsTabType.Top30.getLabel() : StringsKt.contains(url, "top30New=y", false) ? GoodsTabType.Top30.getLabel() : StringsKt.contains(url, "new=y", false) ? GoodsTabType.New.getLabel() : StringsKt.contains(url, "sale=y", false) ? GoodsTabType.Sale.getLabel() : StringsKt.contains(url, "cphot=y", false) ? GoodsTabType.Cphot.getLabel() : StringsKt.contains(url, "comingSoon=y", false) ? GoodsTabType.ComingSoon.getLabel() : GoodsTabType.Unknown.getLabel();
        }

        public final String forgotPasswordUrl() {
            return AppConfig.webHomeUrl + "api/moec/member/forgotPassword.moec?source=momo&isApp=1&showTB=0";
        }

        public final String loginUrl() {
            return AppConfig.apiBaseUrl + "Login?showTB=0";
        }

        public final String memberModifyUrl() {
            return AppConfig.mobileHomeUrl + "mymomo/memberModify.momo?showTB=0";
        }

        public final String memberPwdUrl() {
            return AppConfig.mobileHomeUrl + "mymomo/memberPwd.momo?showTB=0";
        }

        public final String contactUsUrl() {
            return AppConfig.mobileHomeUrl + "mymomo/contactUs.momo?flag=2&mmc_source=chatbot&mmc_platform=android&mmc_campaign=membercentre&mmc_content=customerservicemail&origin=xiaoi";
        }

        public final boolean isMixUrl(String url) {
            return url != null && StringsKt.contains(url, "mix=y", false);
        }

        /**
         * Substring match on the e-ticket detail page name; null gives false.
         */
        public final boolean isEticketDetail(String url) {
            if (url == null) {
                return false;
            }
            try {
                return StringsKt.contains(url, "ecticketDetail.momo", false);
            } catch (Exception ignored) {
                return false;
            }
        }

        /**
         * Any occurrence of "forever=" counts, whatever its value.
         */
        public final boolean isForeverUrl(String url) {
            if (url == null) {
                return false;
            }
            try {
                return StringsKt.contains(url, "forever=", false);
            } catch (Exception ignored) {
                return false;
            }
        }

        /**
         * A bare code becomes a goods page URL, and a value already starting with "http" is kept
         * as it is. The suffix is always joined with '&', and 18agree follows
         * AppConfig.isLogEnabled. Example: code "123" with logging off ends in
         * "i_code=123&showTB=0&18agree=0".
         */
        public final String goodsPageUrl(String iCode) {
            if (!StringsKt.startsWith(iCode, "http", false)) {
                iCode = AppConfig.mobileHomeUrl + "goods.momo?i_code=" + iCode;
            }
            return AppConfig.isLogEnabled ? iCode + "&showTB=0&18agree=1" : iCode + "&showTB=0&18agree=0";
        }

        public final String goodsUrlWithParams(String goodsCode, ExtraValueResult extraValueResult) {
            if (hasUrlParameter(extraValueResult)) {
                // Extra parameters go after the showTB and 18agree suffix, joined with '&'.
                return goodsPageUrl(goodsCode) + '&' + (extraValueResult == null ? null : extraValueResult.getUrlParameter());
            }
            return goodsPageUrl(goodsCode);
        }

        // Takes the target that follows "goodsUrl=" in a redirect link; search and category links are not decoded first.
        public final String extractGoodsUrl(Uri uri) {
            String goodsUrl;
            try {
                String uriString = uri.toString();
                // Search and category links skip the decoding step and split the raw string
                // directly.
                if (!StringsKt.contains(uriString, "search.momo", false) && !StringsKt.contains(uri.toString(), "category.momo", false)) {
                    // Decoding first lets an encoded marker still be found when counting the
                    // parts.
                    String decoded = URLDecoder.decode(uri.toString(), "UTF-8");
                    if (StringsKt.split(decoded, new String[]{"goodsUrl="}, false, 0).toArray(new String[0]).length > 1) {
                        // The target is read from the undecoded string. If "goodsUrl=" appears
                        // several times, only the text between the first and second markers is
                        // kept.
                        Uri goodsUri = Uri.parse(StringsKt.split(uri.toString(), new String[]{"goodsUrl="}, false, 0).toArray(new String[0])[1]);
                        // A target that carries enccn is kept as it was read; otherwise the target
                        // is taken again from the decoded string.
                        if (goodsUri.getQueryParameterNames().contains("enccn")) {
                            goodsUrl = goodsUri.toString();
                        } else {
                            String decodedAgain = URLDecoder.decode(uri.toString(), "UTF-8");
                            goodsUrl = StringsKt.split(decodedAgain, new String[]{"goodsUrl="}, false, 0).toArray(new String[0])[1];
                        }
                    } else {
                        // If the text has no marker, Uri's own query lookup is used; it decodes
                        // the value and may return null.
                        goodsUrl = uri.getQueryParameter("goodsUrl");
                    }
                } else {
                    if (StringsKt.split(uri.toString(), new String[]{"goodsUrl="}, false, 0).toArray(new String[0]).length > 1) {
                        goodsUrl = StringsKt.split(uri.toString(), new String[]{"goodsUrl="}, false, 0).toArray(new String[0])[1];
                    } else {
                        goodsUrl = uri.getQueryParameter("goodsUrl");
                    }
                }
            } catch (Exception e) {
                // Any failure is logged as a scheme link event and gives an empty target.
                MoLogEventHelper.link(LinkType.SCHEME, "", "", e.getLocalizedMessage());
                goodsUrl = "";
            }
            // A missing target becomes "" before token stripping.
            return stripTokenParams(goodsUrl != null ? goodsUrl : "");
        }

        /**
         * Null or empty input gives null. Absolute http and https URLs are returned as they are,
         * and anything else is appended to the mobile home URL, so "cart" becomes the home URL
         * plus "cart".
         */
        public final String toAbsoluteUrl(String url) {
            if (url == null || url.length() == 0) {
                return null;
            }
            if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
                return url;
            }
            return AppConfig.mobileHomeUrl + url;
        }

        /**
         * True when the URL carries a marketing tracking parameter (osm or one of the _atrk_
         * ones), which the app picks up before the page is routed or loaded.
         */
        public final boolean isSpecialUrl(String url) {
            if (url == null) {
                return false;
            }
            // These are plain substring tests, so the markers count wherever they appear, even
            // inside another parameter's name or value.
            return StringsKt.contains(url, "osm=", false) || StringsKt.contains(url, "_atrk_", false);
        }

    }

    /**
     * Static shortcut to the companion's loginUrl, which is built on AppConfig.apiBaseUrl rather
     * than on the home URLs.
     */
    public static final String loginUrl() {
        return INSTANCE.loginUrl();
    }

    /**
     * Static shortcut to the companion's isForeverUrl.
     */
    public static final boolean isForeverUrl(String url) {
        return INSTANCE.isForeverUrl(url);
    }
}
