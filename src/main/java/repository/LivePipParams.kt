/*
 * Holds a live id, ratio, source rect and an enterNow flag, false by default.
 */
package repository;

data class LivePipParams(
    val liveId: String,
    val ratio: ViewportSize,
    val rect: LiveSourceRectHint,
    val enterNow: Boolean = false
)
