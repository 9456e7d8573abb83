package app.di;

import share.ShareRepository;

public abstract class WqRepositoryProvider implements na0.a_2 {

    public static ShareRepository provideWqRepository() {
        // A new ShareRepositoryImpl from newWqRepository, typed as ShareRepository.
        return (ShareRepository) e90.b_2.d(RepositoryModule.INSTANCE.newWqRepository());
    }
}
