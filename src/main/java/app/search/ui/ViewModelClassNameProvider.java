/*
 * Returns ViewModelClassNameHolder's class name after passing it through Dagger's non-null check
 * for provided values.
 */
package app.search.ui;

public abstract class ViewModelClassNameProvider implements javax.inject.Provider {
    public static String getViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassNameHolder.getViewModelClassName());
    }
}
