package com.dorviria.mobile.shoppingv2.android.modules.livev2

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class FlowErrorLogger {
    /**
     * Nothing is rethrown here; the cause only goes to Timber.e.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        Timber.e(cause)
    }
}
