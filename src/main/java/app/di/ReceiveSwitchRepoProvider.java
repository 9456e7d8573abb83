/*
 * Static factory returning the ReceiveSwitchRepo built by RepositoryModule.newCvRepository,
 * throwing NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.member.receive.ReceiveSwitchRepo;

public abstract class ReceiveSwitchRepoProvider implements javax.inject.Provider {
    public static ReceiveSwitchRepo provide() {
        return (ReceiveSwitchRepo) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newCvRepository());
    }
}
