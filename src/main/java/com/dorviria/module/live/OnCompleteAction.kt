package com.dorviria.module.live

/**
 * Single shared instance; invoking it on complete has no effect whatsoever.
 */
object OnCompleteAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
