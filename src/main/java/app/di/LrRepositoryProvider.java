/*
 * Supplies ImgSearchRemoteSource from RepositoryModule.newLrRepository, which returns a new
 * ImageSearchService, and throws on a null result.
 */
package app.di;

import app.imageloader.ImgSearchRemoteSource;

public abstract class LrRepositoryProvider implements javax.inject.Provider {

    public static ImgSearchRemoteSource provideLrRepository() {
        return (ImgSearchRemoteSource) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newLrRepository());
    }
}
