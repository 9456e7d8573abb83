package app.hotsale3;

import app.signin2.ClassLoader;

import org.jetbrains.annotations.Nullable;

import providers.EntryPointMarker;

/**
 * The result of ClassLoader.resolve is cast to String, so any other result type throws
 * ClassCastException.
 */
public abstract class HotSaleViewModelProvider implements EntryPointMarker {
    @Nullable
    public static String resolveViewModelClass() {
        return (String) ClassLoader.resolve(HotSaleViewModelNames.getViewModelClassName());
    }
}
