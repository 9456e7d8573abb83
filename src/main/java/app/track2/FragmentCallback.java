/*
 * Callback that receives an AddOrModifyTrackListFragment through its single method.
 */
package app.track2;

public interface FragmentCallback {
    void onFragment(AddOrModifyTrackListFragment fragment);
}
