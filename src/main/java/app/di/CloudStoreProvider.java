/*
 * Static factory returning AppModule's Firestore for the default Firebase app, with a null result
 * rejected.
 */
package app.di;

import dagger.internal.Preconditions;

public abstract class CloudStoreProvider implements javax.inject.Provider {
    public static com.google.firebase.firestore.FirebaseFirestore provide() {
        return (com.google.firebase.firestore.FirebaseFirestore) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCloudStore());
    }
}
