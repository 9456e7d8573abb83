package com.dorviria.module.live

/**
 * Single shared instance; invoking it on refresh has no effect whatsoever.
 */
object OnRefreshAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
