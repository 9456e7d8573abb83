package app.di;

import api.service.ShopApi;

public abstract class ApiServiceLProvider implements na0.a_2 {

    public static ShopApi provideApiServiceL(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        // ShopApi from the intercepted app service; several repositories depend on it.
        return (ShopApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideInterceptedAppApiService(itemCallbacks, converterFactory));
    }
}
