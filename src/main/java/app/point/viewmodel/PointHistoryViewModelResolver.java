/*
 * Returns the point history view model name after passing it through Dagger's non-null check for
 * provided values.
 */
package app.point.viewmodel;

public abstract class PointHistoryViewModelResolver implements javax.inject.Provider {
    public static String getViewModelName(){
        return dagger.internal.Preconditions.checkNotNullFromProvides(PointHistoryViewModelName.getViewModelName());
    }
}
