/*
 * Returns the TrackListViewModel name after Dagger's not-null check for provided values.
 */
package app.track2;

public abstract class TrackListViewModelRef implements javax.inject.Provider {
    public static String resolveViewModel() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(TrackListViewModelName.viewModelName());
    }
}
