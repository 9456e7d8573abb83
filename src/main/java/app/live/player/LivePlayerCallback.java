package app.live.player;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Basic playback controls of the live stream player.
 */
public abstract class LivePlayerCallback {

    public abstract void stop();

    public abstract void start();

    public abstract void pause2();

    public abstract void resume();

    public abstract void setMuted(boolean muted);

    /**
     * Attaches the view the player renders into.
     */
    public abstract void attachView(TXCloudVideoView view);

    /**
     * Subclasses start at SOURCE quality unless they override this.
     */
    public VideoQuality getDefaultQuality() {
        return VideoQuality.SOURCE;
    }

    /** Called on current stream ID change */
    public void selectStream(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    /** Called on selected video quality change */
    public void setQuality(VideoQuality quality) {
        Intrinsics.checkNotNullParameter(quality, "quality");
    }
}
