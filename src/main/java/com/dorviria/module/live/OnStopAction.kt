package com.dorviria.module.live

/**
 * Single shared instance; invoking it on stop has no effect whatsoever.
 */
object OnStopAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
