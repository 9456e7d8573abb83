package app.di;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.List;

import app.member.MemberMenuKeys;
import datastore.proto.SettingsSerializer;

public final class DataStoreModule {

    public static final DataStoreModule INSTANCE = new DataStoreModule();

    /**
     * App store backed by the "feature_discovery" file; CorruptionHandler handles every
     * corruption.
     */
    public final n4.e_2 createAppDataStore(Context appContext) {
        cb0.q_2.h(appContext, "appContext");
        // The "member2" and "member3" entries are listed in that order.
        return r4.c_2.b(r4.c_2.a, new o4.b_2(CorruptionHandler.INSTANCE), pa0.s_2.n(new p4.a_2[]{q4.g_2.b(appContext, "member2", null, 4, null), q4.g_2.b(appContext, "member3", null, 4, null)}), null, new FeatureDiscoveryFileFactory(appContext), 4, null);
    }

    /**
     * Serialized with SettingsSerializer into the "MemberCache.pb" file.
     */
    public final n4.e_2 createFeatureDataStore(Context context) {
        cb0.q_2.h(context, "context");
        return n4.f_2.b(n4.f_2.a, SettingsSerializer.INSTANCE, null, null, null, new MemberCacheFileFactory(context), 14, null);
    }

    // Uses the App's list when available, otherwise the default keys
    public final List loadAppList(Context context) {
        cb0.q_2.h(context, "context");
        App app;
        List items;
        // A non-App context, or an App whose getItems is null, gets MemberMenuKeys.
        return ((context instanceof App) && (app = (App) context) != null && (items = app.getItems()) != null) ? items : MemberMenuKeys.getKeys();
    }
}
