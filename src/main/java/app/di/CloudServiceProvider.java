/*
 * Static factory that forwards the client and Gson converter factory to provideCloudService, which
 * builds GoodsApi. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import network.GsonConverterFactory;
import api.service.GoodsApi;

public abstract class CloudServiceProvider implements javax.inject.Provider {
    public static GoodsApi provide(OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        return (GoodsApi) Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideCloudService(okHttpClient, converterFactory));
    }
}
