package com.dorviria.module.live

/**
 * Single shared instance; invoking it on resume has no effect whatsoever.
 */
object OnResumeAction : () -> Unit {
    override fun invoke() {
        // to do nothing
    }
}
