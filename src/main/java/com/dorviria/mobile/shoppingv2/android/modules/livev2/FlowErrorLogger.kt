package com.dorviria.mobile.shoppingv2.android.modules.livev2

import ge0.a_2
import kotlinx.coroutines.flow.FlowCollector

class FlowErrorLogger {
    /**
     * Nothing is rethrown here; the cause only goes to a_2.a.c.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        a_2.a.c(cause)
    }
}
