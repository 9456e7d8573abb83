package app.di;

import api.service.AccountServiceApi;

public abstract class ApiServiceGProvider implements na0.a_2 {

    /**
     * AccountServiceApi from provideAppApiService; the video repository needs it.
     */
    public static AccountServiceApi provideApiServiceG(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        return (AccountServiceApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideAppApiService(itemCallbacks, converterFactory));
    }
}
