// Stand-in for the Privobex media SDK's ad player (an ad service, not rebuilt): it plays no ads and takes no commands.
package io.privobex.android.sdk.media;

public class AdPlaybackCallback extends PlaybackCallback {

    public AdPlaybackCallback(PrivobexMediaService service) {
        super(service);
    }
}
