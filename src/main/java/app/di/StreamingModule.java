/*
 * Supplies the live-streaming objects. provideChatroomManager returns a new ChatroomManager on
 * every call, and provideChatroomService wraps a further new one in a delegate, so the two never
 * share a manager. Auth and Firestore both come from the Firebase app registered under
 * "streaming", not the default app. That app must already be initialized, or the Firebase lookups
 * throw.
 */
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
        // This returns the companion's getInstance result rather than building a new repository.
        return FirestoreStreamingRepository.Companion.getInstance();
    }

    public final ChatroomService provideChatroomService() {
        return new ChatroomManagerDelegate(provideChatroomManager());
    }

    public final FirebaseAuth provideFirebaseAuth() {
        com.google.firebase.ktx.Firebase firebase = com.google.firebase.ktx.Firebase.INSTANCE;
        // FirebaseApp.getInstance throws IllegalStateException when no app with this name has been
        // initialized.
        FirebaseApp firebaseApp = FirebaseApp.getInstance("streaming");
        Intrinsics.checkNotNullExpressionValue(firebaseApp, "getInstance(\"streaming\")");
        return com.google.firebase.auth.ktx.AuthKt.auth(firebase, firebaseApp);
    }

    public final com.google.firebase.firestore.FirebaseFirestore provideStreamingStore() {
        com.google.firebase.ktx.Firebase firebase = com.google.firebase.ktx.Firebase.INSTANCE;
        return com.google.firebase.firestore.ktx.FirestoreKt.firestore(firebase, com.google.firebase.ktx.FirebaseKt.app(firebase, "streaming"));
    }
}
