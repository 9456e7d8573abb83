package app.di;

import app.hotsale.HotSaleSource;

public abstract class FrRepositoryProvider implements na0.a_2 {

    public static HotSaleSource provideFrRepository() {
        // A new HotSaleSourceImpl from newFrRepository, typed as HotSaleSource.
        return (HotSaleSource) e90.b_2.d(RepositoryModule.INSTANCE.newFrRepository());
    }
}
