/*
 * Supplies the typed DataStore from DataStoreModule.createFeatureDataStore, kept in MemberCache.pb
 * for the injected Context, and throws on a null result.
 */
package app.di;

import android.content.Context;

public abstract class FeatureDataStoreProvider implements javax.inject.Provider {

    public static androidx.datastore.core.DataStore provideFeatureDataStore(Context context) {
        return (androidx.datastore.core.DataStore) dagger.internal.Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.createFeatureDataStore(context));
    }
}
