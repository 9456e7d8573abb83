/*
 * Static factory that builds a PushStateRepository from the PushApi service and GoodsScreenActions
 * via RepositoryModule.newVuRepository. A null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import app.limitbuy3.GoodsScreenActions;
import app.push2.PushStateRepository;
import api.service.PushApi;

public abstract class StoreListProvider implements javax.inject.Provider {
    public static PushStateRepository provide(PushApi pushApi, GoodsScreenActions goodsScreenActions) {
        return (PushStateRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newVuRepository(pushApi, goodsScreenActions));
    }
}
