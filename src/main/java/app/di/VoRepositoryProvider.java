package app.di;

import app.delivery.DeliveryApi;

public abstract class VoRepositoryProvider implements na0.a_2 {

    public static DeliveryApi provideVoRepository() {
        // A new DeliveryApiImpl from newVoRepository, typed as DeliveryApi.
        return (DeliveryApi) e90.b_2.d(RepositoryModule.INSTANCE.newVoRepository());
    }
}
