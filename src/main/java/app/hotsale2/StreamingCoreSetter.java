/*
 * Writes the given core straight into the fragment's streamingCore field, with no checks on either
 * argument.
 */
package app.hotsale2;

import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore;

public abstract class StreamingCoreSetter {
    public static void setStreamingCore(LiveStreamingFragment instance, MomoStreamingCore core) {
        instance.streamingCore = core;
    }
}
