/*
 * Flow collector that ignores each emitted Unit value and asks the view model to request login.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(
    private val viewModel: LiveStreamingDetailViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { viewModel.requestLogin() }
}
