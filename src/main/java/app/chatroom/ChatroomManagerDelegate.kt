package app.chatroom

import android.content.Context
import app.text.SafeExecutor
import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxSendMessagePayload
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow

/**
 * Forwards every call to chatroomManager, except that it gates initTxChatroom and ignores
 * stopLive.
 */
class ChatroomManagerDelegate(val chatroomManager: ChatroomService) : ChatroomService {

	private var connecting = AtomicBoolean(false)

	override suspend fun initTxChatroom(
		context: Context,
		userId: String,
		userSig: String,
		userName: String,
		userAvatar: String?
	): Result<Unit> {

		// Only the first call initializes until startLive() clears the flag.
		if (!connecting.compareAndSet(false, true))
			// A skipped call still reports success, so callers cannot tell it apart from a real
			// init.
			return Result.success(Unit)

		return chatroomManager.initTxChatroom(
			context,
			userId,
			userSig,
			userName,
			userAvatar
		)
	}

	override val countFlow: Flow<Int>
		get() = chatroomManager.countFlow

	override val messageFlow: Flow<ChatMessage>
		get() = chatroomManager.messageFlow

	override val pinnedFlow: Flow<ChatMessage?>
		get() = chatroomManager.pinnedFlow

	override val noticeFlow: Flow<String?>
		get() = chatroomManager.noticeFlow

	override val roomFlow: Flow<RoomInfo?>
		get() = chatroomManager.roomFlow

	override val eventFlow: Flow<LiveStatus>
		get() = chatroomManager.eventFlow

	override val memberFlow: Flow<MemberList>
		get() = chatroomManager.memberFlow

    override val userFlow: Flow<String>
        get() = chatroomManager.userFlow

	override val stateFlow: Flow<ChatroomState>
		get() = chatroomManager.stateFlow

	override suspend fun release() = chatroomManager.release()

	override suspend fun connectSocket() = chatroomManager.connectSocket()

	override suspend fun fetchOnlineMembers() = chatroomManager.fetchOnlineMembers()

	override suspend fun loadBanList() = chatroomManager.loadBanList()

	override suspend fun joinRoom(roomId: String) = chatroomManager.joinRoom(roomId)

	override suspend fun fetchRoomInfo(roomId: String) = chatroomManager.fetchRoomInfo(roomId)

	override suspend fun sendMessage(roomId: String, payload: TxSendMessagePayload) = chatroomManager.sendMessage(roomId, payload)

	override suspend fun muteMember(usreId: String) = chatroomManager.muteMember(usreId)

	/**
	 * Unlike the other calls, ban and report go through SafeExecutor.execute rather than straight
	 * to chatroomManager.
	 */
	override suspend fun banMember(userId: String) {
		SafeExecutor.execute {
			chatroomManager.banMember(userId)
		}
	}

	override suspend fun reportMessage(roomId: String, msgId: String) {
		SafeExecutor.execute {
			chatroomManager.reportMessage(roomId, msgId)
		}
	}

	override suspend fun leaveRoom() = chatroomManager.leaveRoom()

	override suspend fun startLive() {
		// The flag is cleared before delegating, so even if startLive throws, the next
		// initTxChatroom runs again.
		connecting.set(false)
		chatroomManager.startLive()
	}

	override suspend fun stopLive() {
		// No-op.
	}

	override suspend fun closeRoom() = chatroomManager.closeRoom()
}
