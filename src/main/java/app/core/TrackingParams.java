/*
 * Keeps six marketing parameters taken from a tracking URI and adds them to later links.
 * parseTrackingUri fills the static fields and appendTrackingParams reads them, so appending
 * before any parse adds nothing that hasValue rejects. All state is static and shared by the
 * singleton and the static method. Each parse overwrites all six fields, so a parameter missing
 * from a newer URI clears the older value.
 */
package app.core;

import android.net.Uri;

import app.text.SafeExecutor;

import logging.Logger;

import util.ViewUtils;

public final class TrackingParams {

    public static final TrackingParams instance = new TrackingParams();

    /**
     * Public and static, so any code can overwrite these between a parse and an append.
     */
    public static String osmParam;
    public static String atrkCampaign;
    public static String atrkBrandId;
    public static String atrkCreative;
    public static String atrkPageType;
    public static String atrkFeature;


    public final String getOsmParam() {
        return osmParam;
    }

    /** Appends every stored marketing parameter that has a value to the link. */
    public static final String appendTrackingParams(String link) {
        // A null link gives "", never null.
        if (link == null) return "";

        String result = link;

        if (ViewUtils.hasValue(osmParam)) {
            // Each value is joined with "&", so the link should already carry a query. For "p?a=1"
            // with osm "9", the result is "p?a=1&osm=9". Values are percent-encoded before they
            // are added.
            result += "&osm=" + Uri.encode(osmParam);
        }

        if (ViewUtils.hasValue(atrkCampaign)) {
            // Each key matches the name read in parseTrackingUri, so parsed values go back out
            // under the same names.
            result += "&_atrk_c=" + Uri.encode(atrkCampaign);
        }
        if (ViewUtils.hasValue(atrkBrandId)) {
            result += "&_atrk_bi=" + Uri.encode(atrkBrandId);
        }
        if (ViewUtils.hasValue(atrkCreative)) {
            result += "&_atrk_cr=" + Uri.encode(atrkCreative);
        }
        if (ViewUtils.hasValue(atrkPageType)) {
            result += "&_atrk_pt=" + Uri.encode(atrkPageType);
        }
        if (ViewUtils.hasValue(atrkFeature)) {
            result += "&_atrk_f=" + Uri.encode(atrkFeature);
        }

        // The whole result is logged, including the parameter values.
        Logger.INSTANCE.log("inMarketingUrl: " + result);
        return result;
    }

    public final void parseTrackingUri(String trackingUrl) {
        // Null or empty input returns early and keeps the previously stored values instead of
        // clearing them.
        if (trackingUrl == null || trackingUrl.length() == 0) return;

        // Uri.getQueryParameter throws UnsupportedOperationException on an opaque URI such as
        // "mailto:a", so each read goes through SafeExecutor.getOrNull.
        final Uri uri = Uri.parse(trackingUrl);

        osmParam = (String) SafeExecutor.getOrNull(new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
                // getQueryParameter returns the decoded value, or null when the key is absent.
                // appendTrackingParams encodes it again, so "_atrk_c=a%20b" is stored as "a b" and
                // written back as "&_atrk_c=a%20b".
                return uri.getQueryParameter("osm");
            }
        });

        atrkCampaign = (String) SafeExecutor.getOrNull(new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
                return uri.getQueryParameter("_atrk_c");
            }
        });
        atrkBrandId = (String) SafeExecutor.getOrNull(new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
                return uri.getQueryParameter("_atrk_bi");
            }
        });
        atrkCreative = (String) SafeExecutor.getOrNull(new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
                return uri.getQueryParameter("_atrk_cr");
            }
        });
        atrkPageType = (String) SafeExecutor.getOrNull(new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
                return uri.getQueryParameter("_atrk_pt");
            }
        });
        atrkFeature = (String) SafeExecutor.getOrNull(new kotlin.jvm.functions.Function0() {
            @Override
            public final String invoke() {
                return uri.getQueryParameter("_atrk_f");
            }
        });

    }
}
