/*
 * Supplies ShareRepository from RepositoryModule.newWqRepository, a new ShareRepositoryImpl on
 * each call, and throws on a null result.
 */
package app.di;

import share.ShareRepository;

public abstract class WqRepositoryProvider implements javax.inject.Provider {

    public static ShareRepository provideWqRepository() {
        return (ShareRepository) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newWqRepository());
    }
}
