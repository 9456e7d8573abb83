// Stand-in for the Privobex media SDK's content player (the SDK and its player can't be had): it renders nothing and
// only keeps the session's playback state (the media asked for, playing, paused, stopped), as its controllers see it.
package io.privobex.android.sdk.media;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class ContentPlaybackCallback extends PlaybackCallback {

    public ContentPlaybackCallback(PrivobexMediaService service) {
        super(service);
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        service.mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId).build());
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPlay() {
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPause() {
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void onStop() {
        setState(PlaybackStateCompat.STATE_STOPPED);
    }

    private void setState(int state) {
        service.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
    }
}
