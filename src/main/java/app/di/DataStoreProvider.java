/*
 * Supplies the Preferences DataStore from DataStoreModule.createAppDataStore for the injected
 * Context, and throws if the store is null.
 */
package app.di;

import android.content.Context;

public abstract class DataStoreProvider implements javax.inject.Provider {

    public static androidx.datastore.core.DataStore provideDataStore(Context context) {
        return (androidx.datastore.core.DataStore) dagger.internal.Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.createAppDataStore(context));
    }
}
