package app.di;

import api.service.ShopApi;
import repository.GoodsPurchaseRepository;

public abstract class KsServiceProvider implements na0.a_2 {

    public static GoodsPurchaseRepository provideKsService(ShopApi shopApi) {
        // GoodsPurchaseRepository wrapping the given ShopApi, built anew by newKsService.
        return (GoodsPurchaseRepository) e90.b_2.d(RepositoryModule.INSTANCE.newKsService(shopApi));
    }
}
