package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import android.os.Build;

import java.net.URI;

import api.InitResponse;
import app.AppContext;
import app.cache.HttpRequest2;
import app.intent.DeviceUtils;
import sdk.preferences.SdkPreferences;

/**
 * The makeup SDK's network manager: the domain of its servers (set from the init answer, or by
 * setDomain), the URLs of its APIs on that domain and the parameters that every request sends.
 * Only the members that its callers in the build use.
 */
public final class NetworkManager {
    /** The SDK's server until the init answer or setDomain names another; always ends with '/'. */
    private static volatile String domain = "https://makeup.sdk.example/";

    private NetworkManager() {
    }

    /** The status a response of the SDK's servers carries. */
    public enum Status {
        OK
    }

    /** An answer of the SDK's servers whose status is not OK. */
    public static final class StatusErrorException extends RuntimeException {
        public StatusErrorException() {
            super("The server answered a status other than OK.");
        }
    }

    public static boolean isNetworkAvailable() {
        return DeviceUtils.isNetworkAvailable(AppContext.getContext());
    }

    /** The init answer names the domains: the testbed one in the preview mode, else the production one. */
    public static void updateByInitResponse(InitResponse response) {
        setDomain(SdkPreferences.getInstance().isPreviewModeEnabled() ? response.getTestbedDomain() : response.getProductionDomain());
    }

    public static String getCurrentDomain() {
        return domain;
    }

    /** An empty domain is ignored and the current one kept. */
    public static void setDomain(String newDomain) {
        if (newDomain == null || newDomain.isEmpty()) return;
        domain = newDomain.endsWith("/") ? newDomain : newDomain + "/";
    }

    /** A resource's URL: one relative to the SDK's server is taken on its current domain. */
    public static String getUrl(String url) {
        if (url == null || url.isEmpty() || URI.create(url).isAbsolute()) return url;
        return domain + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static URI getUri(String url) {
        return URI.create(getUrl(url));
    }

    /** The platform and OS version, sent by each request of the SDK. */
    public static void addCommonParams(HttpRequest2 request) {
        request.addParam("platform", "Android");
        request.addParam("osversion", Build.VERSION.RELEASE);
    }

    /** The SDK's APIs on the current domain. */
    public abstract static class Urls {
        /** The init API on one of the SDK's server domains. */
        public static String getInitUrl(String serverDomain) {
            return (serverDomain.endsWith("/") ? serverDomain : serverDomain + "/") + "init";
        }

        /** The trial's preview watermark. */
        public static String getPreviewWatermarkUrl() {
            return domain + "watermark/preview";
        }

        /** The products of a product type with their revisions. */
        public static String getProductsByTypeUrl() {
            return domain + "products/bytype";
        }

        /** The products of the given guids with their masks (the SKUs each one publishes). */
        public static String getProductsByGuidsUrl() {
            return domain + "products/byguids";
        }

        /** The makeup items (looks, id-system parts) of the given guids, with their metadata. */
        public static String guidsApi() {
            return domain + "items/byguids";
        }

        /** The id-system templates of the given ids. */
        public static String idsApi() {
            return domain + "items/byids";
        }

        /** The SKU sets the SDK offers. */
        public static String skuSetApi() {
            return domain + "skusets";
        }

        /** The SKU sets of the given product guids. */
        public static String skuSetByGuidsApi() {
            return domain + "skusets/byguids";
        }

        /** The backgrounds of the given guids. */
        public static String getBackgroundByGuidUrl() {
            return domain + "backgrounds/byguids";
        }

        /** The store items (backgrounds …) of a type, with their revisions. */
        public static String getGenericStoreItemListUrl() {
            return domain + "storeitems";
        }

        /** The products that the given SKU guids belong to. */
        public static String getProductGuidBySkuGuidUrl() {
            return domain + "products/byskuguids";
        }

        /** The tag groups, tags and their guids of SKUs or of looks (TagHandler's sync). */
        public static String getTagsUrl() {
            return domain + "tags";
        }

        /** The shade finder's recommend setting: the SKU items it may recommend. */
        public static String getShadeFinderRecommendUrl() {
            return domain + "shadefinder/recommend";
        }

        /** The product mapping: the host's product codes to the SDK's product and SKU guids. */
        public static String getProductMappingUrl() {
            return domain + "productmapping";
        }

        /** The SKUs of a feature type with their revisions. */
        public static String getSkuTreeUrl() {
            return domain + "skus/tree";
        }

        /** The SKU metadata of the given guids. */
        public static String getSkusByGuidUrl() {
            return domain + "skus/byguids";
        }

        /** The template of one guid. */
        public static String getTemplateByGuid() {
            return domain + "templates/byguid";
        }

        /** The templates of a type. */
        public static String getTemplateUrl() {
            return domain + "templates";
        }

        /** The skin-care products of the given ids. */
        public static String skinCareProducts() {
            return domain + "skincare/products";
        }

        /** The skin-care survey setting. */
        public static String skinCareSetting() {
            return domain + "skincare/setting";
        }
    }
}
