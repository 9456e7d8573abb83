/*
 * Runs the load-details sequence inside SafeExecutor.tryRun, as a suspend extension invoked on a
 * CoroutineScope.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.text.SafeExecutor

import kotlinx.coroutines.CoroutineScope

private class LoadDetailsLauncher(
    private val viewModel: LiveStreamingDetailViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        SafeExecutor.tryRun { LoadDetailsCoroutine(viewModel).runSuspend() }
    }
}
