package com.dorviria.module.live

/**
 * Single shared instance; invoking it on show has no effect whatsoever.
 */
object OnShowAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
