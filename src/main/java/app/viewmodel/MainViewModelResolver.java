/*
 * Returns the main view model class name after Dagger's non-null check for provided values.
 */
package app.viewmodel;

public abstract class MainViewModelResolver implements javax.inject.Provider {
    public static String resolve() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelName.getClassName());
    }

}
