/*
 * Flow collector that hands each emitted PinMessage to the view model's pin-message handler
 * without filtering.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.chatroom.PinMessage

import kotlinx.coroutines.flow.FlowCollector

private class PinMessageCollector(
    private val viewModel: LiveStreamingDetailViewModel
) : FlowCollector<PinMessage> {
    override suspend fun emit(pm: PinMessage) { viewModel.handlePinMessage(pm) }
}
