// Stand-in for the Privobex media SDK's playback callback base (the SDK can't be had): a media session callback the
// service swaps between content and ads.
package io.privobex.android.sdk.media;

import android.support.v4.media.session.MediaSessionCompat;

public abstract class PlaybackCallback extends MediaSessionCompat.Callback {
    protected final PrivobexMediaService service;

    protected PlaybackCallback(PrivobexMediaService service) {
        this.service = service;
    }
}
