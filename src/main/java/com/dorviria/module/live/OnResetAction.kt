package com.dorviria.module.live

/**
 * Single shared instance; invoking it on reset has no effect whatsoever.
 */
object OnResetAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
