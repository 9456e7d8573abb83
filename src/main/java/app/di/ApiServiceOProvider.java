package app.di;

import api.service.AppUpdateApi;

public abstract class ApiServiceOProvider implements na0.a_2 {

    public static AppUpdateApi provideApiServiceO(de0.a_2 converterFactory) {
        // AppUpdateApi from provideUploadApiService; uses only the converter, no client.
        return (AppUpdateApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideUploadApiService(converterFactory));
    }
}
