/*
 * Supplies MarCoEventApi from ApiServiceModule.provideGoogleAdsService, which takes no client or
 * converter, and throws on a null result.
 */
package app.di;

import api.service.MarCoEventApi;

public abstract class ApiServiceHProvider implements javax.inject.Provider {

    public static MarCoEventApi provideApiServiceH() {
        return (MarCoEventApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideGoogleAdsService());
    }
}
