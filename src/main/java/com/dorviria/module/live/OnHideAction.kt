package com.dorviria.module.live

/**
 * Single shared instance; invoking it on hide has no effect whatsoever.
 */
object OnHideAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
