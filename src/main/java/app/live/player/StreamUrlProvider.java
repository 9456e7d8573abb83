package app.live.player;

import qb0.g_2;

/**
 * Resolves stream ID to video URL
 */
public interface StreamUrlProvider {

    /**
     * Resolves stream ID to stream URL
     *
     * @param streamId Stream URL identifier
     */
    g_2 resolveUrl(String streamId);
}
