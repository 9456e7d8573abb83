/*
 * Search keyword listener that reports each sent keyword twice: to AnalyticsTracker as a
 * select-content event, and to MoLog tagged with where.
 */
package app.search5;

import android.content.Context;

import ads.AnalyticsTracker;

import com.galsaro.molog.MoLogEventHelper;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchKeywordEventListener;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

/**
 * Logs search keyword events to analytics and MoLog.
 */
public final class SearchLogger implements SearchKeywordEventListener {
    public final Context context;

    public SearchLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void sendSearchKeywordEvent(String keyword, String where) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(where, "where");
        // Category and action strings are read from resources through the held context on every
        // call, and the keyword is passed on unchanged.
        AnalyticsTracker.INSTANCE.trackSelectContentEvent(
                ViewUtils.getString(context, R.string.ga_category_search),
                ViewUtils.getString(context, R.string.ga_action_send),
                keyword
        );
        MoLogEventHelper.search(where, keyword);
    }
}
