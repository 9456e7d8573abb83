/*
 * Adapts the media session controller attached to a FragmentActivity to
 * MediaController.MediaPlayerControl. An internal callback caches the latest metadata and playback
 * state, and the getters read those caches. When playing, position is extrapolated from elapsed
 * realtime and playback speed. seekTo records a target and a pending flag, and the callback runs
 * onSeekDone when the state changes while reporting that exact position. Construction registers
 * the callback and a lifecycle observer, and release, run on the activity's onPause, removes both.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.MediaController;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PlayerControlV2
    implements MediaController.MediaPlayerControl,
               DefaultLifecycleObserver {

    public final FragmentActivity activity;
    public final MediaControllerCompat mediaController;
    public MediaMetadataCompat metadata;
    public PlaybackStateCompat playbackState;
    /**
     * Defaults to the shared no-op, so the callback can invoke it without a null check. The setter
     * rejects null.
     */
    public Function0<Unit> onSeekDone = NoOpAction.instance;
    /**
     * Set to true together with seekTarget by seekTo. Cleared only by the callback once the seek
     * is seen to land.
     */
    public boolean seekPending;
    public int seekTarget;
    public final MediaControllerCompat.Callback callback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Null metadata is ignored, so the previous cache is kept.
            if (metadata == null) {
                return;
            }
            setMetadataOf(PlayerControlV2.this, metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            if (state == null) {
                return;
            }
            final int newState = state.getState();
            final PlaybackStateCompat lastState = getPlaybackStateOf(PlayerControlV2.this);
            // onSeekDone fires once per seek, only on a real state change while a seek is pending.
            // The position reported by the new state is compared, because the new one is stored
            // afterwards. It must equal seekTarget exactly.
            final boolean isSameState = lastState != null && newState == lastState.getState();
            if (!isSameState &&
                isSeekPending() &&
                state.getPosition() == seekTarget) {
                setSeekPending(false);
                getOnSeekDone().invoke();
            }
            setPlaybackStateOf(PlayerControlV2.this, state);
        }

    };

    public PlayerControlV2(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNull(fragmentActivity, "fragmentActivity");
        activity = fragmentActivity;
        // The activity must already have a controller set, because the following lines call
        // methods on it directly.
        mediaController = MediaControllerCompat.getMediaController(activity);
        activity.getLifecycle().addObserver(this);
        // Seeds the caches through the callback before registering it. seekPending is still false,
        // so onSeekDone cannot fire here.
        callback.onPlaybackStateChanged(mediaController.getPlaybackState());
        callback.onMetadataChanged(mediaController.getMetadata());
        mediaController.registerCallback(callback);
        metadata = mediaController.getMetadata();
        playbackState = mediaController.getPlaybackState();
    }

    public final boolean isAtSeekTarget() {
        // Uses the extrapolated position. While playing, it matches the target only at the exact
        // millisecond.
        return getCurrentPosition() == seekTarget;
    }

    public final boolean isSeekPending() {
        return seekPending;
    }

    public final Function0<Unit> getOnSeekDone() {
        return onSeekDone;
    }

    public final void setOnSeekDone(final Function0<Unit> onSeekDone) {
        Intrinsics.checkNotNull(onSeekDone, "<set-?>");
        this.onSeekDone = onSeekDone;
    }

    public final void setSeekPending(final boolean seekPending) {
        this.seekPending = seekPending;
    }

    public final long getLiveTimestamp() {
        final Bundle extras = playbackState != null ? playbackState.getExtras() : null;
        // The base is the "live_date_time" extra, or 0 when there is no state or no extras.
        long videoLiveDate = (extras != null ? extras.getLong("live_date_time") : 0L);
        // 若直播影片正在播放，按照影片已播放時間累計直播時間
        final PlaybackStateCompat playbackState = this.playbackState;
        // 3 is PlaybackStateCompat.STATE_PLAYING. Time is added only while playing.
        final boolean isPlaying = playbackState != null && playbackState.getState() == 3;
        if (isPlaying) {
            final long timePassed = SystemClock.elapsedRealtime() -
                (playbackState != null ? playbackState.getLastPositionUpdateTime() : 0L);
            final PlaybackStateCompat state = this.playbackState;
            final float speedRatio = state == null ? 0.0F : state.getPlaybackSpeed();
            // Elapsed time is scaled by speed. For example, 2000 ms since the last update at speed
            // 0.5 adds 1000.
            final long newPlayTime = (long) (timePassed * speedRatio);
            videoLiveDate += newPlayTime;
        }
        return videoLiveDate;
    }

    public final long getDurationMillis() {
        // Reads the standard duration key in milliseconds, or 0 when no metadata has arrived yet.
        return metadata == null ? 0L : metadata.getLong("android.media.metadata.DURATION");
    }

    @Override
    public void pause() {
        mediaController.getTransportControls().pause();
    }

    @Override
    public void seekTo(final int position) {
        // Target and flag are stored before the transport call so the callback can match the state
        // that reports the new position.
        seekTarget = position;
        seekPending = true;
        mediaController.getTransportControls().seekTo((long) position);
    }

    @Override
    public void start() {
        mediaController.getTransportControls().play();
    }

    @Override
    public boolean isPlaying() {
        return playbackState != null && playbackState.getState() == 3;
    }

    @Override
    public int getBufferPercentage() {
        long bufferedPosition = 0L;
        if (playbackState != null) {
            bufferedPosition = playbackState.getBufferedPosition();
        }
        final long duration = getDuration();
        // Zero duration reports 100. Otherwise buffered 30000 of 120000 ms gives 30000*100/120000
        // = 25.
        return (int) (duration == 0L ? 100L : bufferedPosition * 100 / duration);
    }

    @Override
    public int getCurrentPosition() {
        long currentPosition = 0L;
        if (playbackState != null) {
            currentPosition = playbackState.getPosition();
        }
        // Same extrapolation as getLiveTimestamp. For example, position 10000, 1500 ms since the
        // update and speed 1.0 give 11500.
        if (getStateCode() != null && getStateCode().intValue() == PlaybackStateCompat.STATE_PLAYING) {
            final long timePassed = (int) (SystemClock.elapsedRealtime() -
                (playbackState != null ? playbackState.getLastPositionUpdateTime() : 0L));
            currentPosition += (long) (timePassed * (
                (playbackState != null ? playbackState.getPlaybackSpeed() : 0.0F)));
        }
        // Narrowed to int milliseconds, which covers about 24.8 days of media.
        return (int)currentPosition;
    }

    @Override
    public int getDuration() {
        return metadata == null ? 0 : (int) metadata.getLong("android.media.metadata.DURATION");
    }

    @Override
    public boolean canSeekBackward() {
        // Both directions depend only on ACTION_SEEK_TO. Before any state is known, this returns
        // true.
        return !(playbackState != null && (playbackState.getActions() & PlaybackStateCompat.ACTION_SEEK_TO) == 0L);
    }

    @Override
    public boolean canSeekForward() {
        return !(playbackState != null && (playbackState.getActions() & PlaybackStateCompat.ACTION_SEEK_TO) == 0L);
    }

    @Override
    public int getAudioSessionId() {
        // Not supported, so callers must not ask for an audio session.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /**
     * After this call the caches stop updating and the instance is no longer a lifecycle observer.
     */
    public final void release() {
        mediaController.unregisterCallback(callback);
        activity.getLifecycle().removeObserver(this);
    }

    public final Integer getStateCode() {
        return playbackState == null ? null : playbackState.getState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNull(owner, "owner");
        // Runs on the first pause. Nothing re-registers on resume, so a paused owner needs a new
        // instance.
        release();
    }

    /**
     * Static accessors through which the anonymous callback reads and writes the outer instance's
     * caches.
     */
    public static final void setMetadataOf(
        PlayerControlV2 playerControlV2,
        MediaMetadataCompat mediaMetadataCompat) {
        playerControlV2.metadata = mediaMetadataCompat;
    }

    public static final PlaybackStateCompat getPlaybackStateOf(
        PlayerControlV2 playerControlV2) {
        return playerControlV2.playbackState;
    }

    public static final void setPlaybackStateOf(
        PlayerControlV2 playerControlV2,
        PlaybackStateCompat playbackStateCompat) {
        playerControlV2.playbackState = playbackStateCompat;
    }

}
