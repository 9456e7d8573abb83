/*
 * Declares the injection entry point for LiveStreamingPipFragment members.
 */
package app.livestream;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingPipFragment;

public interface FragmentInjector {
    void injectFragment(LiveStreamingPipFragment fragment);
}
