/*
 * Zero-argument Kotlin function that gives DataStoreModule's Preferences store its file.
 * preferencesDataStoreFile resolves it to feature_discovery.preferences_pb under the app's
 * files/datastore directory.
 */
package app.di;

import android.content.Context;

import java.io.File;

public final class FeatureDiscoveryFileFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $appContext;

    public FeatureDiscoveryFileFactory(Context context) {
        super(0);
        this.$appContext = context;
    }

    @Override
    public final File invoke() {
        return androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(this.$appContext, "feature_discovery");
    }
}
