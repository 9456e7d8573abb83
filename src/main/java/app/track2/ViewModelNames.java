/*
 * Returns a constant string: the fully qualified AddOrModifyTrackListViewModel class name.
 */
package app.track2;

public abstract class ViewModelNames {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel";
    }
}
