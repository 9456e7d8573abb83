/*
 * Feeds compressor callbacks into a producer channel: progress goes in as a percentage, completion
 * closes the channel, and an error closes it with the exception.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.workers

import kotlinx.coroutines.channels.ProducerScope
import videocompress.VideoCompressCallback

class CompressListener(private val channel: ProducerScope<Float>) : VideoCompressCallback {

    override fun onStart(id: String, tasks: List<VideoCompressCallback>?) {
    }

    override fun onProgress(id: String, progress: Float) {
        // trySend does not suspend, so a value that cannot be buffered is discarded.
        channel.trySend(progress * 100)
    }

    override fun onComplete(id: String, tasks: List<VideoCompressCallback>?) {
        channel.close()
    }

    override fun onCancel(id: String) {
    }

    override fun onError(id: String, e: Throwable?, tasks: List<VideoCompressCallback>?) {
        channel.close(e)
    }
}
