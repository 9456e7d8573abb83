/*
 * Static factory returning the SessionStore built by RepositoryModule.newZmDataSource, rejecting a
 * null result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.limitbuy3.SessionStore;

public abstract class SearchProvider implements javax.inject.Provider {
    public static SessionStore provide() {
        return (SessionStore) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newZmDataSource());
    }
}
