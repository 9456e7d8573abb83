/*
 * Supplies GreenMemberApi from ApiServiceModule.provideFrontApiService. Like the EvleDorApi
 * provider, it needs the call adapter factory as well as the client and converter, and a null
 * result throws.
 */
package app.di;

import adapter.CallAdapterFactory;
import api.service.GreenMemberApi;

public abstract class ApiServiceJProvider implements javax.inject.Provider {

    public static GreenMemberApi provideApiServiceJ(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        return (GreenMemberApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFrontApiService(itemCallbacks, converterFactory, callAdapterFactory));
    }
}
