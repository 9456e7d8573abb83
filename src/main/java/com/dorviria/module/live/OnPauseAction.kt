package com.dorviria.module.live

/**
 * Single shared instance; invoking it on pause has no effect whatsoever.
 */
object OnPauseAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
