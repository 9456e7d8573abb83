package com.dorviria.module.live

/**
 * Single shared instance; invoking it on close has no effect whatsoever.
 */
object OnCloseAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
