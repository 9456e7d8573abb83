package app.di;

import app.chatroom.ChatroomManagerDelegate;
import app.chatroom.ChatroomService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.dorviria.mobile.shoppingv2.android.live.chatroom.ChatroomManager;
import com.dorviria.mobile.shoppingv2.android.live.player.FirestoreStreamingRepository;
import kotlin.jvm.internal.Intrinsics;
import app.live.player.StreamUrlProvider;

public final class StreamingModule {
    public static final StreamingModule INSTANCE = new StreamingModule();

    public final ChatroomService provideChatroomManager() {
        return new ChatroomManager();
    }

    public final StreamUrlProvider provideVideoPlayer() {
        return FirestoreStreamingRepository.INSTANCE.getInstance();
    }

    /**
     * Calls provideChatroomManager directly, so the wrapped manager is a new one, not the instance
     * ChatroomManagerProvider hands out.
     */
    public final ChatroomService provideChatroomService() {
        return new ChatroomManagerDelegate(provideChatroomManager());
    }

    public final FirebaseAuth provideFirebaseAuth() {
        sg.a_2 firebase = sg.a_2.a;
        // getInstance throws IllegalStateException unless a FirebaseApp named "streaming" was set
        // up first. provideStreamingStore depends on the same name.
        FirebaseApp firebaseApp = FirebaseApp.getInstance("streaming");
        Intrinsics.checkNotNullExpressionValue(firebaseApp, "getInstance(\"streaming\")");
        return ze.a_2.a(firebase, firebaseApp);
    }

    public final mh.j_2 provideStreamingStore() {
        sg.a_2 firebase = sg.a_2.a;
        return oh.a_2.b(firebase, sg.b_2.a(firebase, "streaming"));
    }
}
