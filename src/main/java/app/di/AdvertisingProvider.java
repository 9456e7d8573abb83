package app.di;

import dagger.internal.Preconditions;
import app.purchase2.PelvoFenRepository;

public abstract class AdvertisingProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if RepositoryModule returns null.
     */
    public static PelvoFenRepository provide() {
        return (PelvoFenRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePelvoFenRepository());
    }
}
