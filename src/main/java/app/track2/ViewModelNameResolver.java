/*
 * Returns the ViewModelNames class name string, passed through Dagger's non-null check for
 * provided values.
 */
package app.track2;

public abstract class ViewModelNameResolver implements javax.inject.Provider {
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
    }
}
