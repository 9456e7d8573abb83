/*
 * Supplies ShopApi from ApiServiceModule.provideInterceptedAppApiService with the injected client
 * and converter factory. Dagger's null check throws if the module returns null.
 */
package app.di;

import api.service.ShopApi;

public abstract class ApiServiceLProvider implements javax.inject.Provider {

    public static ShopApi provideApiServiceL(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (ShopApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideInterceptedAppApiService(itemCallbacks, converterFactory));
    }
}
