// Stand-in for the Tencent LiteAV SDK's live player (a video device: native decoder and renderer, which don't run on the
// host): it keeps the stream it was asked to play and tells its observer that the stream plays, renders nothing,
// and answers a snapshot with a blank picture of its view's size. Compiled over the AAR's class of this name.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private String url;

    public V2TXLivePlayerImpl(Context context) {
    }

    /** The stream being played, or null. */
    public String getUrl() {
        return url;
    }

    @Override public void setObserver(V2TXLivePlayerObserver observer) { this.observer = observer; }
    @Override public int setRenderView(TXCloudVideoView view) { this.view = view; return 0; }
    @Override public int setRenderView(TextureView view) { return 0; }
    @Override public int setRenderView(SurfaceView view) { return 0; }
    @Override public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) { return 0; }
    @Override public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) { return 0; }

    @Override
    public int startPlay(String url) {
        this.url = url;
        V2TXLivePlayerObserver o = observer;
        if (o != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (url.equals(this.url)) o.onVideoPlaying(this, true, null);
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        url = null;
        return 0;
    }

    @Override public int isPlaying() { return url != null ? 1 : 0; }
    @Override public int pauseAudio() { return 0; }
    @Override public int resumeAudio() { return 0; }
    @Override public int pauseVideo() { return 0; }
    @Override public int resumeVideo() { return 0; }
    @Override public int setPlayoutVolume(int volume) { return 0; }
    @Override public int setCacheParams(float min, float max) { return 0; }
    @Override public int enableVolumeEvaluation(int intervalMs) { return 0; }

    @Override
    public int snapshot() {
        if (url == null) return -1;
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : 1;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : 1;
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        V2TXLivePlayerObserver o = observer;
        if (o != null) new Handler(Looper.getMainLooper()).post(() -> o.onSnapshotComplete(this, picture));
        return 0;
    }

    @Override public int enableCustomRendering(boolean enable, V2TXLiveDef.V2TXLivePixelFormat format, V2TXLiveDef.V2TXLiveBufferType type) { return 0; }
    @Override public int enableReceiveSeiMessage(boolean enable, int payloadType) { return 0; }
    @Override public void showDebugView(boolean show) { }
    @Override public int setProperty(String key, Object value) { return 0; }
}
