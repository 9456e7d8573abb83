/*
 * Supplies the GoodsCommentApi built by ApiServiceModule.provideCommentApiService from the
 * injected OkHttpClient and Gson converter factory, and throws if that result is null.
 */
package app.di;

import api.service.GoodsCommentApi;

public abstract class ApiServiceDProvider implements javax.inject.Provider {

    public static GoodsCommentApi provideApiServiceD(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (GoodsCommentApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideCommentApiService(itemCallbacks, converterFactory));
    }
}
