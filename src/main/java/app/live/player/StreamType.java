package app.live.player;

/**
 * Two kinds only, so any switch over it must cover both.
 */
public enum StreamType {
    /** Live stream */
    LIVE,
    /** Stream for VOD use */
    VOD
}
