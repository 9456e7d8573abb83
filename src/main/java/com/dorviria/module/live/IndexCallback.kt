package com.dorviria.module.live

/**
 * Single shared instance; every index it receives is ignored, nothing happens.
 */
object IndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) {
        // to do nothing
    }
}
