package app.di;

import adapter.CallAdapterFactory;
import api.service.GreenMemberApi;

public abstract class ApiServiceJProvider implements na0.a_2 {

    /**
     * GreenMemberApi from provideFrontApiService; also needs the call adapter factory.
     */
    public static GreenMemberApi provideApiServiceJ(bc0.z_2 itemCallbacks, de0.a_2 converterFactory, CallAdapterFactory callAdapterFactory) {
        return (GreenMemberApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideFrontApiService(itemCallbacks, converterFactory, callAdapterFactory));
    }
}
