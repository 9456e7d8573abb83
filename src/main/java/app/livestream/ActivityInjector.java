/*
 * Declares the injection entry point for LiveStreamingActivity members.
 */
package app.livestream;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingActivity;

public interface ActivityInjector {
    void injectActivity(LiveStreamingActivity activity);
}
