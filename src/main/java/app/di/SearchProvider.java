package app.di;

import dagger.internal.Preconditions;
import app.limitbuy3.SessionStore;

public abstract class SearchProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if RepositoryModule returns null.
     */
    public static SessionStore provide() {
        return (SessionStore) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newZmDataSource());
    }
}
