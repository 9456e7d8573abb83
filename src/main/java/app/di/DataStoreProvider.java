package app.di;

import android.content.Context;

public abstract class DataStoreProvider implements na0.a_2 {

    /**
     * The app store with both member entries, from createAppDataStore.
     */
    public static n4.e_2 provideDataStore(Context context) {
        return (n4.e_2) e90.b_2.d(DataStoreModule.INSTANCE.createAppDataStore(context));
    }
}
