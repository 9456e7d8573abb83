package app.di;

import api.service.PushApi;

public abstract class ApiServiceNProvider implements na0.a_2 {

    public static PushApi provideApiServiceN(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        // PushApi comes from provideShopApiService; the push repository depends on it.
        return (PushApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideShopApiService(itemCallbacks, converterFactory));
    }
}
