package app.live.player;

import kotlinx.coroutines.flow.Flow;

/**
 * Resolves stream ID to video URL
 */
public interface StreamUrlProvider {

    /**
     * Resolves stream ID to stream URL
     *
     * @param streamId Stream URL identifier
     */
    Flow resolveUrl(String streamId);
}
