/*
 * Supplies the EvleDorApi from ApiServiceModule. Unlike the two-argument API providers, this one
 * also passes the call adapter factory through.
 */
package app.di;

import adapter.CallAdapterFactory;
import api.service.EvleDorApi;

public abstract class ApiServiceFProvider implements javax.inject.Provider {

    /**
     * EvleDorApi from provideResourceApiService; needs client, converter and call adapter
     * factory.
     */
    public static EvleDorApi provideApiServiceF(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        // Dagger's checkNotNullFromProvides throws if the module returns null, so injection sites
        // never receive a null service.
        return (EvleDorApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideResourceApiService(itemCallbacks, converterFactory, callAdapterFactory));
    }
}
