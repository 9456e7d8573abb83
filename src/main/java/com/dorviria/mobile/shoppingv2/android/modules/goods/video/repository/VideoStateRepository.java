/*
 * Implements VideoPlayerController with an in-memory ConcurrentHashMap from video id to
 * VideoState, plus one mute flag that starts true. Callers record states with setVideoState and
 * read them back as a state or a playback position. A missing id behaves like Unknown.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.goods.video2.VideoPlayerController;

public final class VideoStateRepository implements VideoPlayerController {

    /**
     * setVideoState checks for null before putting, and ConcurrentHashMap rejects null values as
     * well.
     */
    public final ConcurrentHashMap<Long, VideoState> states = new ConcurrentHashMap<>();
    public boolean muted = true;

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public VideoState getVideoState(long videoId) {
        VideoState videoState = this.states.get(Long.valueOf(videoId));
        return videoState == null ? VideoState.Unknown.instance : videoState;
    }

    @Override
    public void setMute(boolean muted) {
        this.muted = muted;
    }

    @Override
    public float getPlaybackPosition(long videoId) {
        VideoState videoState = this.states.get(videoId);
        // Ended, unknown and untracked videos start at zero; a countdown reports -1
        boolean atStart = Intrinsics.areEqual(videoState, VideoState.Ended.instance) || Intrinsics.areEqual(videoState, VideoState.Unknown.instance) || videoState == null;
        if (atStart) {
            return 0.0f;
        }
        // Only the shared CountDown.instance matches here, since CountDown compares by identity.
        if (Intrinsics.areEqual(videoState, VideoState.CountDown.instance)) {
            return -1.0f;
        }
        // Example: after setVideoState(7, new Paused(12.5f)), getPlaybackPosition(7) returns 12.5.
        if (videoState instanceof VideoState.Paused) {
            return ((VideoState.Paused) videoState).getSeconds();
        }
        if (videoState instanceof VideoState.Playing) {
            return ((VideoState.Playing) videoState).getSeconds();
        }
        // Reached by any state none of the branches match, such as a CountDown object other than
        // CountDown.instance.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void setVideoState(long videoId, VideoState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.states.put(Long.valueOf(videoId), state);
    }
}
