/*
 * Static factory that passes the client, Gson converter factory and injected call adapter factory
 * to provideProductApiServiceV2, which builds SearchKeywordApi against the apisearch cloud URL. A
 * null result throws NullPointerException.
 */
package app.di;

import adapter.CallAdapterFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import network.GsonConverterFactory;
import api.service.SearchKeywordApi;

public abstract class ProductApiServiceProvider implements javax.inject.Provider {
    public static SearchKeywordApi provide(OkHttpClient okHttpClient, GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        return (SearchKeywordApi) Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideProductApiServiceV2(okHttpClient, converterFactory, callAdapterFactory));
    }
}
