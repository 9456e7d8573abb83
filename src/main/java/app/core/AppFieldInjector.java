/*
 * Static setters that each write one injected object straight into a field of the given App, with
 * no null check. setGroup fills cacheDataHolder, setHttpConfig fills memberDataStore with a
 * DataStore, and setAnalytics fills workerFactory.
 */
package app.core;

import com.dorviria.mobile.shoppingv2.android.app.App;

import androidx.datastore.core.DataStore;
import app.worker.MapWorkerFactory;

/**
 * Injects dependencies into [App].
 */
public abstract class AppFieldInjector {
    public static void setGroup(App app, GroupInfo groupInfo) {
        app.cacheDataHolder = groupInfo;
    }

    public static void setHttpConfig(App app, DataStore dataStore) {
        app.memberDataStore = dataStore;
    }

    public static void setAnalytics(App app, MapWorkerFactory mapWorkerFactory) {
        app.workerFactory = mapWorkerFactory;
    }
}
