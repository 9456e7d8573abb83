/*
 * Singleton LivePlayerCallback whose playback, mute and view overrides have empty bodies, while
 * default quality, stream selection and quality changes keep the base class behavior. attachView
 * still checks its argument, so a null view throws even here.
 */
package app.live.player;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** Callback that does nothing. */
public final class NoOpLivePlayerCallback extends LivePlayerCallback {
    public static final NoOpLivePlayerCallback INSTANCE = new NoOpLivePlayerCallback();

    @Override
    public void stop() {
    }

    @Override
    public void start() {
    }

    @Override
    public void pause2() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setMuted(boolean aMuted) {
    }

    @Override
    public void attachView(TXCloudVideoView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
