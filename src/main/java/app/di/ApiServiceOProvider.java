/*
 * Supplies AppUpdateApi from ApiServiceModule.provideUploadApiService, which takes only the
 * converter factory and no OkHttpClient. A null result throws.
 */
package app.di;

import api.service.AppUpdateApi;

public abstract class ApiServiceOProvider implements javax.inject.Provider {

    public static AppUpdateApi provideApiServiceO(network.GsonConverterFactory converterFactory) {
        return (AppUpdateApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideUploadApiService(converterFactory));
    }
}
