package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import android.os.Build;

import java.net.URI;

import app.cache.HttpRequest2;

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
        /** The products of a product type with their revisions. */
        public static String getProductsByTypeUrl() {
            return domain + "products/bytype";
        }

        /** The products of the given guids with their masks (the SKUs each one publishes). */
        public static String getProductsByGuidsUrl() {
            return domain + "products/byguids";
        }
    }
}
