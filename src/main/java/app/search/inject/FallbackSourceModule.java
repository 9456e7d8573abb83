/*
 * Supplies the fallback SearchNavigator, a new SearchNavigatorImpl from SearchSourceFactory, with
 * Dagger's non-null check applied.
 */
package app.search.inject;

import app.search5.SearchNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class FallbackSourceModule implements Provider {
    public static SearchNavigator provideFallbackSource() {
        return (SearchNavigator) Preconditions.checkNotNullFromProvides(SearchSourceFactory.INSTANCE.createFallbackSource());
    }

}
