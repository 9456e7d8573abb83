/*
 * Returns the full-site view model's class name, failing through checkNotNullFromProvides if the
 * supplied name were null.
 */
package app.search.presenter;

public abstract class ViewModelClassLookup implements javax.inject.Provider {
    public static String resolveViewModelClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassNames.getFullSiteViewModelClassName());
    }
}
