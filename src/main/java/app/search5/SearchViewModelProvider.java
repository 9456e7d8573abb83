package app.search5;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the class name of the search view model.
 */
public abstract class SearchViewModelProvider implements Provider {
    public static String getSearchViewModel() {
        // The cast throws ClassCastException if the resolved value is not a String.
        return (String) Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
