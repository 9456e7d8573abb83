/*
 * Static factory that forwards the client and Gson converter factory to provideSearchService,
 * which builds TrackBrandApi on the apisearch base URL. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import network.GsonConverterFactory;
import api.service.TrackBrandApi;

public abstract class SearchServiceProvider implements javax.inject.Provider {
    public static TrackBrandApi provide(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        return (TrackBrandApi) Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideSearchService(okHttpClient, converterFactory));
    }
}
