/*
 * Creates the concrete search sources that the provider modules hand to the graph: the shared
 * SearchPageNavigator as the main source, a new SearchNavigatorImpl as the fallback, and a
 * SearchLogger per Context as the keyword event listener.
 */
package app.search.inject;

import android.content.Context;

import app.search5.SearchLogger;
import app.search5.SearchNavigator;
import app.search5.SearchNavigatorImpl;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchKeywordEventListener;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageNavigator;

/**
 * 搜尋來源工廠
 */
public final class SearchSourceFactory {
    public static final SearchSourceFactory INSTANCE = new SearchSourceFactory();

    /**
     * Returns the same object on every call, unlike the two create methods, which build a new
     * instance each time.
     */
    public final SearchNavigator getMainSource() {
        return SearchPageNavigator.INSTANCE;
    }

    public final SearchNavigator createFallbackSource() {
        return new SearchNavigatorImpl();
    }

    public final SearchKeywordEventListener createApiSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SearchLogger(context);
    }
}
