/*
 * Builds the app's two DataStores and the menu key list. createAppDataStore makes a Preferences
 * store in the feature_discovery file; it first migrates the member2 and member3 SharedPreferences
 * and resets to empty on corruption. createFeatureDataStore makes a typed store in MemberCache.pb,
 * which SettingsSerializer reads and writes.
 */
package app.di;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.List;

import app.member.MemberMenuKeys;
import datastore.proto.SettingsSerializer;

public final class DataStoreModule {

    public static final DataStoreModule INSTANCE = new DataStoreModule();

    public final androidx.datastore.core.DataStore createAppDataStore(Context appContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        // The migrations run before the store's first read. Each call builds a new store, and
        // DataStore allows only one active instance per file in a process.
        return androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(new androidx.datastore.core.handlers.ReplaceFileCorruptionHandler(CorruptionHandler.INSTANCE), (List) kotlin.collections.CollectionsKt.listOf(new androidx.datastore.migrations.SharedPreferencesMigration[]{androidx.datastore.preferences.SharedPreferencesMigrationKt.SharedPreferencesMigration(appContext, "member2"), androidx.datastore.preferences.SharedPreferencesMigrationKt.SharedPreferencesMigration(appContext, "member3")}), new FeatureDiscoveryFileFactory(appContext));
    }

    public final androidx.datastore.core.DataStore createFeatureDataStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return androidx.datastore.core.DataStoreFactory.INSTANCE.create((androidx.datastore.core.Serializer) SettingsSerializer.INSTANCE, new MemberCacheFileFactory(context));
    }

    // Uses the App's list when available, otherwise the default keys
    public final List loadAppList(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        App app;
        List items;
        // The context must be the App object itself. Any other Context, such as an Activity, or a
        // null items list falls back to MemberMenuKeys.getKeys().
        return ((context instanceof App) && (app = (App) context) != null && (items = app.getItems()) != null) ? items : MemberMenuKeys.getKeys();
    }
}
