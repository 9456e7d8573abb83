/*
 * Static factory that builds a LiveRepositoryImpl from the ShopApi and PromoMechApi services
 * through RepositoryModule.newKsGiveawayService, throwing NullPointerException if that returns
 * null.
 */
package app.di;

import dagger.internal.Preconditions;
import repository.LiveRepositoryImpl;
import api.service.PromoMechApi;
import api.service.ShopApi;

public abstract class LiveRepositoryProvider implements javax.inject.Provider {
    public static LiveRepositoryImpl provide(ShopApi shopApi, PromoMechApi promoMechApi) {
        return (LiveRepositoryImpl) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newKsGiveawayService(shopApi, promoMechApi));
    }
}
