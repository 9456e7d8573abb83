/*
 * Collects the share count flow. Each value at or above the threshold is stored and also set as
 * the share count text.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import ge0.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ShareCountObserver(private val model: LiveViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.shareCountData().flow().onEach {
            // For example, with a threshold of 10, a value of 9 is skipped and a value of 10 is
            // applied.
            if (it < model.shareCountThreshold()) return@onEach
            model.setShareCount(it)
            model.setLikeCountText("shareCount", it)
        }.catch { a_2.a.c(it) }.collect()
    }
}
