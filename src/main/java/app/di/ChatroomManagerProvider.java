/*
 * Static factory returning a new ChatroomManager from StreamingModule, throwing
 * NullPointerException on a null result.
 */
package app.di;

import app.chatroom.ChatroomService;
import dagger.internal.Preconditions;

public abstract class ChatroomManagerProvider implements javax.inject.Provider {
    public static ChatroomService provide() {
        return (ChatroomService) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideChatroomManager());
    }
}
