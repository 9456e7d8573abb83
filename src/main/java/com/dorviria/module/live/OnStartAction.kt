package com.dorviria.module.live

/**
 * Single shared instance; invoking it on start has no effect whatsoever.
 */
object OnStartAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
