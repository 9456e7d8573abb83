/*
 * Supplies PushApi from ApiServiceModule.provideShopApiService with the injected client and
 * converter factory, and throws if the module returns null.
 */
package app.di;

import api.service.PushApi;

public abstract class ApiServiceNProvider implements javax.inject.Provider {

    public static PushApi provideApiServiceN(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (PushApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideShopApiService(itemCallbacks, converterFactory));
    }
}
