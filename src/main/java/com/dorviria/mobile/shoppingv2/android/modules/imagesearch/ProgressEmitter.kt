/*
 * Simulates progress by publishing a counter as LiveData, raising it by one step after each delay
 * until it reaches the total.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

internal class ProgressEmitter : ProgressPoller {
    private val liveData = MutableLiveData<Long>()

    override fun getProgressData(): LiveData<Long> {
        return liveData
    }

    /**
     * With total 1000 and step 250, this emits 0, 250, 500 and 750, never 1000.
     */
    override suspend fun awaitResult(total: Long, step: Long) {
        var currentProgress = 0L
        do {
            liveData.value = currentProgress
            delay(step)
            currentProgress += step
        } while (currentProgress < total)
    }
}
