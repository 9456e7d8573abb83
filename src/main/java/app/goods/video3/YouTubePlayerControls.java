/*
 * Builds a custom control overlay for a YouTube player view and keeps its icons in step with the
 * player. The constructor inflates the overlay, wraps its container in a FadeViewHelper, registers
 * a state listener, the seek bar and the fade helper on the player view, routes seek bar drags to
 * seekTo, and gives the panel, play button and volume button their own debounced click listeners.
 * isPlaying follows player state events, while muted starts true and is changed by the mute
 * listener through the static accessors or by setMuted.
 */
package app.goods.video3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import app.binding.PlayerControlsBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.FadeViewHelper;

public final class YouTubePlayerControls {
    public final YouTubePlayer youTubePlayer;
    /**
     * Called instead of play when the user taps play while not playing; starting playback is left
     * to it.
     */
    public final Function0 onPlayClicked;
    /**
     * Receives the new muted value after each accepted mute tap.
     */
    public final Function1 onMuteChanged;
    public final PlayerControlsBinding binding;
    public final FadeViewHelper controlsUi;
    /**
     * Starts false; only PLAYING, PAUSED and ENDED events change it.
     */
    public boolean isPlaying;
    /**
     * Starts true; the constructor does not refresh the volume icon, so the layout's initial image
     * stays until the first change.
     */
    public boolean muted;
    public final AbstractYouTubePlayerListener playerListener;

    public YouTubePlayerControls(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer, Function0 onPlayClicked, Function1 onMuteChanged) {
        Intrinsics.checkNotNullParameter(youTubePlayerView, "youTubePlayerView");
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        Intrinsics.checkNotNullParameter(onPlayClicked, "onPlayClicked");
        Intrinsics.checkNotNullParameter(onMuteChanged, "onMuteChanged");
        this.youTubePlayer = youTubePlayer;
        this.onPlayClicked = onPlayClicked;
        this.onMuteChanged = onMuteChanged;
        PlayerControlsBinding inflate = PlayerControlsBinding.bind(
                View.inflate(youTubePlayerView.getContext(), R.layout.custom_player_ui, null)
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "bind(\n        View.infla\u2026om_player_ui, null)\n    )");
        this.binding = inflate;

        ConstraintLayout controlsContainer = this.binding.controlsContainer;
        Intrinsics.checkNotNullExpressionValue(controlsContainer, "binding.controlsContainer");
        this.controlsUi = new FadeViewHelper(controlsContainer);
        this.muted = true;

        this.playerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                Intrinsics.checkNotNullParameter(state, "state");

                // isPlaying is updated before the icon is set from the reported state.
                YouTubePlayerControls.this.handlePlayerState(state);
                YouTubePlayerControls.this.updatePlayIcon(state == PlayerState.PLAYING);
            }
        };
        youTubePlayerView.addYouTubePlayerListener(this.playerListener);
        YouTubePlayerSeekBar youTubePlayerSeekBar = this.binding.seekBar;
        Intrinsics.checkNotNullExpressionValue(youTubePlayerSeekBar, "binding.seekBar");
        // The seek bar and fade helper are player listeners too, so they receive the same player
        // events directly.
        youTubePlayerView.addYouTubePlayerListener(youTubePlayerSeekBar);
        youTubePlayerView.addYouTubePlayerListener(controlsUi);

        this.binding.seekBar.setYoutubePlayerSeekBarListener(new YouTubePlayerSeekBarListener() {
            @Override
            public void seekTo(float time) {
                // Seek bar drags are forwarded to the player unchanged.
                YouTubePlayerControls.this.youTubePlayer.seekTo(time);
            }
        });

        // Each control ignores repeated taps within 700 ms
        YouTubePlayerControls controls = this;
        View panel = binding.panel;
        // Each button gets its own LongRef, so the 700 ms windows are separate: a tap on play does
        // not block a mute tap.
        LongRef lastPanelClick = new LongRef();
        panel.setOnClickListener(new ControlsToggleClickListener(lastPanelClick, 700L, controls));
        View playPauseButton = binding.playPauseButton;
        LongRef lastPlayClick = new LongRef();
        playPauseButton.setOnClickListener(new PlayPauseClickListener(lastPlayClick, 700L, controls));
        View volumeControl = binding.volumeControl;
        LongRef lastMuteClick = new LongRef();
        volumeControl.setOnClickListener(new MuteClickListener(lastMuteClick, 700L, controls));
    }

    /**
     * Static accessors used by the click listener classes to read and change this object's state.
     */
    public static final FadeViewHelper getControlsUi(YouTubePlayerControls controls) {
        return controls.controlsUi;
    }

    public static final Function1 getOnMuteChanged(YouTubePlayerControls controls) {
        return controls.onMuteChanged;
    }

    public static final YouTubePlayer getYouTubePlayer(YouTubePlayerControls controls) {
        return controls.youTubePlayer;
    }

    public static final boolean isMuted(YouTubePlayerControls controls) {
        return controls.muted;
    }

    public static final void onPlayButtonClick(YouTubePlayerControls controls) {
        controls.togglePlayback();
    }

    public static final void setMutedFlag(YouTubePlayerControls controls, boolean muted) {
        controls.muted = muted;
    }

    public static final void refreshPlayIcon(YouTubePlayerControls controls, boolean playing) {
        controls.updatePlayIcon(playing);
    }

    public static final void applyPlayerState(YouTubePlayerControls controls, PlayerState state) {
        controls.handlePlayerState(state);
    }

    public static final void refreshMuteIcon(YouTubePlayerControls controls, boolean isMuted) {
        controls.updateMuteIcon(isMuted);
    }

    /**
     * Returns the inflated overlay root for the host to place over the player.
     */
    public final View getRootView() {
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Example: after a tap while playing, pause is requested but isPlaying stays true until the
     * PAUSED event arrives, so another accepted tap before that event calls pause again.
     */
    public final void togglePlayback() {
        if (isPlaying) {
            youTubePlayer.pause();
        } else {
            onPlayClicked.invoke();
        }
    }

    /**
     * Changes only the flag and icon; unlike a mute tap, it neither calls the player nor notifies
     * onMuteChanged.
     */
    public final void setMuted(boolean isMuted) {
        muted = isMuted;
        updateMuteIcon(muted);
    }

    public final void updatePlayIcon(boolean playing) {
        int resId = playing ? R.drawable.ic_live_pause : R.drawable.ic_live_play;
        binding.playPauseButton.setImageResource(resId);
    }

    public final void handlePlayerState(PlayerState state) {
        // Any other state leaves isPlaying unchanged.
        switch (state) {
            case PLAYING:
                isPlaying = true;
                break;
            case PAUSED:
            case ENDED:
                isPlaying = false;
                break;
        }
        updatePlayIcon(!isPlaying);
    }

    public final void updateMuteIcon(boolean isMuted) {
        int resId = isMuted ? R.drawable.ic_live_mute : R.drawable.ic_live_unmute;
        binding.volumeControl.setImageResource(resId);
    }
}
