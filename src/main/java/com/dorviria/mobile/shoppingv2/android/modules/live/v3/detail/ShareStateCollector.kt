/*
 * Flow collector that forwards each LiveShareState emission to the view model's share-state
 * handler as it arrives, without changing it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import com.dorviria.mobile.domain.data.model.live.LiveShareState

import kotlinx.coroutines.flow.FlowCollector

private class ShareStateCollector(
    private val viewModel: LiveStreamingDetailViewModel
) : FlowCollector<LiveShareState> {
    override suspend fun emit(share: LiveShareState) { viewModel.handleShareStateChanged(share) }
}
