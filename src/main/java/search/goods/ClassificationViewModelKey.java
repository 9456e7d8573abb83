package search.goods;

import daggerinternal.ClassLoader;

import daggerproviders.EntryPointMarker;

public abstract class ClassificationViewModelKey implements EntryPointMarker {
    public static String getViewModelKey() {
        // Fails fast if the provided name is ever null.
        return (String) ClassLoader.checkNotNullFromProvides(ClassificationViewModelNames.getViewModelName());
    }
}
