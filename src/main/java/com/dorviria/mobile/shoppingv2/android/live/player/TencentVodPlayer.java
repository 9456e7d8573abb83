/*
 * Wraps the SDK on-demand player behind the same LivePlayerCallback contract as the live player,
 * and reports state through playbackState only. start creates the player once and installs a
 * listener. The listener maps play event codes to Playing, Progress and Paused, and it logs every
 * event and every network status. Every other method goes through getPlayer(), which is null until
 * start runs, so start must be called first.
 */
package com.dorviria.mobile.shoppingv2.android.live.player;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.live.player.LivePlayerCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TencentVodPlayer extends LivePlayerCallback {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final Context context;
    public final MutableStateFlow playbackState;
    public TXVodPlayer player;

    public TencentVodPlayer(Context context, MutableStateFlow playbackState) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playbackState, "playbackState");
        this.context = context;
        this.playbackState = playbackState;
    }

    public void setMuted(boolean isMuted) {
        getPlayer().setMute(isMuted);
    }

    public void start() {
        // A second call keeps the existing player and its listener.
        if (this.player != null) {
            return;
        }
        TXVodPlayer newPlayer = new TXVodPlayer(this.context);
        newPlayer.setRenderMode(1);
        newPlayer.setVodListener(new ITXVodPlayListener() {
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                Long duration = null;
                // Codes 2006 and -2301 both map to Paused. Any other code changes no state but is
                // still logged below.
                switch (event) {
                    case 2004:
                        TencentVodPlayer.this.playbackState.setValue(PlaybackState.Playing.INSTANCE);
                        break;
                    case 2005:
                        MutableStateFlow state = TencentVodPlayer.this.playbackState;
                        long durationMs = 0;
                        // When param is null, progress and duration both become 0. Otherwise each
                        // is read as an int from the bundle and widened to long, and a missing key
                        // reads as 0. For example, a bundle holding 15000 and 60000 yields
                        // Progress(15000, 60000).
                        long progressMs = (param == null ? null : Long.valueOf((long) param.getInt("EVT_PLAY_PROGRESS_MS"))) == null ? 0 : param.getInt("EVT_PLAY_PROGRESS_MS");
                        if (param != null) {
                            durationMs = (long) param.getInt("EVT_PLAY_DURATION_MS");
                        }
                        if (param != null) {
                            duration = Long.valueOf(durationMs);
                        }
                        state.setValue(new PlaybackState.Progress(progressMs, duration == null ? 0 : durationMs));
                        break;
                    case 2006:
                        TencentVodPlayer.this.playbackState.setValue(PlaybackState.Paused.INSTANCE);
                        break;
                    case -2301:
                        TencentVodPlayer.this.playbackState.setValue(PlaybackState.Paused.INSTANCE);
                        break;
                }
                timber.log.Timber.Forest.d("onPlayEvent eventCode " + event + ", " + param);
            }

            public void onNetStatus(TXVodPlayer player, Bundle status) {
                timber.log.Timber.Forest.d("onNetStatus " + status);
            }
        });
        this.player = newPlayer;
    }

    public void stop() {
        // Sets Paused itself right after pausing, instead of waiting for a listener event.
        getPlayer().pause();
        this.playbackState.setValue(PlaybackState.Paused.INSTANCE);
    }

    public void attachView(TXCloudVideoView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getPlayer().setPlayerView(view);
    }

    public void pause2() {
        // The snapshot result is not used.
        getPlayer().snapshot(bitmap -> {
        });
    }

    public void resume() {
        // Stops playback without setting a state here. Any state change then depends on events
        // reaching the listener.
        getPlayer().stopPlay(true);
    }

    public final TXVodPlayer getPlayer() {
        return this.player;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
