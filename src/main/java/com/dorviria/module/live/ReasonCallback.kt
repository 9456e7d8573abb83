package com.dorviria.module.live

/**
 * Single shared instance; the reason code passed in is always ignored.
 */
object ReasonCallback : (Int) -> Unit {
    override fun invoke(reason: Int) {
        // to do nothing
    }
}
