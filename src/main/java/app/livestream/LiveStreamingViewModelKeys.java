/*
 * Supplies the LiveStreamingViewModel class name as a key string.
 */
package app.livestream;

public abstract class LiveStreamingViewModelKeys {
    public static String getViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingViewModel";
    }
}
