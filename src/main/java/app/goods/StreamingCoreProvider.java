/*
 * Gives its implementers one way to hand out a streaming core object.
 */
package app.goods;

import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore;

public interface StreamingCoreProvider {
    MomoStreamingCore getStreamingCore();
}
