package app.di;

import api.service.PromoMechApi;

public abstract class GiveawayServiceProvider implements na0.a_2 {

    /**
     * PromoMechApi from provideAwayService; RepositoryModule passes it to LiveRepositoryImpl.
     */
    public static PromoMechApi provideGiveawayService(bc0.z_2 itemCallbacks, de0.a_2 converterFactory) {
        return (PromoMechApi) e90.b_2.d(ApiServiceModule.INSTANCE.provideAwayService(itemCallbacks, converterFactory));
    }
}
