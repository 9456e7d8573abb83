/*
 * Supplies VideoRepository from RepositoryModule.newEqRepository, which wraps the injected ShopApi
 * and AccountServiceApi in a GoodsVideoRepository. Either argument being null throws.
 */
package app.di;

import api.service.AccountServiceApi;
import api.service.ShopApi;
import app.goods.video2.VideoRepository;

public abstract class EqRepositoryProvider implements javax.inject.Provider {

    public static VideoRepository provideEqRepository(ShopApi shopApi, AccountServiceApi accountServiceApi) {
        return (VideoRepository) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newEqRepository(shopApi, accountServiceApi));
    }
}
