package app.chatroom

import com.dorviria.mobile.domain.data.model.live.LiveShareState

/** Kotlin name of ChatMessage.copyWith$default: a copy with the named fields changed. */
fun ChatMessage.copy(
    id: String = messageId,
    senderId: String = this.senderId,
    senderNickname: String = this.senderNickname,
    content: String = this.content,
    isHidden: Boolean = hidden,
    isOfficialEditor: Boolean = officialEditor,
    reply: ChatReply? = this.reply,
    isPin: Boolean = pinned,
    shareState: LiveShareState = this.shareState,
): ChatMessage = copyWith(id, senderId, senderNickname, content, isHidden, isOfficialEditor, reply, isPin, shareState)

/** Kotlin name of PinMessage.copyWith$default: a copy with the named fields changed. */
fun PinMessage.copy(
    id: String = messageId,
    message: String = this.message,
    nickname: String = this.nickname,
    time: String = this.time,
    senderId: String = this.senderId,
    isOfficialEditor: Boolean = officialEditor,
    shareState: LiveShareState = share,
    nicknameColor: Int = this.nicknameColor,
): PinMessage = copyWith(id, message, nickname, time, senderId, isOfficialEditor, shareState, nicknameColor)
