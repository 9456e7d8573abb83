/*
 * Static factory that returns RepositoryModule.newYwRepository's result and throws
 * NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.purchase2.PelvoFenRepository;

public abstract class AdvertisingProvider implements javax.inject.Provider {
    public static PelvoFenRepository provide() {
        return (PelvoFenRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newYwRepository());
    }
}
