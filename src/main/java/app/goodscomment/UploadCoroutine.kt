package app.goodscomment

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(ExperimentalFoundationApi::class)
class UploadCoroutine(private val state: BringIntoViewRequester) {
    /**
     * Suspends for as long as state.bringIntoView() does, so callers must be inside a coroutine.
     */
    suspend operator fun invoke() {
        state.bringIntoView()
    }
}
