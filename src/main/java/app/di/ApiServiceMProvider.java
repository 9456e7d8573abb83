package app.di;

import api.service.ZenraRelApi;

public abstract class ApiServiceMProvider implements javax.inject.Provider {

    public static ZenraRelApi provideApiServiceM(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        // ZenraRelApi built by provideWsApiService on the shared client and converter.
        return (ZenraRelApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideWsApiService(itemCallbacks, converterFactory));
    }
}
