/*
 * Supplies SearchAndAdApi from ApiServiceModule.provideEcApiService, passing the injected
 * OkHttpClient and converter factory through. A null result throws instead of being injected.
 */
package app.di;

import api.service.SearchAndAdApi;

public abstract class ApiServiceKProvider implements javax.inject.Provider {

    public static SearchAndAdApi provideApiServiceK(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (SearchAndAdApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideEcApiService(itemCallbacks, converterFactory));
    }
}
