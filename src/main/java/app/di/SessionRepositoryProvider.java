/*
 * Supplies GoodsRemoteDataSource from RepositoryModule.newZpRepository, a new GoodsRepository on
 * each call, and throws on a null result.
 */
package app.di;

import app.goods4.GoodsRemoteDataSource;

public abstract class SessionRepositoryProvider implements javax.inject.Provider {

    public static GoodsRemoteDataSource provideSessionRepository() {
        return (GoodsRemoteDataSource) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newZpRepository());
    }
}
