package app.sync

/**
 * Outcome of adding goods to or removing them from the track list.
 */
abstract class TrackResult {

    /** The server's tracked state after the request. */
    class Success(val tracked: Boolean) : TrackResult() {
        val isTracked: Boolean get() = tracked
        val data: Boolean get() = tracked
    }

    /** The server refused the request; [message] is its reason. */
    class Failure(val message: String) : TrackResult() {
        val error: String get() = message
        val data: String get() = message
    }

    /** The request itself failed. */
    class Error(val error: String) : TrackResult()

    /** The server answered with a code this app doesn't handle. */
    object Unknown : TrackResult()
}
