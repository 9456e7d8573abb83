/*
 * Wraps another ChatroomService and forwards most calls unchanged. An AtomicBoolean gate lets
 * initTxChatroom reach the wrapped service once until startLive reopens it. A failed or throwing
 * init also reopens it so a later call can retry. Ban and report swallow errors, and stopLive does
 * nothing.
 */
package app.chatroom

import android.content.Context
import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxSendMessagePayload
import java.util.concurrent.atomic.AtomicBoolean

class ChatroomManagerDelegate(val chatroomManager: ChatroomService) : ChatroomService {

	private var connecting = AtomicBoolean(false)

	override suspend fun initTxChatroom(
		context: Context,
		userId: String,
		userSig: String,
		userName: String,
		userAvatar: String?
	): Result<Unit> {

		// Only the first call initializes until startLive() clears the flag; a failed init clears
		// it too.
		if (!connecting.compareAndSet(false, true))
			// Later callers get success even while the first init is still running, so this
			// success does not mean init has completed.
			return Result.success(Unit)

		return try {
			(chatroomManager.initTxChatroom(
				context,
				userId,
				userSig,
				userName,
				userAvatar
			) as Result<Unit>).also { if (it.isFailure) connecting.set(false) }
		} catch (e: Throwable) {
			// The gate is cleared before rethrowing, so an exception or cancellation leaves init
			// open for another attempt.
			connecting.set(false)
			throw e
		}
	}

	/**
	 * The flow getters return the wrapped service's properties directly, so every collector shares
	 * the same flows.
	 */
	override fun getCountFlow() = chatroomManager.countFlow

	override fun getMessageFlow() = chatroomManager.messageFlow

	override fun getPinnedFlow() = chatroomManager.pinnedFlow

	override fun getNoticeFlow() = chatroomManager.noticeFlow

	override fun getRoomFlow() = chatroomManager.roomFlow

	override fun getEventFlow() = chatroomManager.eventFlow

	override fun getMemberFlow() = chatroomManager.memberFlow

    override fun getUserFlow() = chatroomManager.userFlow

	override fun getStateFlow() = chatroomManager.stateFlow

	override suspend fun release() = chatroomManager.release()

	override suspend fun connectSocket() = chatroomManager.connectSocket()

	override suspend fun fetchOnlineMembers() = chatroomManager.fetchOnlineMembers()

	override suspend fun loadBanList() = chatroomManager.loadBanList()

	override suspend fun joinRoom(roomId: String) = chatroomManager.joinRoom(roomId)

	override suspend fun fetchRoomInfo(roomId: String) = chatroomManager.fetchRoomInfo(roomId)

	override suspend fun sendMessage(roomId: String, payload: TxSendMessagePayload) = chatroomManager.sendMessage(roomId, payload)

	override suspend fun muteMember(usreId: String) = chatroomManager.muteMember(usreId)

	/**
	 * Unlike the other calls, ban and report swallow a failure of chatroomManager's call rather
	 * than passing it on.
	 */
	override suspend fun banMember(userId: String) {
		// The Result from runCatching is dropped, so the caller gets Unit whether the ban
		// succeeded or not.
		runCatching {
			chatroomManager.banMember(userId)
		}
	}

	override suspend fun reportMessage(roomId: String, msgId: String) {
		runCatching {
			chatroomManager.reportMessage(roomId, msgId)
		}
	}

	override suspend fun leaveRoom() = chatroomManager.leaveRoom()

	override suspend fun startLive() {
		// Clearing the gate before forwarding lets the next initTxChatroom reach the wrapped
		// service again.
		connecting.set(false)
		chatroomManager.startLive()
	}

	override suspend fun stopLive() {
		// No-op.
	}

	override suspend fun closeRoom() = chatroomManager.closeRoom()
}
