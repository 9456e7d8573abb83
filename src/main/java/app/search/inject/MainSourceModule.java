package app.search.inject;

import app.search5.SearchNavigator;

import provision.ClassLoader;

import binding.EntryPointMarker;

public abstract class MainSourceModule implements EntryPointMarker {
    public static SearchNavigator provideMainSource() {
        // Always provides the shared SearchPageNavigator instance.
        return (SearchNavigator) ClassLoader.get(SearchSourceFactory.INSTANCE.getMainSource());
    }
}
