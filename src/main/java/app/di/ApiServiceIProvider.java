/*
 * Supplies RootApi from ApiServiceModule.provideMediaUploadService using the injected OkHttpClient
 * and Gson converter factory, and throws if the module returns null.
 */
package app.di;

import api.service.RootApi;

public abstract class ApiServiceIProvider implements javax.inject.Provider {

    public static RootApi provideApiServiceI(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (RootApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideMediaUploadService(itemCallbacks, converterFactory));
    }
}
