package app.search.ui;

import javax.inject.Provider;

public abstract class SearchCategoryLimitViewModelResolver implements Provider {
    public static String resolveViewModelName() {
        // Passes the class name through Preconditions.checkNotNullFromProvides and casts the result to String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(SearchCategoryLimitViewModelClassName.viewModelClassName());
    }
}
