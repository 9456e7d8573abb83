package app.di;

import api.service.AccountServiceApi;
import api.service.ShopApi;
import app.goods.video2.VideoRepository;

public abstract class EqRepositoryProvider implements na0.a_2 {

    public static VideoRepository provideEqRepository(ShopApi shopApi, AccountServiceApi accountServiceApi) {
        // Video repository; ShopApi and AccountServiceApi must both be provided first.
        return (VideoRepository) e90.b_2.d(RepositoryModule.INSTANCE.newEqRepository(shopApi, accountServiceApi));
    }
}
