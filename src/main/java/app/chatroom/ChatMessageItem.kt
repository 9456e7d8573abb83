package app.chatroom

/** One chatroom's owner (the live's host), whose messages the room highlights. */
data class ChatMessageItem(val hashId: String)
