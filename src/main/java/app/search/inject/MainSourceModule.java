/*
 * Supplies the main SearchNavigator, the single SearchPageNavigator instance returned by
 * SearchSourceFactory, with Dagger's non-null check applied.
 */
package app.search.inject;

import app.search5.SearchNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MainSourceModule implements Provider {
    public static SearchNavigator provideMainSource() {
        return (SearchNavigator) Preconditions.checkNotNullFromProvides(SearchSourceFactory.INSTANCE.getMainSource());
    }
}
