package app.chatroom

/**
 * The message a live chat message replies to: who sent it and what it said.
 */
data class ChatReply(
    val senderId: String,
    val senderNickname: String,
    val content: String,
)
