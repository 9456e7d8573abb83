/*
 * Wraps the SDK live player behind the LivePlayerCallback contract. start creates the player once
 * and installs an observer. The observer turns SDK callbacks into PlaybackState values on the
 * playbackState flow, and snapshot bitmaps into values on snapshotState. selectStream and
 * setQuality store the stream id and the quality, and getStreamUrl builds from them the FLV URL
 * that startPlay receives. start must run before every other method, because the others call
 * getPlayer(), which returns null until start has run.
 */
package com.dorviria.mobile.shoppingv2.android.live.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.live.VideoQuality;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.core.AppConfig;
import app.core.Environment2;

import kotlin.NoWhenBranchMatchedException;

import app.live.player.LivePlayerCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TencentLivePlayer extends LivePlayerCallback {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final Context context;
    public final MutableStateFlow playbackState;
    public V2TXLivePlayer player;
    public final MutableStateFlow snapshotState;
    public String streamId;
    public VideoQuality quality;

    public TencentLivePlayer(Context context, MutableStateFlow playbackState, MutableStateFlow snapshotState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playbackState, "playbackState");
        Intrinsics.checkNotNullParameter(snapshotState, "snapshotState");
        this.context = context;
        this.playbackState = playbackState;
        this.snapshotState = snapshotState;
        this.streamId = "";
        this.quality = VideoQuality.SOURCE;
    }

    @Override
    public VideoQuality getDefaultQuality() {
        return this.quality;
    }

    @Override
    public void start() {
        // A second call to start keeps the existing player, so no second observer is installed.
        if (this.player != null) {
            return;
        }
        final V2TXLivePlayer newPlayer = new V2TXLivePlayerImpl(this.context);
        newPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        newPlayer.setObserver(new V2TXLivePlayerObserver() {
            // Each callback replaces the flow value, and the callback that fires last wins. The
            // message and extra bundle are dropped, so collectors see only the code.
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                TencentLivePlayer.this.playbackState.setValue(new PlaybackState.Warning(code));
            }

            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                TencentLivePlayer.this.playbackState.setValue(new PlaybackState.Error(code));
            }

            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                TencentLivePlayer.this.playbackState.setValue(PlaybackState.Loading.INSTANCE);
            }

            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                TencentLivePlayer.this.playbackState.setValue(PlaybackState.Playing.INSTANCE);
            }

            // The bitmap requested by snapshot() in pause2 arrives here, on the separate
            // snapshotState flow.
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap bitmap) {
                TencentLivePlayer.this.snapshotState.setValue(bitmap);
            }

            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                TencentLivePlayer.this.playbackState.setValue(PlaybackState.Connected.INSTANCE);
            }
        });
        this.player = newPlayer;
    }

    @Override
    public void stop() {
        // Pauses audio and video without calling stopPlay and without updating playbackState.
        getPlayer().pauseAudio();
        getPlayer().pauseVideo();
    }

    @Override
    public void selectStream(String streamId) {
        Intrinsics.checkNotNullParameter(streamId, "id");
        // The id is stored before playing, so a later setQuality can rebuild the URL for the same
        // stream.
        this.streamId = streamId;
        getPlayer().startPlay(getStreamUrl());
    }

    @Override
    public void setMuted(boolean isMuted) {
        if (isMuted) {
            // Volume 0 silences playback and 100 restores it. The previous volume is not
            // remembered, so unmuting always returns to 100.
            getPlayer().setPlayoutVolume(0);
        } else {
            getPlayer().setPlayoutVolume(100);
        }
    }

    @Override
    public void setQuality(VideoQuality quality) {
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.quality = quality;
        // Restarts only when isPlaying() returns 1. Otherwise the stored quality takes effect at
        // the next selectStream.
        if (getPlayer().isPlaying() == 1) {
            // This SDK has no switchStream, so the player stops and starts again on the new URL.
            getPlayer().stopPlay();
            getPlayer().startPlay(getStreamUrl());
        }
    }

    @Override
    public void attachView(TXCloudVideoView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getPlayer().setRenderView(view);
    }

    @Override
    public void pause2() {
        // Requests a frame capture. The result comes back through onSnapshotComplete rather than
        // from this call.
        getPlayer().snapshot();
    }

    @Override
    public void resume() {
        // Sets Stopped directly, because none of the observer callbacks above reports a stop.
        getPlayer().stopPlay();
        this.playbackState.setValue(PlaybackState.Stopped.INSTANCE);
    }

    public final V2TXLivePlayer getPlayer() {
        return this.player;
    }

    public final String getStreamUrl() {
        // The environment in AppConfig chooses between the dev host and the other host, and the
        // quality chooses the file suffix. For example, streamId "abc" at STANDARD gives the base
        // followed by "abc_standard.flv", and at SOURCE just "abc.flv". With the initial empty
        // streamId, the URL is the base plus ".flv".
        String base = AppConfig.instance.getEnvironment() == Environment2.Dev ? "https://livestream-dev-source.shop.example/live/" : "https://livestream-source.shop.example/live/";
        VideoQuality videoQuality = this.quality;
        String url = "";
        switch (videoQuality) {
            case SOURCE:
                url = base + this.streamId + ".flv";
                break;
            case STANDARD:
                url = base + this.streamId + "_standard.flv";
                break;
            case SMOOTH:
                url = base + this.streamId + "_smooth.flv";
                break;
            default:
                // This branch is reached only if a constant has no case above. It throws instead
                // of returning the empty URL.
                throw new NoWhenBranchMatchedException();
        }
        timber.log.Timber.Forest.tag("ShopStreaming").d(url);
        return url;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
