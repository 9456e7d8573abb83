package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import androidx.lifecycle.LiveData

/** The image search's countdown: progress in milliseconds while a search result is awaited. */
interface ProgressPoller {
    fun getProgressData(): LiveData<Long>

    /** Steps the progress from 0 by [step] until [total], then returns. */
    suspend fun awaitResult(total: Long, step: Long)
}
