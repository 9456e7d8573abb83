package app.goodscomment

import o0.d_2

class UploadCoroutine(private val state: d_2) {
    /**
     * Suspends for as long as state.a() does, so callers must be inside a coroutine.
     */
    suspend operator fun invoke() {
        state.a()
    }
}
