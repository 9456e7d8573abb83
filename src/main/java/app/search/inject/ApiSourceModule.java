package app.search.inject;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchKeywordEventListener;

import provision.ClassLoader;

import binding.EntryPointMarker;

public abstract class ApiSourceModule implements EntryPointMarker {

    public static SearchKeywordEventListener provideApiSource(Context context) {
        // The context is not checked here. A null value fails inside createApiSource.
        return (SearchKeywordEventListener) ClassLoader.get(SearchSourceFactory.INSTANCE.createApiSource(context));
    }
}
