/*
 * Writes the given streaming core straight into the fragment's streamingCore field, replacing any
 * earlier value.
 */
package app.livestream;

import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore;
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingPipFragment;

public abstract class StreamingCoreBinder {

    public static void bindStreamingCore(LiveStreamingPipFragment fragment,
            MomoStreamingCore core) {
        fragment.streamingCore = core;
    }
}
