/*
 * Provider method that supplies the search keyword event listener. It gets a new SearchLogger for
 * the given Context from SearchSourceFactory and throws if that value is null.
 */
package app.search.inject;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchKeywordEventListener;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ApiSourceModule implements Provider {

    public static SearchKeywordEventListener provideApiSource(Context context) {
        return (SearchKeywordEventListener) Preconditions.checkNotNullFromProvides(SearchSourceFactory.INSTANCE.createApiSource(context));
    }
}
