/*
 * Supplies PromoMechApi from ApiServiceModule.provideAwayService using the injected OkHttpClient
 * and Gson converter factory. Dagger's check throws if the module returns null.
 */
package app.di;

import api.service.PromoMechApi;

public abstract class GiveawayServiceProvider implements javax.inject.Provider {

    public static PromoMechApi provideGiveawayService(okhttp3.OkHttpClient itemCallbacks, network.GsonConverterFactory converterFactory) {
        return (PromoMechApi) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideAwayService(itemCallbacks, converterFactory));
    }
}
