/*
 * Provides the search result view model class name from SearchResultViewModelNames, passed through
 * Dagger's provides null check, which throws on null.
 */
package search.result.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ViewModelClassResolver implements Provider {
    public static String getViewModelClass() {
        return (String) Preconditions.checkNotNullFromProvides(SearchResultViewModelNames.getViewModelClassName());
    }
}
