package app.di;

import android.content.Context;

public abstract class FeatureDataStoreProvider implements na0.a_2 {

    public static n4.e_2 provideFeatureDataStore(Context context) {
        // The SettingsSerializer store over MemberCache.pb, from createFeatureDataStore.
        return (n4.e_2) e90.b_2.d(DataStoreModule.INSTANCE.createFeatureDataStore(context));
    }
}
