package app.di;

import api.service.SearchAndAdApi;

public abstract class ApiServiceKProvider implements na0.a_2 {

    public static SearchAndAdApi provideApiServiceK(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        // SearchAndAdApi from provideEcApiService; SearchRepositoryImpl takes it as its fifth
        // dependency.
        return (SearchAndAdApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideEcApiService(itemCallbacks, converterFactory));
    }
}
