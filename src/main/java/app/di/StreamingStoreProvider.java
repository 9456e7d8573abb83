/*
 * Static factory returning the Firestore bound to the "streaming" Firebase app from
 * StreamingModule, throwing NullPointerException if null.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class StreamingStoreProvider implements javax.inject.Provider {
    public static com.google.firebase.firestore.FirebaseFirestore provide() {
        return (com.google.firebase.firestore.FirebaseFirestore) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideStreamingStore());
    }
}
