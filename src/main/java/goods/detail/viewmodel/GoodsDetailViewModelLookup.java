package goods.detail.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class GoodsDetailViewModelLookup implements Provider {
    public static String getResolvedViewModelName() {
        // Passes the goods view model name through Preconditions.checkNotNullFromProvides and returns the result.
        return Preconditions.checkNotNullFromProvides(GoodsDetailViewModelName.getViewModelName());
    }
}
