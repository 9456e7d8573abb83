package app.di;

import app.chatroom.ChatroomService;
import dagger.internal.Preconditions;

public abstract class ChatroomServiceProvider implements na0.a_2 {
    /**
     * Wraps a new ChatroomManager on each call; a null result throws.
     */
    public static ChatroomService provide() {
        return (ChatroomService) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideChatroomService());
    }
}
