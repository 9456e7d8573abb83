package com.dorviria.module.live

/**
 * Single shared instance; a retry request passed here does nothing at all.
 */
object OnRetryAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
