package app.search5;

import di.EntryPointMarker;
import di.Provisions;

/**
 * Provides the class name of the search view model.
 */
public abstract class SearchViewModelProvider implements EntryPointMarker {
    public static String getSearchViewModel() {
        // The cast throws ClassCastException if the resolved value is not a String.
        return (String) Provisions.resolve(ViewModelClassNames.getViewModelClassName());
    }
}
