/*
 * Fetches a signature and user id from the provider and passes them to the chatroom service's
 * init, logging rather than throwing when the signature is empty or the init result is a failure.
 */
package app.chatroom

import android.content.Context
import logging.Logger
import repository.LiveSignatureProvider

class ChatroomInitializer(
    private val userUniqueGenerator: LiveSignatureProvider,
    private val chatroomManager: ChatroomService,
    private val context: Context
) {

    suspend fun initialize() {
        val signature = userUniqueGenerator.fetchSignature()
        if (signature.isEmpty()) {
            Logger.logException(IllegalStateException("Chatroom user signature is empty."))
            return
        }

        val userId = userUniqueGenerator.getUserId()
        // The name "Guest" and an empty avatar are fixed here, and the cast to Result<*> is only
        // used to read isFailure.
        val result = chatroomManager.initTxChatroom(context, userId, signature, "Guest", "") as Result<*>
        if (result.isFailure) {
            Logger.logException(IllegalStateException("Chatroom init failed."))
        }
    }

    suspend fun disconnect() {
        chatroomManager.startLive()
    }
}
