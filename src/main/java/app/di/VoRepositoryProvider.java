/*
 * Supplies DeliveryApi from RepositoryModule.newVoRepository, a new DeliveryApiImpl on each call,
 * and throws on a null result.
 */
package app.di;

import app.delivery.DeliveryApi;

public abstract class VoRepositoryProvider implements javax.inject.Provider {

    public static DeliveryApi provideVoRepository() {
        return (DeliveryApi) dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newVoRepository());
    }
}
