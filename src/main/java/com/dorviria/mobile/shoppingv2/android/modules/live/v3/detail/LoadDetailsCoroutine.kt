/*
 * Runs a fixed sequence of chatroom calls through the view model, one after another in this order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

private class LoadDetailsCoroutine(
    private val viewModel: LiveStreamingDetailViewModel
) {
    suspend fun runSuspend() {
        // Clears messages first, then calls reportMessage with the user id and signature, both
        // taken from the same generator.
        viewModel.clearMessagesFor()
        viewModel.chatroomManagerOf().reportMessage(
            viewModel.userUniqueGeneratorOf().getUserId(),
            viewModel.userUniqueGeneratorOf().fetchSignature()
        )
        // Finally calls banMember with the live view model's room id.
        viewModel.chatroomManagerOf().banMember(viewModel.getLiveViewModel().getRoomId())
    }
}
