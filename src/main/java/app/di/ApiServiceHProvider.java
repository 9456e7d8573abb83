package app.di;

import api.service.MarCoEventApi;

public abstract class ApiServiceHProvider implements na0.a_2 {

    public static MarCoEventApi provideApiServiceH() {
        // MarCoEventApi from provideGoogleAdsService; takes no client or converter.
        return (MarCoEventApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideGoogleAdsService());
    }
}
