/*
 * Static factory that forwards the converter and call adapter factories to provideMoreApiService.
 * No client is passed because that method builds its own. A null result throws.
 */
package app.di;

import adapter.CallAdapterFactory;
import dagger.internal.Preconditions;
import network.GsonConverterFactory;
import api.service.AppEventApi;

public abstract class MoreApiServiceProvider implements javax.inject.Provider {
    public static AppEventApi provide(GsonConverterFactory converterFactory, CallAdapterFactory callAdapterFactory) {
        return (AppEventApi) Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideMoreApiService(converterFactory, callAdapterFactory));
    }
}
