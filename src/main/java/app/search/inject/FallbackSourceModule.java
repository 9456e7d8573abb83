package app.search.inject;

import app.search5.SearchNavigator;

import provision.ClassLoader;

import binding.EntryPointMarker;

public abstract class FallbackSourceModule implements EntryPointMarker {
    public static SearchNavigator provideFallbackSource() {
        // Yields a new fallback navigator on every call.
        return (SearchNavigator) ClassLoader.get(SearchSourceFactory.INSTANCE.createFallbackSource());
    }

}
