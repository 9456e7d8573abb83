package goods.detail.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class GoodsDetailActivityViewModelLookup implements Provider {
    public static String getResolvedViewModelName() {
        // Passes the activity view model name through Preconditions.checkNotNullFromProvides and returns the result.
        return Preconditions.checkNotNullFromProvides(GoodsDetailActivityViewModelName.getViewModelName());
    }
}
