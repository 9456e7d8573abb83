// Stand-in for the unpublished Analysys analytics SDK: only the members this app calls; it keeps the settings and sends nothing.
package com.analysys;

import android.content.Context;

import java.util.Map;

public final class AnalysysAgent {
    private static String uploadUrl;
    private static String visitorConfigUrl;
    private static int debugMode;
    private static AnalysysConfig config;
    private static String distinctId;

    private AnalysysAgent() {
    }

    public static void setUploadURL(Context context, String url) {
        uploadUrl = url;
    }

    public static void setVisitorConfigURL(Context context, String url) {
        visitorConfigUrl = url;
    }

    public static void setDebugMode(Context context, int mode) {
        debugMode = mode;
    }

    public static void init(Context context, AnalysysConfig analysysConfig) {
        config = analysysConfig;
    }

    /** Forgets the identity set by alias. */
    public static void reset(Context context) {
        distinctId = null;
    }

    public static void alias(Context context, String aliasId) {
        distinctId = aliasId;
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
    }

    public static void pageView(Context context, String pageName) {
    }
}
