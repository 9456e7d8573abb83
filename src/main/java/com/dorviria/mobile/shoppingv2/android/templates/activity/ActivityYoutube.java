/*
 * Abstract base for screens that host a YouTube player; subclasses supply the player provider.
 * When initialization fails, a user-recoverable error shows the library's dialog under request
 * code 1, and any other failure shows a long toast.
 */
package com.dorviria.mobile.shoppingv2.android.templates.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.dorviria.mobile.shoppingv2.android.R;

public abstract class ActivityYoutube extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener {

    public abstract YouTubePlayer.Provider getYouTubePlayer();

    @Override
    public void a() {

    }

    @Override
    public void g() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and resultCode is not checked, so initialization is
        // retried even after the dialog is cancelled. Any further failure comes back to
        // onInitializationFailure.
        switch (requestCode) {

            case 1:
                // Request code 1 comes back from the recoverable error dialog
                getYouTubePlayer().initialize("YOUR_YOUTUBE_API_KEY", this);
                break;
        }
    }

    @Override
    public void onLoaded(String play_id) {
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        errorReason.toString();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        if (error.isUserRecoverableError()) {
            error.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, R.string.vod_play_youtube_error_initialize, Toast.LENGTH_LONG).show();
        }
    }
}
