/*
 * Flow collector that passes every LiveMessage from the chatroom flow straight to the view model's
 * handleMessage, one at a time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import com.dorviria.mobile.shoppingv2.android.live.chatroom.LiveMessage

import kotlinx.coroutines.flow.FlowCollector

private class MessageCollector(
    private val viewModel: LiveStreamingDetailViewModel
) : FlowCollector<LiveMessage> {
    override suspend fun emit(event: LiveMessage) { viewModel.handleMessage(event) }
}
