package app.time

/**
 * Source of the current wall-clock time, in milliseconds since the epoch.
 */
class Clock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
