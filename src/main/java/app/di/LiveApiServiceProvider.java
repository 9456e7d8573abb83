/*
 * Static factory that passes the client, Gson converter factory and injected call adapter factory
 * to provideApiServiceV2, which builds SearchApi on the apisearch base URL. A null result throws
 * NullPointerException.
 */
package app.di;

import adapter.CallAdapterFactory;
import api.SearchApi;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import network.GsonConverterFactory;

public abstract class LiveApiServiceProvider implements javax.inject.Provider {
    public static SearchApi provide(OkHttpClient okHttpClient, GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        return (SearchApi) Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiServiceV2(okHttpClient, converterFactory, callAdapterFactory));
    }
}
