/*
 * Handles a click on a shared link. It records the share id, checks the current user and sends a
 * serialized share message into the chatroom.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.text.SafeExecutor

import com.dorviria.mobile.domain.data.model.live.SharedAndClicked

import kotlinx.coroutines.CoroutineScope

private class ShareClickHandler(
    private val shareId: String,
    private val viewModel: LiveStreamingDetailViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        // An empty share id stops the handler before anything is recorded.
        if (shareId.isEmpty()) return
        viewModel.guestsEventOf().record(shareId)

        val userRepository = viewModel.userRepositoryOf()
        // Stops with no further effect when the repository has no user or its getEnCustNo value is
        // null or empty.
        val user = userRepository.getUser() ?: return
        val encCustNo = user.getEnCustNo()
        if (encCustNo.isNullOrEmpty()) return
        // A user opening their own share link is not counted
        if (encCustNo == shareId) return

        viewModel.run {
            shareAndNotifyFor(shareId, SharedAndClicked(shareId), false)
            val task = SendMessageTask(shareId, this)
            // A null result from tryGet ends the handler before the signal call and joinRoom run.
            val msgId = SafeExecutor.tryGet(task) ?: return
            signalOf().e()
            chatroomManagerOf().joinRoom(msgId)
        }
    }
}
