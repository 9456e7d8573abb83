/*
 * Static factory returning the GoodsScreenActions built by RepositoryModule.newZmDataSource2,
 * throwing NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Preconditions;
import app.limitbuy3.GoodsScreenActions;

public abstract class HistoryProvider implements javax.inject.Provider {
    public static GoodsScreenActions provide() {
        return (GoodsScreenActions) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.newZmDataSource2());
    }
}
