package app.hotsale3;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

import javax.inject.Provider;

/**
 * The result of Preconditions.resolve is cast to String, so any other result type throws
 * ClassCastException.
 */
public abstract class HotSaleViewModelProvider implements Provider {
    @Nullable
    public static String resolveViewModelClass() {
        return (String) Preconditions.checkNotNullFromProvides(HotSaleViewModelNames.getViewModelClassName());
    }
}
