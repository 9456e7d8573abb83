package app.chatroom;

/** A live-room chat event (a message, a pinned message, a hide or reply event) passed on to the chat list. */
public interface ChatEvent {
}
