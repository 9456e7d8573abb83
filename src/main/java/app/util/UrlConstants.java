/*
 * Gathers the web addresses the app opens. Most are built once, during static initialization, by
 * appending a page path to AppConfig.mobileHomeUrl or webHomeUrl, while a few are fixed absolute
 * strings. Because the concatenation runs only at initialization, those fields keep the base they
 * were built with; clientTagPrefix instead reads the base on every call. Fields not marked final
 * can be reassigned at run time.
 */
package app.util;

import app.core.AppConfig;

public abstract class UrlConstants {

    /**
     * These two fixed addresses do not follow AppConfig, so they stay the same whatever base the
     * app is configured with.
     */
    public static final String edmHomeUrl = "https://m.store.example/edm.momo?npn=1vERkDxgobu4&n=0";
    public static final String edmCmmUrl = "https://www.store.example/edm/cmmedm.jsp?npn=1vERkCCXEnkF&n=1";

    /**
     * Single shared instance through which callers reach getEdmPageUrl.
     */
    public static final Companion companion = new Companion();

    public static String couponListUrl = AppConfig.mobileHomeUrl + "mymomo/couponList.momo?showTB=0";

    public static String depositListUrl = AppConfig.mobileHomeUrl + "mymomo/depositList.momo?showTB=0";

    public static String orderListUrl = AppConfig.mobileHomeUrl + "mymomo/orderList.momo?showTB=0";

    public static String recentlyPurchasedUrl = AppConfig.mobileHomeUrl + "mymomo/recentlyPurchased.momo?showTB=0";

    public static String recheckProductUrl = AppConfig.mobileHomeUrl + "mymomo/recheckProduct.momo?showTB=0";

    public static String changeAddrOrderUrl = AppConfig.mobileHomeUrl + "mymomo/changeAddrOrder.momo?showTB=0";

    public static String flaggedOrderListUrl = AppConfig.mobileHomeUrl + "mymomo/orderList.momo?flag=1&showTB=0";

    public static String ecticketListUrl = AppConfig.mobileHomeUrl + "mymomo/ecticketList.momo?showTB=0";

    public static String nonMemberOrderListUrl = AppConfig.mobileHomeUrl + "mymomo/nonMemberOrderList.momo?showTB=0";

    public static String regPromoListUrl = AppConfig.mobileHomeUrl + "mymomo/regPromoList.momo?showTB=0";

    public static String memberModifyUrl = AppConfig.mobileHomeUrl + "mymomo/memberModify.momo";

    public static String memberBindExtBrandUrl = AppConfig.mobileHomeUrl + "mymomo/memberBindExtBrand.momo?showTB=0";

    public static String contactUsFlag2Url = AppConfig.mobileHomeUrl + "mymomo/contactUs.momo?flag=2&showTB=0";

    public static String contactUsFlag1Url = AppConfig.mobileHomeUrl + "mymomo/contactUs.momo?flag=1&showTB=0";

    public static String faqUrl = AppConfig.mobileHomeUrl + "mymomo/faq.momo?showTB=0";

    /**
     * The only entry built on webHomeUrl rather than mobileHomeUrl.
     */
    public static String edmCmmDefaultUrl = AppConfig.webHomeUrl + "edm/cmmedm.jsp?npn=1vEKpYbgbGyK&n=1&source=momo&isApp=1&showTB=0";

    public static String memberBuyUrl = AppConfig.mobileHomeUrl + "mymomo/memberBuy.momo";

    public static String memberHelperUrl = AppConfig.mobileHomeUrl + "mymomo/memberHelper.momo";

    public static String memberRegisterUrl = AppConfig.mobileHomeUrl + "mymomo/memberRegister.momo?showTB=0";

    public static String moPointsListUrl = AppConfig.mobileHomeUrl +  "mymomo/moPointsList.momo";

    /**
     * Final, unlike its neighbours, so it cannot be reassigned after initialization.
     */
    public static final String cycleListUrl = AppConfig.mobileHomeUrl + "mymomo/cycleList.momo";

    public static String cashRefundUrl = AppConfig.mobileHomeUrl + "mymomo/savegetCRP.momo?showTB=0";

    /** The mobile site's home address; only an exact match counts as the base URL. */
    public static String BASE_URL = AppConfig.mobileHomeUrl;

    /** The member-center main page, opened when a member-branch link is empty. */
    public static String defaultMemberUrl = AppConfig.mobileHomeUrl + "mymomo/membercenter.momo";

    /** The customer-service contact records. */
    public static String memberInquiryUrl = AppConfig.mobileHomeUrl + "mymomo/contactRecord.momo?showTB=0";

    /** The store-printing page for winning invoices. */
    public static String invoiceStoreUrl = AppConfig.mobileHomeUrl + "mymomo/invoiceStore.momo?showTB=0";

    /** The serial-number guide page; the trade-in's model step adds its device's tag (0 laptops, 1 the others). */
    public static String clientTagPrefix() {
        // Ends with "clientTag=", so callers append the tag value directly.
        return AppConfig.mobileHomeUrl + "recycle/serialNumberGuide.momo?clientTag=";
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getEdmPageUrl() {
            // Ends with "page=", so the caller appends the page value.
            return "https://www.store.example/edm/cmmedm.jsp?npn=1vEKLSPz5EaZ&n=1&page=";
        }

    }
}
