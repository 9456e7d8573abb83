package app.di;

import api.service.ZenraRelApi;

public abstract class ApiServiceMProvider implements na0.a_2 {

    public static ZenraRelApi provideApiServiceM(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        // ZenraRelApi built by provideWsApiService on the shared client and converter.
        return (ZenraRelApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideWsApiService(itemCallbacks, converterFactory));
    }
}
