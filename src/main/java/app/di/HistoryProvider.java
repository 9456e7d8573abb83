package app.di;

import dagger.internal.Preconditions;
import app.limitbuy3.GoodsScreenActions;

public abstract class HistoryProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if RepositoryModule returns null.
     */
    public static GoodsScreenActions provide() {
        return (GoodsScreenActions) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGoodsScreenActions());
    }
}
