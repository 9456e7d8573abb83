/*
 * Forwards each chatroom operation to a replaceable LiveChatApi delegate held in a private
 * nullable field, which stays null until initTxChatroom installs a new ChatroomManager2. With no
 * delegate, suspend calls return null, zero or a fixed default, and flow getters give flows that
 * emit nothing. The channelFlow-based getters pass their producer scope to a delegate method that
 * sends values into it.
 */
package com.dorviria.mobile.shoppingv2.android.live.chatroom

import android.content.Context
import app.chatroom.ChatroomService
import app.chatroom.LiveChatApi
import app.chatroom.NoOpChatObserver
import app.chatroom.SendResult
import logging.Logger
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow

class ChatroomManager : ChatroomService {
    override suspend fun fetchRoomInfo(roomId: String) {
        delegate?.fetchRoomInfo(roomId)
    }

    override suspend fun fetchOnlineMembers() = delegate?.fetchOnlineMembers()

    override suspend fun leaveRoom() = delegate?.leaveRoom()

    override suspend fun muteMember(memberId: String) = delegate?.muteMember(memberId)

    override suspend fun loadBanList() = delegate?.loadBanList()

    /**
     * With no delegate, collectors get a flow that completes at once with no values.
     */
    override fun getMessageFlow() = delegate?.getMessageFlow() ?: emptyFlow()

    override suspend fun reportMessage(messageId: String, reason: String) =
        delegate?.reportMessage(messageId, reason)

    override suspend fun startLive() = delegate?.startLive()

    override suspend fun stopLive() {
        try {
            delegate?.stopLive()
        } catch (e: Exception) {
            // Failures while stopping are ignored.
        }
    }

    override fun getPinnedFlow() = delegate?.getPinnedFlow() ?: emptyFlow()

    override fun getMemberFlow() = delegate?.getMemberFlow() ?: emptyFlow()

    /**
     * Unlike the other flow getters, this returns null when no delegate is set.
     */
    override fun getEventFlow() = delegate?.getEventFlow()

    /**
     * A null delegate or a null result yields NoOpChatObserver.INSTANCE, so callers always receive
     * a SendResult.
     */
    override suspend fun sendMessage(roomId: String, payload: TxSendMessagePayload): SendResult = delegate
        ?.sendMessage2(roomId, payload) as SendResult?
        ?: NoOpChatObserver.INSTANCE

    override suspend fun connectSocket(): List<Any?> = delegate?.connectSocket() as List<Any?>? ?: emptyList()

    override suspend fun joinRoom(roomId: String) = delegate?.joinRoom(roomId)

    /**
     * Exceptions are logged and not rethrown, so callers see the same outcome for a failed ban as
     * for a successful one.
     */
    override suspend fun banMember(memberId: String) {
        try {
            delegate?.banMember(memberId)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * channelFlow closes once this block and its child coroutines finish, so values must be sent
     * before sendFile returns or from coroutines launched in this scope.
     */
    override fun getStateFlow() = channelFlow<List<String>> {
        delegate?.sendFile(this)
    }

    /**
     * Only a ChatroomManager2 delegate is asked for counts; any other or null delegate gives a
     * flow with no values.
     */
    override fun getCountFlow() = channelFlow<Int> {
        (delegate as? ChatroomManager2)?.run { observeShareCount() }
    }

    override fun getNoticeFlow() = channelFlow<Pair<String, String>> {
        delegate?.uploadVideo(this)
    }

    override suspend fun closeRoom(): Int {
        return (delegate as? ChatroomManager2)?.getShareCount() ?: 0
    }

    override fun getRoomFlow() = channelFlow<Map<String, Any?>> {
        delegate?.sendAudio(this)
    }

    override fun getUserFlow() = channelFlow<Int> {
        delegate?.uploadImage(this)
    }

    override suspend fun initTxChatroom(
        context: Context,
        appId: String,
        memberId: String,
        token: String,
        groupId: String,
    ): Result<Unit> {
        try {
            delegate?.startLive()
            val chatroom = ChatroomManager2()
            // The delegate is replaced before login, so if initAndLogin throws, the new instance
            // stays installed while a failure Result is returned.
            delegate = chatroom
            chatroom.initAndLogin(context, appId, memberId, token, groupId)
            return Result.success(Unit)
        } catch (e: Exception) {
            Logger.logMessage("Chatroom init error")
            return Result.failure(e)
        }
    }

    override suspend fun release(): Int {
        return (delegate as? ChatroomManager2)?.getLikeCount() ?: 0
    }

    private var delegate: LiveChatApi? = null

    class ChatroomInitException : Exception()
}
