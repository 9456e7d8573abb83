package app.di;

import app.goods4.GoodsRemoteDataSource;

public abstract class SessionRepositoryProvider implements na0.a_2 {

    public static GoodsRemoteDataSource provideSessionRepository() {
        // A new GoodsRepository from newZpRepository, exposed as GoodsRemoteDataSource.
        return (GoodsRemoteDataSource) e90.b_2.d(RepositoryModule.INSTANCE.newZpRepository());
    }
}
