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
    /**
     * Sends a live-effect analytics event whose label depends on the page type. An unknown or null
     * type sends nothing.
     */
    public static final void sendLiveEvent(Context context, Integer num, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(str2, "action");
        String label = null;
        if (num != null && num.intValue() == PageType.Appweb.getCode()) {
            // Both checks ignore case, and "lpn" is checked before "npn". A web value that matches
            // neither sends no event.
            if (StringsKt.contains(str, "lpn", true)) {
                List<UrlQuerySanitizer.ParameterValuePair> parameterList = new UrlQuerySanitizer(str).getParameterList();
                Intrinsics.checkNotNullExpressionValue(parameterList, "UrlQuerySanitizer(value).parameterList");
                Iterator it = parameterList.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    String str3 = ((UrlQuerySanitizer.ParameterValuePair) next).mParameter;
                    Intrinsics.checkNotNullExpressionValue(str3, "it.mParameter");
                    // Takes the first query parameter whose name contains "lpn", ignoring case. If
                    // none matches, the label is formatted with null.
                    if (StringsKt.contains(str3, "lpn", true)) {
                        break;
                    }
                }
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) next;
                if (parameterValuePair != null) {
                    label = parameterValuePair.mValue;
                }
                label = context.getString(R.string.ga_label_live_lpn, label);
            } else if (StringsKt.contains(str, "npn", true)) {
                List<UrlQuerySanitizer.ParameterValuePair> parameterList2 = new UrlQuerySanitizer(str).getParameterList();
                Intrinsics.checkNotNullExpressionValue(parameterList2, "UrlQuerySanitizer(value).parameterList");
                Iterator it2 = parameterList2.iterator();
                Object next2;
                while (true) {
                    if (!it2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it2.next();
                    String str4 = ((UrlQuerySanitizer.ParameterValuePair) next2).mParameter;
                    Intrinsics.checkNotNullExpressionValue(str4, "it.mParameter");
                    // Takes the first query parameter whose name contains "npn", ignoring case. If
                    // none matches, the label is formatted with null.
                    if (StringsKt.contains(str4, "npn", true)) {
                        break;
                    }
                }
                UrlQuerySanitizer.ParameterValuePair parameterValuePair2 = (UrlQuerySanitizer.ParameterValuePair) next2;
                if (parameterValuePair2 != null) {
                    label = parameterValuePair2.mValue;
                }
                label = context.getString(R.string.ga_label_live_npn, label);
            }
        } else if (num != null && num.intValue() == PageType.Classification.getCode()) {
            if (StringsKt.contains(str, "#", false)) {
                // split always returns at least one element, so the first is always taken. For
                // example "A#B#C" gives "A".
                List<String> listD0 = StringsKt.split(str, new String[]{"#"}, false, 0);
                str = CollectionsKt.getLastIndex(listD0) >= 0 ? listD0.get(0) : "";
            }
            label = context.getString(R.string.ga_label_live_classification, str);
        } else if (num != null && num.intValue() == PageType.GoodsInfo.getCode()) {
            // Goods and live pages use the value unchanged in their labels.
            label = context.getString(R.string.ga_label_live_goods, str);
        } else if (num != null && num.intValue() == PageType.Live.getCode()) {
            label = context.getString(R.string.ga_label_live_page, str);
        }
        if (label != null) {
            AnalyticsTracker2.sendLabeledEvent(label, context.getString(R.string.ga_view_live_effect), str2);
        }
    }
}
