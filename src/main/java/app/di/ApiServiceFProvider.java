package app.di;

import adapter.CallAdapterFactory;
import api.service.EvleDorApi;

public abstract class ApiServiceFProvider implements na0.a_2 {

    /**
     * EvleDorApi from provideResourceApiService; needs client, converter and call adapter
     * factory.
     */
    public static EvleDorApi provideApiServiceF(bc0.z_2 itemCallbacks, de0.a_2 converterFactory, CallAdapterFactory callAdapterFactory) {
        return (EvleDorApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideResourceApiService(itemCallbacks, converterFactory, callAdapterFactory));
    }
}
