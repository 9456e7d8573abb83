/*
 * Turns a compressor's cancel call into a no-argument function, as awaitClose expects.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.workers

import videocompress.VideoCompressor

class CancelAction(private val compressor: VideoCompressor) : () -> Unit {

    override fun invoke() {
        cancel()
    }

    fun cancel() {
        compressor.cancel()
    }
}
