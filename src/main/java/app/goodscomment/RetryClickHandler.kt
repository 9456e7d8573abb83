package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

/**
 * Progress and info are fixed at construction, so a new handler is needed when they change.
 */
class RetryClickHandler(
    private val progress: Float,
    private val onRetry: (MediaInfo) -> Unit,
    private val info: MediaInfo,
) {
    /**
     * Exact float match, so 0, 100 or other negatives never call onRetry.
     */
    fun retryIfFailed() {
        // A progress of -1 marks an upload that can be retried.
        if (progress == -1f) onRetry(info)
    }
}
