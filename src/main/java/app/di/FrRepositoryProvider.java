/*
 * Supplies HotSaleSource from RepositoryModule.newFrRepository, which builds a new
 * HotSaleSourceImpl on each call, and throws on a null result.
 */
package app.di;

import app.hotsale.HotSaleSource;

public abstract class FrRepositoryProvider implements javax.inject.Provider {

    public static HotSaleSource provideFrRepository() {
        return (HotSaleSource) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newFrRepository());
    }
}
