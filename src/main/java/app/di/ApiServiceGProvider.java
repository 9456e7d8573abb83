/*
 * Supplies the AccountServiceApi that ApiServiceModule.provideAppApiService builds from the
 * injected client and converter factory, and throws rather than inject a null result.
 */
package app.di;

import api.service.AccountServiceApi;

public abstract class ApiServiceGProvider implements javax.inject.Provider {

    public static AccountServiceApi provideApiServiceG(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (AccountServiceApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideAppApiService(itemCallbacks, converterFactory));
    }
}
