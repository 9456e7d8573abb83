/*
 * Supplies GoodsPurchaseRepository from RepositoryModule.newKsService, built around the injected
 * ShopApi. A null ShopApi or a null result throws.
 */
package app.di;

import api.service.ShopApi;
import repository.GoodsPurchaseRepository;

public abstract class KsServiceProvider implements javax.inject.Provider {

    public static GoodsPurchaseRepository provideKsService(ShopApi shopApi) {
        return (GoodsPurchaseRepository) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newKsService(shopApi));
    }
}
