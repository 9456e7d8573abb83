/*
 * Returns the fully qualified TrackListViewModel class name as a constant string.
 */
package app.track2;

public abstract class TrackListViewModelName {

    public static String viewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.track.TrackListViewModel";
    }
}
