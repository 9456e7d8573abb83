package com.dorviria.module.live

/**
 * Single shared instance; calling it on dismiss has no effect at all.
 */
object OnDismissAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
