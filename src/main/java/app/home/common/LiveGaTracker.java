/*
 * Builds an analytics label for a live-stream entry from the page type and value, then sends it
 * with action. For Appweb, the value is searched for an lpn or npn query parameter. Classification
 * values are cut at the first "#", and GoodsInfo and Live values are used whole, each through its
 * own format string. A null or unmatched page type, or an Appweb value with neither marker, leaves
 * the label null, and nothing is sent.
 */
package app.home.common;

import android.content.Context;
import android.net.UrlQuerySanitizer;

import ads.AnalyticsTracker2;

import app.action.PageType;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LiveGaTracker {
    public static final void sendLiveEvent(Context context, Integer pageType, String value, String action) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(action, "action");
        String label = null;
        if (pageType != null && pageType.intValue() == PageType.Appweb.getCode()) {
            // The check is case-insensitive and covers the whole value, so lpn wins when both
            // markers appear. Example: a value ending in "?LPN=A12&x=1" matches the parameter LPN,
            // so the label is built from "A12".
            if (StringsKt.contains(value, "lpn", true)) {
                List<UrlQuerySanitizer.ParameterValuePair> parameterList = new UrlQuerySanitizer(value).getParameterList();
                Intrinsics.checkNotNullExpressionValue(parameterList, "UrlQuerySanitizer(value).parameterList");
                Iterator it = parameterList.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    String parameterName = ((UrlQuerySanitizer.ParameterValuePair) next).mParameter;
                    Intrinsics.checkNotNullExpressionValue(parameterName, "it.mParameter");
                    if (StringsKt.contains(parameterName, "lpn", true)) {
                        break;
                    }
                }
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) next;
                if (parameterValuePair != null) {
                    label = parameterValuePair.mValue;
                }
                // If no parameter name matched, the format string receives null as its argument.
                label = context.getString(R.string.ga_label_live_lpn, label);
            } else if (StringsKt.contains(value, "npn", true)) {
                List<UrlQuerySanitizer.ParameterValuePair> parameterList = new UrlQuerySanitizer(value).getParameterList();
                Intrinsics.checkNotNullExpressionValue(parameterList, "UrlQuerySanitizer(value).parameterList");
                Iterator it = parameterList.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    String parameterName = ((UrlQuerySanitizer.ParameterValuePair) next).mParameter;
                    Intrinsics.checkNotNullExpressionValue(parameterName, "it.mParameter");
                    if (StringsKt.contains(parameterName, "npn", true)) {
                        break;
                    }
                }
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) next;
                if (parameterValuePair != null) {
                    label = parameterValuePair.mValue;
                }
                label = context.getString(R.string.ga_label_live_npn, label);
            }
        } else if (pageType != null && pageType.intValue() == PageType.Classification.getCode()) {
            if (StringsKt.contains(value, "#", false)) {
                List<String> parts = StringsKt.split(value, new String[]{"#"}, false, 0);
                // Splitting always yields at least one part, so this keeps the text before the
                // first "#": "123#abc" becomes "123".
                value = CollectionsKt.getLastIndex(parts) >= 0 ? parts.get(0) : "";
            }
            label = context.getString(R.string.ga_label_live_classification, value);
        } else if (pageType != null && pageType.intValue() == PageType.GoodsInfo.getCode()) {
            label = context.getString(R.string.ga_label_live_goods, value);
        } else if (pageType != null && pageType.intValue() == PageType.Live.getCode()) {
            label = context.getString(R.string.ga_label_live_page, value);
        }
        if (label != null) {
            // Sends the label together with the ga_view_live_effect string and action.
            AnalyticsTracker2.sendLabeledEvent(label, context.getString(R.string.ga_view_live_effect), action);
        }
    }
}
