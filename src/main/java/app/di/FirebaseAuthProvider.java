/*
 * Static factory returning the FirebaseAuth bound to the "streaming" Firebase app through
 * StreamingModule; a null result throws.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Preconditions;

public abstract class FirebaseAuthProvider implements javax.inject.Provider {
    public static FirebaseAuth provide() {
        return (FirebaseAuth) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideFirebaseAuth());
    }
}
